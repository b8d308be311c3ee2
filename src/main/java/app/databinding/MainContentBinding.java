/*
 * Keeps only the outer RelativeLayout of a main content layout. None of the header, tab, button or
 * text views passed to the constructor are stored.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class MainContentBinding implements ViewBinding {

    /**
     * The only state this class holds; getRoot returns it.
     */
    private final RelativeLayout rootView;

    /**
     * Of the fourteen arguments only the first is kept. Callers needing the tab layout, a button
     * or a text must find those views under getRoot themselves, for example by ID.
     */
    public MainContentBinding(final RelativeLayout rootView,
                              final AppCompatImageView headerImage,
                              final TabLayout tabLayout,
                              final ImageButton closeButton,
                              final AppCompatImageView logoImage,
                              final RelativeLayout contentLayout,
                              final ConstraintLayout bottomLayout,
                              final ConstraintLayout topLayout,
                              final AppCompatImageButton leftButton,
                              final AppCompatImageButton rightButton,
                              final TextView titleText,
                              final TextView subtitleText,
                              final TextView footerText,
                              final TextView helloText) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
