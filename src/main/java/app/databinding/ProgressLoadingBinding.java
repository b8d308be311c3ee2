/*
 * Binds a loading overlay layout. It checks that the progress bar and the info text exist, then
 * keeps the root, which serves both as root and as container, plus the text view for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

public final class ProgressLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout containerLayout;
    public final TextView loadingInfoView;

    public ProgressLoadingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, TextView textView) {
        this.rootView = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.loadingInfoView = textView;
    }

    public static ProgressLoadingBinding bind(View view) {
        // The passed view must itself be the ConstraintLayout root; any other type throws
        // ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the id looked up last, so the exception below names whichever view was
        // missing.
        int id = R.id.spin_kit;
        ProgressBar findViewById = view.findViewById(R.id.spin_kit);
        if (findViewById != null) {
            id = R.id.tv_loading_info;
            TextView findViewById2 = view.findViewById(R.id.tv_loading_info);
            if (findViewById2 != null) {
                // The root is passed twice, so rootView and containerLayout are the same object.
                return new ProgressLoadingBinding(constraintLayout, constraintLayout, findViewById, findViewById2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
