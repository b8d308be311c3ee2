package app.databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps only the back and action buttons. The app bar is kept for getRoot;
 * the toolbar argument is not stored.
 */
public final class AppBarButtonBinding implements ViewBinding {

  private final AppBarLayout rootView;
  public final ImageButton backButton;

  public final AppCompatButton actionButton;

  public AppBarButtonBinding(AppBarLayout rootView, AppBarLayout appBar, ImageButton backButton,
      Toolbar toolbar, AppCompatButton actionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }
}
