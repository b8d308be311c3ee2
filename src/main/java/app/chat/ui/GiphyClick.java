/*
 * Click listener holding the chat fragment. It sets the GIF list up on first use, empties the
 * keyword field, shows the GIF row and asks the view model's input listener for results.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GiphySearchBinding;

/**
 * The GIF item of the chat panel: closes keyboard and panel, opens the GIF search row over the
 * input bar and loads the trending GIFs until a keyword is typed.
 */
public final class GiphyClick implements View.OnClickListener {

    public final ChatFragment fragment;

    public GiphyClick(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        // Keyboard and panel close before the row is shown.
        chatFragment.hideKeyboardAndPanel();
        GiphySearchBinding giphySection = chatFragment.getBinding().includeGiphySection;
        RecyclerView gifList = giphySection.gifList;
        // The tiles keep a fixed height and scale their width, so the results run horizontally.
        if (gifList.getAdapter() == null) {
            gifList.setLayoutManager(new LinearLayoutManager(chatFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            gifList.setAdapter(chatFragment.getGiphyAdapter());
        }
        // Empties any keyword left from an earlier opening of the row.
        giphySection.keywordInput.setText("");
        giphySection.getRoot().setVisibility(View.VISIBLE);
        // A null keyword asks for the trending GIFs.
        chatFragment.getUserChatViewModel().getInputListener().searchGiphys(null);
    }
}
