/*
 * Forwards a click to onChatAction on the parent fragment when the parent is a
 * ChatWrapperFragment; with any other parent, nothing happens.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ParentChatActionClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ParentChatActionClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment chatFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // requireParentFragment throws IllegalStateException when the fragment has no parent,
        // unlike the getParentFragment call in ParentChatHideClickListener.
        Fragment parentFragment = chatFragment.requireParentFragment();
        ChatWrapperFragment wrapperFragment;
        if (parentFragment instanceof ChatWrapperFragment) {
            wrapperFragment = (ChatWrapperFragment) parentFragment;
        } else {
            wrapperFragment = null;
        }
        if (wrapperFragment != null) {
            wrapperFragment.onChatAction();
        }
    }
}
