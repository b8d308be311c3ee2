/*
 * Click listener that asks the chat fragment's parent to remove a member, but only when that
 * parent is a ChatWrapperFragment; any other parent is ignored.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ParentChatClickListener
        implements View.OnClickListener {
    public final ChatFragment fragment;

    public ParentChatClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // requireParentFragment throws when the fragment has no parent, so this only works while
        // the fragment is nested under one.
        Fragment parent = fragment.requireParentFragment();
        ChatWrapperFragment wrapper = parent instanceof ChatWrapperFragment ? (ChatWrapperFragment)parent : null;
        if (wrapper != null) {
            wrapper.removeMember();
        }
    }
}
