/*
 * Dialog button listener that only dismisses its dialog; it has no state, so the single INSTANCE
 * is shared.
 */
package app.home.nearby;

import android.content.DialogInterface;


public final class NoticeDismissListener implements android.content.DialogInterface.OnClickListener {

    public static final NoticeDismissListener INSTANCE = new NoticeDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
