/*
 * Click listener that asks the fragment's view model to retry; VerificationErrorObserver puts it
 * on its snackbar's retry action.
 */
package b.a.a.e.reallyme;

import android.view.View;

import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RetryClickListener implements View.OnClickListener {

    public RetryClickListener(
        ReallyMeFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final ReallyMeFragment fragment;

    @Override
    public final void onClick(View it) {
        ReallyMeFragment fragment = this.fragment;

        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        // Throws before retry is called if the fragment reference is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().actions.retry();
    }
}
