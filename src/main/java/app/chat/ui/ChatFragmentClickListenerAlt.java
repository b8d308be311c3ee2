/*
 * Click handler that does not look at the clicked view; it calls hideKeyboardAndPanel on the chat
 * fragment to close both keyboard and panel.
 */
package app.chat.ui;

import android.view.View;

public final class ChatFragmentClickListenerAlt implements View.OnClickListener {

    public final ChatFragment fragment;

    public ChatFragmentClickListenerAlt(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment this$0 = this.fragment;
        this$0.hideKeyboardAndPanel();
    }
}
