/*
 * Handles a Giphy Media picked in the chat fragment. It logs the media's short GIF link, sends the
 * media through the view model's input listener with sendGiphy, then closes the Giphy section.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

import android.util.Log;
import com.giphy.sdk.core.models.Media;

import app.chat.group.UserChatViewModel;
import com.tordatix.helium.databinding.FragChatBinding;

public final class GifSelectedConsumer implements Consumer {

    public final ChatFragment fragment;
    public final FragChatBinding binding;

    public GifSelectedConsumer(ChatFragment chatFragment, FragChatBinding giphyItemBinding) {
        this.fragment = chatFragment;
        this.binding = giphyItemBinding;
    }

    @Override
    public final void accept(Object obj) {
        ChatFragment this$0 = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        FragChatBinding $this$with = this.binding;
        Media media = (Media) obj;
        Log.d("ChatFragment", "giphyAdapter.onClickSubject.subscribe() -> bitlyGifUrl = " + media.getBitlyGifUrl());
        UserChatViewModel.ChatInputListener chatInputListener = this$0.getUserChatViewModel().getInputListener();
        chatInputListener.sendGiphy(media);
        // performClick runs the close button's own click handler, so closing goes through the same
        // path as a user tap.
        $this$with.includeGiphySection.closeButton.performClick();
    }
}
