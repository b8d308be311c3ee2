package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * OK button: makes the same dismiss() call as cancel, plus a result for the target fragment.
 */
public final class DialogOkClickListener implements View.OnClickListener {
    public final ImageUploadDialog dialog;

    public DialogOkClickListener(ImageUploadDialog imageUploadDialog) {
        this.dialog = imageUploadDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageUploadDialog imageUploadDialog = this.dialog;
        Intrinsics.checkNotNullParameter(imageUploadDialog, "this$0");
        imageUploadDialog.dismiss();
        Fragment targetFragment = imageUploadDialog.getTargetFragment();
        if (targetFragment != null) {
            // The target fragment, if set, receives request code 3001 with RESULT_OK (-1) and no
            // data.
            targetFragment.onActivityResult(3001, -1, null);
        }
    }
}
