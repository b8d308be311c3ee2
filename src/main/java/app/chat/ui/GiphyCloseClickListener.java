/*
 * Click listener holding the chat fragment; it clears the keyword field's focus, hides the GIF row
 * and closes keyboard and panel.
 */
package app.chat.ui;

import android.view.View;

import app.databinding.GiphySearchBinding;

/**
 * Close button of the GIF search row: hides the row and the keyboard typing into it.
 */
public final class GiphyCloseClickListener implements View.OnClickListener {

    public final ChatFragment fragment;

    public GiphyCloseClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        GiphySearchBinding giphySection = chatFragment.getBinding().includeGiphySection;
        // Focus is dropped first so the hidden field keeps none.
        giphySection.keywordInput.clearFocus();
        giphySection.getRoot().setVisibility(View.GONE);
        chatFragment.hideKeyboardAndPanel();
    }
}
