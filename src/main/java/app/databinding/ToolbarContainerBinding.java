/*
 * Holds a screen with a Toolbar and a WebView under a ConstraintLayout root. inflate builds it
 * from R.layout.toolbar_container and checks each required view before constructing the binding.
 * getRoot returns the stored root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public final class ToolbarContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final WebView webView;

    public ToolbarContainerBinding(ConstraintLayout rootView, EmojiTextView titleText,
                                   AppBarLayout appBarLayout, ConstraintLayout contentLayout,
                                   LinearLayout footerLayout, Toolbar toolbar,
                                   WebView webView) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Inflates toolbar_container with no parent. The views this binding keeps no field for are
     * passed as null.
     */
    public static ToolbarContainerBinding inflate(final LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached view, which the caller must
        // attach itself, for example through getRoot.
        final View rootView = inflater.inflate(R.layout.toolbar_container, null, false);
        // The id is kept so the error can name the missing view through getResourceName, which
        // gives a name in package:id/toolbar form.
        final int toolbarId = R.id.toolbar;
        final Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The Toolbar is checked first, so a layout missing both views reports only the toolbar.
        if (toolbar == null) {
            final String missingId = rootView.getResources().getResourceName(toolbarId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            final int webViewId = R.id.webView;
            final WebView webView = (WebView) rootView.findViewById(R.id.webView);
            if (webView == null) {
                final String missingId = rootView.getResources().getResourceName(webViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // throws ClassCastException here.
                return new ToolbarContainerBinding((ConstraintLayout) rootView, null, null, null,
                        null, toolbar, webView);
            }
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
