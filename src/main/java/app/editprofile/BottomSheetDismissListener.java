package app.editprofile;

import android.view.View;

import b.s.a.e_2;

/**
 * Click handler that acts on the given e_2.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final e_2 dialog;

    public BottomSheetDismissListener(e_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        e_2 dialog = this.dialog;
        // A null dialog makes the click a no-op.
        if (dialog == null) {
            return;
        }
        if (dialog.f_4.isShowing()) {
            return;
        }
        dialog.d();
    }
}
