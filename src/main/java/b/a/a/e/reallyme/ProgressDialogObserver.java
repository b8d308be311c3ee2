/*
 * Shows or hides the progress dialog for fetching verification instructions as the in-progress
 * flag changes. The dialog is looked up by the tag progressFetchVerificationInstruction in the
 * parent fragment manager, or created anew. Repeated true flags therefore don't stack dialogs, and
 * a later false flag finds the one shown before.
 */
package b.a.a.e.reallyme;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.tordatix.helium.R;
import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import java.util.Objects;

import app.ui.backkey.ProgressDialogFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProgressDialogObserver implements Consumer<Boolean> {

    public ProgressDialogObserver(
        ReallyMeFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final ReallyMeFragment fragment;

    @Override
    public final void accept(Boolean inProgress) {
        ReallyMeFragment fragment = this.fragment;
        final boolean inProgressValue = inProgress;

        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        Objects.requireNonNull(fragment);
        Log.d(ReallyMeFragment.TAG, Intrinsics.stringPlus("takeProgressFetchVerificationInstruction() -> inProgress = ", Boolean.valueOf(inProgressValue)));
        Fragment fragmentByTag = fragment.getParentFragmentManager().findFragmentByTag("progressFetchVerificationInstruction");
        // A fragment under the tag that is not a ProgressDialogFragment is ignored and a new
        // dialog is made; on a false flag that new dialog was never added, so nothing is
        // dismissed.
        DialogFragment dialog = fragmentByTag instanceof ProgressDialogFragment ? (ProgressDialogFragment) fragmentByTag : null;
        if (dialog == null) {
            dialog = ProgressDialogFragment.Companion.create(
                fragment.getString(R.string.really_me_progress_fetch_instruction_message),
                true
            );
        }

        int showState = 0;
        // Only a true flag while the fragment is attached takes the first branch. A false flag or
        // a detached fragment takes the other branch, which dismisses only a dialog already added.
        if (fragment.isAdded() && inProgressValue) {
            showState = 1;
        }

        if (showState == 1 && !dialog.isAdded()) {
            dialog.show(fragment.getParentFragmentManager(), "progressFetchVerificationInstruction");
        } else if (showState == 0 && dialog.isAdded()) {
            // Unlike dismiss, this does not throw when the fragment manager's state has already
            // been saved.
            dialog.dismissAllowingStateLoss();
        }
    }
}
