/*
 * Dismisses the CallReceivedDialog on click. It then passes result code -1, the value of
 * Activity.RESULT_OK, with no data to the target fragment's onActivityResult under the stored
 * request code.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ChatOkClickListener implements View.OnClickListener {

    public final CallReceivedDialog fragment;
    public final int requestCode;

    public ChatOkClickListener(CallReceivedDialog callReceivedDialog, int i) {
        this.fragment = callReceivedDialog;
        this.requestCode = i;
    }

    @Override
    public final void onClick(View view) {
        CallReceivedDialog this$0 = this.fragment;
        int i = this.requestCode;
        this$0.dismiss();
        Fragment targetFragment = this$0.getTargetFragment();
        // Without a target fragment only the dismiss takes effect.
        if (targetFragment != null) {
            targetFragment.onActivityResult(i, -1, null);
        }
    }
}
