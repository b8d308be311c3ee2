/*
 * On click, asks a ChatWrapperFragment parent to hide the chat with showChat(false), then always
 * closes the chat.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ParentChatHideClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ParentChatHideClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // getParentFragment returns null when there is no parent. Null fails the instanceof check,
        // so only closeChat runs.
        Fragment parentFragment = chatFragment.getParentFragment();
        ChatWrapperFragment wrapperFragment;
        if (parentFragment instanceof ChatWrapperFragment) {
            wrapperFragment = (ChatWrapperFragment) parentFragment;
        } else {
            wrapperFragment = null;
        }
        if (wrapperFragment != null) {
            wrapperFragment.showChat(false);
        }
        chatFragment.closeChat();
    }
}
