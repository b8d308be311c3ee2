/*
 * Closes the dialog whose button was pressed; one shared instance can serve every dialog because
 * it holds no state.
 */
package app.imagepreview;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
			// A null dialog is ignored instead of being dismissed.
			if (dialogInterface != null) {
				dialogInterface.dismiss();
			}
			}
    }
