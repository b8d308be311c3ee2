/*
 * A stateless button listener that only dismisses its dialog, shared through one static instance.
 */
package app.groups.places;

import android.content.DialogInterface;

public final class DialogCloser implements DialogInterface.OnClickListener {

    /**
     * Carries no state, so every dialog can reuse this one object.
     */
    public static final DialogCloser instance;

    // static block for creating a single instance
    static {
        instance = new DialogCloser();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
