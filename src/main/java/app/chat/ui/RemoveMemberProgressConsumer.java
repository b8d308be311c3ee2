/*
 * Subscriber that mirrors a boolean progress stream onto the wrapper fragment's progress dialog,
 * logging each value before acting on it.
 */
package app.chat.ui;

import java.util.Objects;
import io.reactivex.functions.Consumer;

import android.util.Log;

import app.ui.backkey.ProgressDialogFragment;
import com.tordatix.helium.chat.ChatWrapperFragment;

/**
 * Reacts to the remove-member progress flag. TRUE shows the progress dialog, and FALSE hides it.
 */
public final class RemoveMemberProgressConsumer implements Consumer {
    public final ChatWrapperFragment chatFragment;

    public RemoveMemberProgressConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment chatFragment = this.chatFragment;
        Boolean inProgress = (Boolean) obj;
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        Log.d(chatFragment.getSimpleName(), "takeProgressRemoveMember() -> inProgress = " + inProgress);
        // The dialog is shown under its class-name tag. Objects.equals keeps a null value from
        // matching either branch, so null leaves the dialog as it is.
        if (Objects.equals(inProgress, Boolean.TRUE)) {
            chatFragment.getProgressDialog().show(chatFragment.getParentFragmentManager(), ProgressDialogFragment.class.getSimpleName());
        } else if (Objects.equals(inProgress, Boolean.FALSE)) {
            chatFragment.getProgressDialog().dismiss();
        }
    }
}
