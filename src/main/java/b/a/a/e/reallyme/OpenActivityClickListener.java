/*
 * Click listener that opens ReallyMeActivity from the dialog's host activity and then dismisses
 * the dialog.
 */
package b.a.a.e.reallyme;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.editprofile.reallyme.ReallyMeActivity;
import kotlin.jvm.internal.Intrinsics;


public final class OpenActivityClickListener implements View.OnClickListener {

    public OpenActivityClickListener(
        ReallyMeDialogFragment dialog
    ) {
        this.dialog = dialog;
    }

    public final ReallyMeDialogFragment dialog;

    @Override
    public final void onClick(View it) {
        ReallyMeDialogFragment fragment = this.dialog;
        final int style = ReallyMeDialogFragment.STYLE_NORMAL;
        // checkNotNullParameter throws for a null dialog reference, so neither the start nor the
        // dismiss runs.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The activity start comes before the dismiss, while requireActivity and requireContext are
        // used.
        fragment.requireActivity().startActivity(new Intent(fragment.requireContext(), (Class) ReallyMeActivity.class));
        fragment.dismiss();
    }
}
