/*
 * Click handler that closes the picture confirmation fragment through its dismiss method; the
 * clicked view is ignored.
 */
package app.imagepreview;

import android.view.View;

public final class SheetDismissListener implements View.OnClickListener {
    public final PictureConfirmFragment host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.dismiss();
    }

    public SheetDismissListener(PictureConfirmFragment pictureConfirmFragment) {
        this.host = pictureConfirmFragment;
    }
}
