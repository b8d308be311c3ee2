package app.databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps only the back and action buttons. The app bar and toolbar arguments are not stored.
 */
public final class AppBarButtonBinding implements f.e0.a {
  public final ImageButton backButton;

  public final AppCompatButton actionButton;

  public AppBarButtonBinding(AppBarLayout rootView, AppBarLayout appBar, ImageButton backButton,
      Toolbar toolbar, AppCompatButton actionButton) {
    this.backButton = backButton;
    this.actionButton = actionButton;
  }

}
