/*
 * Click listener that hides the keyboard and panel of the ChatFragment it was built with, on every
 * tap.
 */
package app.chat.ui;

import android.view.View;


public final class ChatActionClickListener implements View.OnClickListener {
    public final ChatFragment screen;

    public ChatActionClickListener(ChatFragment chatFragment) {
        this.screen = chatFragment;
    }

    @Override
    public final void onClick(View v) {
        ChatFragment screen = this.screen;
        ChatFragment.Companion companion = ChatFragment.Companion;
        screen.hideKeyboardAndPanel();
    }
}
