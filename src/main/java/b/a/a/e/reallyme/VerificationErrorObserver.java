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

        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        Objects.requireNonNull(fragmentObj);
        Log.e(ReallyMeFragment.TAG, "takeErrorFetchVerificationInstruction()", error);
        // requireView throws IllegalStateException if the fragment has no view.
        View view = fragmentObj.requireView();
        final int[] buttonStyleAttrs = Snackbar.q;
        // The message is resolved before the walk, because the walk reassigns view and may leave
        // it null.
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
                // A plain FrameLayout is only remembered, and the walk goes on; so if nothing
                // better is found, the outermost one is used.
                parentGroup = (ViewGroup) view;
            }
            final ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        } while (view != null);

        // Reached when neither a CoordinatorLayout nor a FrameLayout exists anywhere up the tree.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
        final TypedArray styledAttributes = parentGroup.getContext().obtainStyledAttributes(Snackbar.q);
        // If the theme does not resolve the first attribute of the set, the -1 default comes back
        // and the design layout is inflated instead of the material one.
        final int buttonStyleResId = styledAttributes.getResourceId(0, -1);
        // Recycled straight after the single read; the TypedArray must not be used after this.
        styledAttributes.recycle();
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(buttonStyleResId != -1
            ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
        final Snackbar snackbar = new Snackbar(parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.f_4.getChildAt(0)).getMessageView().setText(message);
        snackbar.h = -2;

        // Uses the same view-model retry as RetryObserver, triggered from the snackbar action.
        final RetryClickListener retryClickListener = new RetryClickListener(fragmentObj);
        final CharSequence actionText = snackbar.e.getText(R.string.retry_text);
        final TextView actionView = ((SnackbarContentLayout) snackbar.f_4.getChildAt(0)).getActionView();
        // An empty action text hides the action view and removes its click listener.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.s = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(new b.k.a.f.y.o_2(snackbar, retryClickListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.s = false;
        }

        final b.k.a.f.y.p_2 manager = b.k.a.f.y.p_2.b();
        final int duration = snackbar.i();
        final b.k.a.f.y.p_2.b_2 callback = snackbar.p;
        synchronized (manager.b) {
            if (manager.c(callback)) {
                final b.k.a.f.y.p_2.c current = manager.d;
                current.b = duration;
                manager.c.removeCallbacksAndMessages(current);
                manager.g(manager.d);
            } else {
                if (manager.d(callback)) {
                    manager.e.b = duration;
                } else {
                    manager.e = new b.k.a.f.y.p_2.c(duration, callback);
                }
                final b.k.a.f.y.p_2.c current = manager.d;
                if (current == null || !manager.a(current, 4)) {
                    manager.d = null;
                    manager.h();
                }
            }
        }
    }
}
