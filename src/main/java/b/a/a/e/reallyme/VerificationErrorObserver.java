package b.a.a.e.reallyme;

import android.util.Log;
import android.view.View;


import com.google.android.material.snackbar.Snackbar;
import com.tordatix.helium.R;
import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.SnackbarContentLayout;
import kotlin.reflect.KProperty;

/**
 * Logs a failed instruction fetch, then shows a snackbar with a retry action.
 */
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
        Objects.requireNonNull(fragmentObj);
        Log.e(ReallyMeFragment.TAG, "takeErrorFetchVerificationInstruction()", error);
        // requireView throws IllegalStateException if the fragment has no view.
        View view = fragmentObj.requireView();
        final CharSequence message = view.getResources().getText(R.string.something_went_wrong_please_try_again);
        // Walk up the hierarchy: a CoordinatorLayout wins, then the content frame, else the outermost FrameLayout
        // (Snackbar.make does the walk); it stays until dismissed.
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);

        // Uses the same view-model retry as RetryObserver, triggered from the snackbar action.
        final RetryClickListener retryClickListener = new RetryClickListener(fragmentObj);
        // An empty action text hides the action view and removes its click listener.
        snackbar.setAction(R.string.retry_text, retryClickListener);
        snackbar.show();
    }
}
