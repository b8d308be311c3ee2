/*
 * Passes each emitted loading flag straight to the Plus popup's showProgress.
 */
package app.plus.referral;

import io.reactivex.functions.Consumer;

public final class SetLoadingConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public SetLoadingConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        // The Boolean is unboxed, so every emission must be non-null.
        boolean loading = (Boolean) obj;
        dialog.showProgress(loading);
    }
}
