/*
 * A click handler that closes the chat through the fragment's closeChat; the not-null check throws
 * if the fragment is null.
 */
package app.chat.ui;

import android.view.View;

public final class FragmentCloseClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public FragmentCloseClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatFragment, "$fragment");
        chatFragment.closeChat();
    }
}
