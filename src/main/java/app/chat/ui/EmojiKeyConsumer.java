/*
 * Consumer for tag post events: it stores the tag's key as the wrapper fragment's tagged target
 * and shows the tag's emoji in the reaction view.
 */
package app.chat.ui;

import com.tordatix.helium.chat.ChatWrapperFragment;

import app.databinding.MainLayoutBinding;
import app.event.model.TagPostEvent;

import io.reactivex.functions.Consumer;

public final class EmojiKeyConsumer
        implements Consumer {
    public final ChatWrapperFragment chatFragment;

    public EmojiKeyConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override
    public void accept(Object object) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        TagPostEvent tagPostEvent = (TagPostEvent)object;
        // Each event overwrites the field, so it holds the key from the latest event received
        // here.
        chatWrapperFragment.youTaggedTarget = tagPostEvent.getTag().getKey();
        MainLayoutBinding binding = chatWrapperFragment.binding;
        binding.reactionView.setEmoji(tagPostEvent.getTag().getEmoji());
    }
}
