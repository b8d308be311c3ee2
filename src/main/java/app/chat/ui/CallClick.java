/*
 * Click listener holding the chat fragment: it asks a ChatWrapperFragment parent for
 * requestCall(false), then closes keyboard and panel.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.chat.ChatWrapperFragment;

/**
 * The voice call item of the chat panel. ToggleChatClickListener is the video call item.
 */
public final class CallClick implements View.OnClickListener {

    public final ChatFragment fragment;

    public CallClick(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        Fragment parentFragment = chatFragment.getParentFragment();
        // Only a ChatWrapperFragment parent can place the call.
        if (parentFragment instanceof ChatWrapperFragment) {
            ((ChatWrapperFragment) parentFragment).requestCall(false);
        }
        // Runs whether or not a call was requested, so keyboard and panel close even when the
        // parent is another fragment or none.
        chatFragment.hideKeyboardAndPanel();
    }
}
