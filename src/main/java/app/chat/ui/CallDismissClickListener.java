/*
 * A shared dialog click listener that dismisses the dialog whichever button index arrives. It
 * keeps no state, so INSTANCE can serve any dialog.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class CallDismissClickListener implements DialogInterface.OnClickListener {
    public static final CallDismissClickListener INSTANCE = new CallDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
