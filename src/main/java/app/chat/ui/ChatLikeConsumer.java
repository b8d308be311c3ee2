/*
 * Forwards each emitted PhotoLikeMessageEvent to sendPhotoLike on the chat view model's input
 * listener. Emitted values of any other type fail the cast in accept.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

import app.chat.group.UserChatViewModel;
import app.event.model.PhotoLikeMessageEvent;


public final class ChatLikeConsumer implements Consumer {
    public final ChatFragment fragment;

    public ChatLikeConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatFragment chatFragment = this.fragment;
        PhotoLikeMessageEvent photoLikeMessageEvent = (PhotoLikeMessageEvent) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        UserChatViewModel.ChatInputListener inputListener = chatFragment.getUserChatViewModel().getInputListener();
        inputListener.sendPhotoLike(photoLikeMessageEvent);
    }
}
