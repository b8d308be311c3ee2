/*
 * Holds references to the sections of a profile screen: an inner ConstraintLayout root, the
 * header, content, footer, sidebar and body containers, and a toolbar. All of them sit under a
 * CoordinatorLayout, which getRoot returns.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ProfileHeaderBinding2 implements ViewBinding {

    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout body;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ConstraintLayout footer;

    @NonNull public final ConstraintLayout header;
    @NonNull
    public final ConstraintLayout sidebar;
    @NonNull
    public final Toolbar toolbar;
    /**
     * This is separate from rootView: it is an inner ConstraintLayout, while getRoot returns the
     * outer CoordinatorLayout.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * Arguments are kept by position: constraintLayout, constraintLayout2 and constraintLayout3
     * become footer, sidebar and body, rootView2 becomes root and toolbar2 becomes toolbar. The
     * text view, the app bar, the six image views, the scroll view and emojiDescription are not
     * stored.
     */
    public ProfileHeaderBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView textView,
            @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout rootView2,
            @NonNull ConstraintLayout header, @NonNull ConstraintLayout content,
            @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull NestedScrollView nestedScrollView,
            @NonNull Toolbar toolbar2, @NonNull TextView emojiDescription) {
        this.rootView = rootView;
        this.root = rootView2;
        this.header = header;
        this.content = content;
        this.footer = constraintLayout;
        this.sidebar = constraintLayout2;
        this.body = constraintLayout3;
        this.toolbar = toolbar2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
