package app.chat.ui;

import app.chat.group.UserChatViewModel;
import app.event.model.PhotoLikeMessageEvent;

import j.a.b0.Consumer;

/**
 * Forwards each like event unchanged to the chat view model's input listener, which sends the
 * photo like.
 */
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
        m.r.c.Intrinsics.e(chatFragment, "this$0");
        UserChatViewModel.InputListener inputListener = chatFragment.getUserChatViewModel().inputListener;
        m.r.c.Intrinsics.d(photoLikeMessageEvent, "it");
        inputListener.sendPhotoLike(photoLikeMessageEvent);
    }
}
