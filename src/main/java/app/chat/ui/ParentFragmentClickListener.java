/*
 * Click listener that forwards a tap to tagMember() on the fragment's parent ChatWrapperFragment.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ParentFragmentClickListener implements View.OnClickListener {
    public final ChatFragment owner;

    public ParentFragmentClickListener(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment owner = this.owner;
        // requireParentFragment throws if there is no parent fragment; a parent of any other type
        // makes the click do nothing.
        Fragment parentFrag = owner.requireParentFragment();

        ChatWrapperFragment chatWrapperFragment = null;

        if (parentFrag instanceof ChatWrapperFragment) {
            chatWrapperFragment = (ChatWrapperFragment) parentFrag;
        }

        if (chatWrapperFragment != null) {
            chatWrapperFragment.tagMember();
        }
    }
}
