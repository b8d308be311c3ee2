/*
 * Logs each key code a dialog receives under ProgressDialogFragment's simple name, then reports
 * the key as handled only when it is the back key.
 */
package app.ui.backkey;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;


/**
 * Key listener that consumes only the back key
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(final DialogInterface dialog,
                               final int keyCode,
                               final KeyEvent event) {
        final String tag = ProgressDialogFragment.class.getSimpleName();
        Log.d(tag, "setOnKeyListener() -> keyCode = " + keyCode);
        // True for both the down and up events of back stops the dialog's default back handling;
        // other keys pass on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
