/*
 * Click handler that dismisses the instant signup dialog it holds and does nothing else; unlike
 * CancelClickListener, no result reaches the target fragment.
 */
package app.register;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final InstantSignupDialog dialog;
    @Override
    public final void onClick(View view) {
        InstantSignupDialog dialog = this.dialog;
        InstantSignupDialog.InstantSignupFactory instantSignupFactory = InstantSignupDialog.InstantSignupFactory;
        // dismiss the dialog
        dialog.dismiss();
    }
    public ExitClickListener(InstantSignupDialog dialog) {
        this.dialog = dialog;
    }
}
