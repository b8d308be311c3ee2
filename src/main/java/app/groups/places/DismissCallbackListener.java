/*
 * Runs an optional callback once the dialog it is attached to is dismissed.
 */
package app.groups.places;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

    public DismissCallbackListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0<Unit> callback = this.callback;
        // A null callback is allowed and makes dismissal a no-op.
        if (callback != null) {
            callback.invoke();
        }
    }

    public final Function0<Unit> callback;
}
