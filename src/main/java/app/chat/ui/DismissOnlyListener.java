/*
 * Stateless dialog button listener, shared through INSTANCE, that only dismisses the dialog and
 * ignores the button index it is given.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment.Companion companion = ChatFragment.Companion;
        dialogInterface.dismiss();
    }
}
