/*
 * Closes the Plus popup on each emission it receives and ignores the emitted value.
 */
package app.plus.referral;

import io.reactivex.functions.Consumer;

public final class ResetStateConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public ResetStateConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        dialog.dismiss();
    }
}
