/*
 * Panel switcher callback that, when the keyboard opens, posts ScrollToLatestRunnable to the chat
 * list; a closing keyboard changes nothing.
 */
package app.chat.ui;

import app.panel.listeners.callback.PanelVisibilityCallback;

/**
 * Keyboard state from the panel switcher: when the keyboard opens, the chat scrolls to its latest
 * message so it stays above the keyboard.
 */
public final class KeyboardStateListener implements PanelVisibilityCallback {

    public final ChatFragment fragment;

    public KeyboardStateListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        ChatFragment chatFragment = this.fragment;
        if (visible) {
            // Posted rather than run at once, so the scroll happens on a later pass of the UI
            // thread, after this callback returns.
            chatFragment.getBinding().listChats.post(new ScrollToLatestRunnable(chatFragment));
        }
    }
}
