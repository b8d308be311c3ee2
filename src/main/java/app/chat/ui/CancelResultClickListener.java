/*
 * Click handler that dismisses the CallReceivedDialog. It then calls the target fragment's
 * onActivityResult with the stored request code, result code 0 (the value of
 * Activity.RESULT_CANCELED) and no data.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class CancelResultClickListener implements View.OnClickListener {

    public final CallReceivedDialog fragment;
    public final int requestCode;

    public CancelResultClickListener(CallReceivedDialog callReceivedDialog, int i) {
        this.fragment = callReceivedDialog;
        this.requestCode = i;
    }

    @Override
    public final void onClick(View view) {
        CallReceivedDialog this$0 = this.fragment;
        int i = this.requestCode;
        this$0.dismiss();
        Fragment targetFragment = this$0.getTargetFragment();
        // With no target fragment the click only dismisses the dialog.
        if (targetFragment != null) {
            targetFragment.onActivityResult(i, 0, null);
        }
    }
}
