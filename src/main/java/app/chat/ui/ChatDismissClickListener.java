/*
 * A stateless singleton dialog listener that dismisses the dialog for any button index. Because it
 * holds nothing, one INSTANCE can be reused everywhere.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ChatDismissClickListener implements DialogInterface.OnClickListener {
    public static final ChatDismissClickListener INSTANCE = new ChatDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
