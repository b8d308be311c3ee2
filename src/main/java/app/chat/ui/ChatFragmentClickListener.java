/*
 * Click handler that ignores which view was clicked and has the chat fragment hide both the
 * keyboard and the panel through hideKeyboardAndPanel.
 */
package app.chat.ui;

import android.view.View;

public final class ChatFragmentClickListener implements View.OnClickListener {

    public final ChatFragment fragment;

    public ChatFragmentClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment fragment = this.fragment;
        fragment.hideKeyboardAndPanel();
    }
}
