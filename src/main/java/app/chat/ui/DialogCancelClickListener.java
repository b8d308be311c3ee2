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
        ImageUploadDialog.Companion companion = ImageUploadDialog.companion;
        Intrinsics.checkNotNullParameter(imageUploadDialog, "this$0");
        // Only the j(false, false) call. Unlike the OK button, no result reaches the target
        // fragment.
        imageUploadDialog.j(false, false);
    }
}
