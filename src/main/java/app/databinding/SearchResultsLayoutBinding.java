/*
 * Holds a search results screen under a ConstraintLayout root. It keeps a SearchView, a search
 * icon, a content container, a footer and two RecyclerViews, each stored once by the constructor.
 * getRoot returns the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchResultsLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView searchIcon;
    public final ConstraintLayout contentContainer;
    public final LinearLayout footerContainer;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final SearchView searchView;

    /**
     * firstRecyclerView and secondRecyclerView are both RecyclerView, so their order here alone
     * decides which list each field refers to.
     */
    public SearchResultsLayoutBinding(ConstraintLayout rootView, ImageView searchIcon,
                                      ConstraintLayout contentContainer, LinearLayout footerContainer,
                                      RelativeLayout progressContainer,
                                      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
                                      SearchView searchView) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.searchView = searchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
