package app.chat.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class DialogCancelClickListener implements View.OnClickListener {
    public final ImageUploadDialog dialog;

    public DialogCancelClickListener(ImageUploadDialog imageUploadDialog) {
        this.dialog = imageUploadDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageUploadDialog imageUploadDialog = this.dialog;
        Intrinsics.checkNotNullParameter(imageUploadDialog, "this$0");
        // Only the dismiss() call. Unlike the OK button, no result reaches the target
        // fragment.
        imageUploadDialog.dismiss();
    }
}
