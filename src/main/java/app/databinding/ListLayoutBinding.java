/*
 * Holds a list screen under a ConstraintLayout root: a back button, a RecyclerView, a progress
 * bar, and title and empty-state texts. The constructor sets each once. getRoot returns that root,
 * and the other views are reached through the public fields.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView emptyText;

    /**
     * titleText comes before emptyText. Both are TextView, so the compiler cannot catch a swap and
     * the texts would show in each other's places.
     */
    public ListLayoutBinding(ConstraintLayout rootView, ImageButton backButton,
                             RecyclerView recyclerView, ProgressBar progressBar,
                             TextView titleText, TextView emptyText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
