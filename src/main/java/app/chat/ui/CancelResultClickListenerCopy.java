/*
 * Dismisses the CallReceivedDialog on click, in the same way as CancelResultClickListener. It then
 * reports result code 0, Activity.RESULT_CANCELED, with no data to the target fragment under the
 * stored request code.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class CancelResultClickListenerCopy implements View.OnClickListener {
    public final CallReceivedDialog fragment;
    public final int requestCode;

    public CancelResultClickListenerCopy(CallReceivedDialog callReceivedDialog, int i) {
        this.fragment = callReceivedDialog;
        this.requestCode = i;
    }

    @Override
    public final void onClick(View view) {
        CallReceivedDialog callReceivedDialog = this.fragment;
        int i = this.requestCode;
        // dismiss is called before the result goes out, so the target is told only after the
        // dialog has been asked to close.
        callReceivedDialog.dismiss();
        Fragment targetFragment = callReceivedDialog.getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(i, 0, null);
        }
    }
}
