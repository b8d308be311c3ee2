/*
 * A stateless button listener that only dismisses its dialog, reused through one static instance.
 */
package app.groups.places;

import android.content.DialogInterface;

public final class DialogDismisser implements DialogInterface.OnClickListener {

    /**
     * Carries no state, so every dialog can reuse this one object.
     */
    public static final DialogDismisser instance;

    // static block for creating a single instance
    static {
        instance = new DialogDismisser();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
