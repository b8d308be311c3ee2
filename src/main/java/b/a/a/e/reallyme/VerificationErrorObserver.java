/*
 * Handles a failure to fetch verification instructions. It logs the error, then shows an
 * indefinite snackbar with the something-went-wrong message and a retry action. The snackbar's
 * parent is found by walking up from the fragment's view, and the action uses a
 * RetryClickListener, so a tap calls the view model's retry.
 */
package b.a.a.e.reallyme;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.tordatix.helium.R;
import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

public final class VerificationErrorObserver implements Consumer<Throwable> {

    public VerificationErrorObserver(
        ReallyMeFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final ReallyMeFragment fragment;

    @Override
    public final void accept(Throwable throwable) {
        final ReallyMeFragment fragmentObj = this.fragment;
        final Throwable error = throwable;

        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        Objects.requireNonNull(fragmentObj);
        Log.e(ReallyMeFragment.TAG, "takeErrorFetchVerificationInstruction()", error);
        // requireView throws IllegalStateException if the fragment has no view, for example after
        // that view is destroyed.
        View view = fragmentObj.requireView();
        final CharSequence message = view.getResources().getText(R.string.something_went_wrong_please_try_again);

        // Walk up the hierarchy: a CoordinatorLayout wins, then the content frame, else the outermost FrameLayout
        ViewGroup parentGroup = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                // A FrameLayout that is not the content frame is kept as a fallback while the walk
                // goes on, so a higher match replaces it. Example: a view inside FrameLayout A
                // inside the content frame ends with the content frame; with no content frame or
                // CoordinatorLayout above A, A stays unless a higher FrameLayout is reached.
                parentGroup = (ViewGroup) view;
            }
            final ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        } while (view != null);

        // Reached only when the chain holds no CoordinatorLayout and no FrameLayout at all.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
        // Snackbar.make inflates the layout the theme asks for; the bar stays until dismissed.
        final Snackbar snackbar = Snackbar.make(parentGroup, message, Snackbar.LENGTH_INDEFINITE);

        final RetryClickListener retryClickListener = new RetryClickListener(fragmentObj);
        final CharSequence actionText = snackbar.getContext().getText(R.string.retry_text);
        // The button is taken from the snackbar view's first child, and the cast needs that child
        // to be a SnackbarContentLayout.
        final TextView actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        // With an empty retry_text string the button is hidden and its listener removed, so the
        // snackbar shows only the message.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.setAction(actionText, retryClickListener);
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        }

        snackbar.show();
    }
}
