/*
 * Gathers the views of a list screen into one object, with the CoordinatorLayout as its root. It
 * holds a title, a back button and two side buttons, a search field with its own progress bar, a
 * RecyclerView, a floating button, and separate content and empty layouts. Callers reach each view
 * through a public field instead of looking it up by id.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding2 implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, unlike the other views, which are public
     * fields.
     */
    private final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final FloatingActionButton floatingButton;
    public final AppCompatButton leftButton;

    /**
     * Receives the first ProgressBar argument and searchLoadingBar the second, so the two are told
     * apart only by their position.
     */
    public final ProgressBar loadingBar;
    public final AppCompatButton rightButton;

    public final RecyclerView photoList;
    public final ProgressBar searchLoadingBar;
    /**
     * This is the androidx.appcompat SearchView, not the framework class, so its listener types
     * come from that package.
     */
    public final SearchView searchView;

    public final AppCompatTextView titleView;

    /**
     * Arguments follow the layout order, not the field order. emptyLayout takes the first
     * ConstraintLayout and contentLayout the third. The first CoordinatorLayout is kept for
     * getRoot. The second ConstraintLayout, the second CoordinatorLayout, the LinearLayoutCompat,
     * FrameLayout and Toolbar are not kept. Swapping arguments at a call site silently swaps
     * these fields.
     */
    public ListScreenBinding2(CoordinatorLayout coordinatorLayout, AppCompatTextView appCompatTextView, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CoordinatorLayout coordinatorLayout2, FloatingActionButton floatingActionButton, FrameLayout frameLayout, ProgressBar progressBar, ProgressBar progressBar2, RecyclerView recyclerView, SearchView searchView2, Toolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = appCompatTextView;
        this.backButton = appCompatImageButton;
        this.leftButton = appCompatButton;
        this.rightButton = appCompatButton2;
        this.contentLayout = constraintLayout3;
        this.emptyLayout = constraintLayout;
        this.floatingButton = floatingActionButton;
        this.loadingBar = progressBar;
        this.searchLoadingBar = progressBar2;
        this.photoList = recyclerView;
        this.searchView = searchView2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinatorLayout;
    }
}
