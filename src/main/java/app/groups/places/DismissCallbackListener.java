package app.groups.places;

import android.content.DialogInterface;

import m.r.b.a;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

    public DismissCallbackListener(a callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        a callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final a callback;
}
