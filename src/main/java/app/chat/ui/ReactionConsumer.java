/*
 * Consumer for tag post events: it sends the tag and the event's retag value through the view
 * model's input listener, then shows the tag's emoji in the fragment's image view.
 */
package app.chat.ui;

import app.event.model.TagPostEvent;

import io.reactivex.functions.Consumer;

public final class ReactionConsumer
        implements Consumer {
    public final ChatFragment fragment;

    public ReactionConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void accept(Object object) {
        ChatFragment chatFragment = this.fragment;
        TagPostEvent event = (TagPostEvent)object;
        chatFragment.getUserChatViewModel().getInputListener().sendTag(event, event.getRetag());
        chatFragment.getBinding().image.setEmoji(event.getTag().getEmoji());
    }
}
