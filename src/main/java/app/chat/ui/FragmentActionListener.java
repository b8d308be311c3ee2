/*
 * Click listener that hides the keyboard and panel of the chat fragment it was built with,
 * whichever view was tapped.
 */
package app.chat.ui;

import android.view.View;

public final class FragmentActionListener
        implements View.OnClickListener {
    public final ChatFragment fragment;

    public FragmentActionListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        chatFragment.hideKeyboardAndPanel();
    }
}
