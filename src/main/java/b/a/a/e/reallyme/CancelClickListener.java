/*
 * Click listener that only dismisses the dialog it was built with.
 */
package b.a.a.e.reallyme;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class CancelClickListener implements View.OnClickListener {

    public CancelClickListener(
        ReallyMeDialogFragment dialog
    ) {
        this.dialog = dialog;
    }

    public final ReallyMeDialogFragment dialog;

    @Override
    public final void onClick(View it) {
        ReallyMeDialogFragment fragment = this.dialog;
        final int style = ReallyMeDialogFragment.STYLE_NORMAL;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // checkNotNullParameter throws for a null dialog reference before dismiss is reached.
        fragment.dismiss();
    }
}
