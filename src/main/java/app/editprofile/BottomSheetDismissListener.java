package app.editprofile;

import android.view.View;

import com.vanniktech.emoji.EmojiPopup;

/**
 * Click handler that opens the given emoji popup when it is not showing.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final EmojiPopup dialog;

    public BottomSheetDismissListener(EmojiPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EmojiPopup dialog = this.dialog;
        // A null dialog makes the click a no-op.
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.toggle();
    }
}
