/*
 * Shows every emitted string as a toast in the Plus popup; the cast expects each value to be a
 * String.
 */
package app.plus.referral;

import io.reactivex.functions.Consumer;

public final class ToastStringConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public ToastStringConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        dialog.showToast((String) obj);
    }
}
