/*
 * Holds a search screen's views: a menu button, a header layout, a search view and two recycler
 * lists. getRoot returns the ConstraintLayout given as the first constructor argument.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * This is public and separate from the private rootView, so whether both refer to the same
     * view depends on the caller.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * chatList and contactList share a type, so swapping their constructor arguments compiles and
     * swaps which list each field refers to.
     */
    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final RecyclerView contactList;

    /**
     * This is the AppCompat SearchView, not the platform one.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * rootView is kept for getRoot; relativeLayout is accepted but not stored. The root field is a separate
     * ConstraintLayout argument, independent of rootView, and is stored alongside the other five
     * views.
     */
    public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
                              @NonNull ImageButton menuButton, @NonNull LinearLayout headerLayout, @NonNull RelativeLayout relativeLayout,
                              @NonNull RecyclerView chatList, @NonNull RecyclerView contactList, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.root = root;
        this.menuButton = menuButton;
        this.headerLayout = headerLayout;
        this.chatList = chatList;
        this.contactList = contactList;
        this.searchView = searchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
