package app.groups.places;

import android.content.DialogInterface;

import m.r.b.a;

public final class DismissActionListener implements DialogInterface.OnDismissListener {

    public DismissActionListener(a callback) {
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
