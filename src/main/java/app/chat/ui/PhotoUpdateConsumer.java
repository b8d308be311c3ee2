/*
 * Consumer for user photo updates: it logs the user, finds the first photo flagged as the chat
 * photo, and hands it to the chat fragment to set the chat background.
 */
package app.chat.ui;

import android.util.Log;

import com.tordatix.helium.datamodel.Photo;

import java.util.Iterator;

import app.event.model.UserPhotoChatUpdate;
import io.reactivex.functions.Consumer;

public final class PhotoUpdateConsumer
        implements Consumer {
    public final ChatFragment fragment;

    public PhotoUpdateConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void accept(Object object) {
        ChatFragment chatFragment = this.fragment;
        UserPhotoChatUpdate update = (UserPhotoChatUpdate)object;
        Log.d(ChatFragment.class.getSimpleName(), "RxBus.listen(UserPhotoChatUpdate::class.java):: user -> " + update.getUser());
        Iterator<Photo> iterator = update.getUser().getPhotos().iterator();
        Photo chatPhoto;
        // The loop stops at the first photo whose chat flag is true, and skips photos whose flag
        // is null or false. If the photos run out, the result is null. Example: flags [false,
        // null, true] pick the third photo.
        do {
            if (!iterator.hasNext()) {
                chatPhoto = null;
                break;
            }
            chatPhoto = iterator.next();
        } while (!Boolean.TRUE.equals(chatPhoto.getChat()));
        // With no chat photo, an empty Photo is passed instead, so dealChatBackground never
        // receives null.
        chatFragment.dealChatBackground(chatPhoto == null ? new Photo() : chatPhoto);
    }
}
