package app.chat.ui;

import android.util.Log;

import app.chat.group.UserChatViewModel;
import app.databinding.GiphyItemBinding;

/**
 * Sends the picked GIF, then clicks the Giphy layout's action button in code, so that button's own
 * handler runs as it would after a user tap.
 */
public final class GifSelectedConsumer implements j.a.b0.e_2 {

    public final ChatFragment fragment;
    public final GiphyItemBinding binding;

    public GifSelectedConsumer(ChatFragment chatFragment, GiphyItemBinding giphyItemBinding) {
        this.fragment = chatFragment;
        this.binding = giphyItemBinding;
    }

    @Override
    public final void d(Object obj) {
        ChatFragment this$0 = this.fragment;
        GiphyItemBinding $this$with = this.binding;
        b.i.a.a.a.c media = (b.i.a.a.a.c) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        m.r.c.k_2.e(this$0, "this$0");
        m.r.c.k_2.e($this$with, "$binding");
        Log.d("ChatFragment", m.r.c.k_2.j("giphyAdapter.onClickSubject.subscribe() -> bitlyGifUrl = ", media.getBitlyGifUrl()));
        UserChatViewModel.ChatInputListener chatInputListener = this$0.getUserChatViewModel().inputListener;
        m.r.c.k_2.d(media, "it");
        // The GIF is sent before the click, so nothing the button does can stop the send.
        chatInputListener.sendGiphy(media);
        $this$with.giphyLayout.actionButton.performClick();
    }
}
