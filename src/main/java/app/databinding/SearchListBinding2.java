/*
 * Keeps a search screen's search bar, its result list, the list's container and an icon, under a
 * ConstraintLayout root that getRoot returns.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding2 implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerList;
    /**
     * This is an inner ConstraintLayout passed separately from rootView; getRoot does not return
     * it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SearchView searchView;

    /**
     * svBar is exposed as searchView and rvList as recyclerList. The relativeLayout argument is
     * not stored.
     */
    public SearchListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                               @NonNull ConstraintLayout root, @NonNull LinearLayout listContainer,
                               @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvList,
                               @NonNull SearchView svBar) {
        this.rootView = rootView;
        this.icon = imageView;
        this.root = root;
        this.listContainer = listContainer;
        this.recyclerList = rvList;
        this.searchView = svBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
