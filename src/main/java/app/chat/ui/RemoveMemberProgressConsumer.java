package app.chat.ui;

import android.util.Log;

import app.ui.backkey.ProgressDialogFragment;
import com.tordatix.helium.chat.ChatWrapperFragment;
import j.a.b0.Consumer;
import m.r.c.Intrinsics;

/**
 * Reacts to the remove-member progress flag. TRUE shows the progress dialog through the settings
 * provider, and FALSE hides it.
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
        Intrinsics.e(chatFragment, "this$0");
        // Every value is logged, including one that matches neither branch.
        Log.d(chatFragment.simpleName, Intrinsics.j("takeProgressRemoveMember() -> inProgress = ", inProgress));
        if (Intrinsics.a(inProgress, Boolean.TRUE)) {
            chatFragment.getSettingsProvider().p(chatFragment.getParentFragmentManager(), ProgressDialogFragment.class.getSimpleName());
        } else if (Intrinsics.a(inProgress, Boolean.FALSE)) {
            chatFragment.getSettingsProvider().i();
        }
    }
}
