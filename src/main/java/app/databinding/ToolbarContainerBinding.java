package app.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Holds a screen's root layout, toolbar and web view.
 */
public final class ToolbarContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * The two ConstraintLayouts are positional. rootLayout comes from the first one, not from
     * contentLayout.
     */
    public ToolbarContainerBinding(ConstraintLayout rootView, EmojiTextView titleText,
                                   AppBarLayout appBarLayout, ConstraintLayout contentLayout,
                                   LinearLayout footerLayout, Toolbar toolbar,
                                   WebView webView) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
