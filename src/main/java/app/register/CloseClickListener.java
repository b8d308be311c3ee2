/*
 * Click handler that only dismisses the instant signup dialog it was built with; unlike
 * CancelClickListener, it sends no result to any target fragment.
 */
package app.register;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final InstantSignupDialog dialog;
    @Override
    public final void onClick(View view) {
        InstantSignupDialog dialog = this.dialog;
        InstantSignupDialog.InstantSignupFactory instantSignupFactory = InstantSignupDialog.InstantSignupFactory;
        // dismiss the dialog
        dialog.dismiss();
    }
    public CloseClickListener(InstantSignupDialog dialog) {
        this.dialog = dialog;
    }
}
