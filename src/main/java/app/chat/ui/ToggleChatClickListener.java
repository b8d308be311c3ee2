/*
 * Asks the enclosing chat wrapper fragment to request a call with the flag true, then hides the
 * keyboard and panel on the chat fragment.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.chat.ChatWrapperFragment;
import kotlin.jvm.internal.Intrinsics;


public final class ToggleChatClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ToggleChatClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        Fragment parentFragment = chatFragment.getParentFragment();
        ChatWrapperFragment chatWrapperFragment = null;
        // instanceof is false for null, so a missing or different parent only skips the call
        // request; the keyboard and panel are still hidden afterwards.
        if (parentFragment instanceof ChatWrapperFragment) {
            chatWrapperFragment = (ChatWrapperFragment) parentFragment;
        }
        if (chatWrapperFragment != null) {
            chatWrapperFragment.requestCall(true);
        }
        chatFragment.hideKeyboardAndPanel();
    }
}
