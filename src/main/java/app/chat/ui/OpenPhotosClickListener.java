/*
 * Opens PhotosActivity for a chat message, passing the message id and the message's recipient
 * (getTo) as extras.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.chat.PhotosActivity;
import com.tordatix.helium.datamodel.ChatMessage;

public final class OpenPhotosClickListener implements View.OnClickListener {
    public final ChatMessage message;
    public final View itemView;

    public OpenPhotosClickListener(ChatMessage chatMessage, View view) {
        this.message = chatMessage;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        ChatMessage message = this.message;
        View itemView = this.itemView;
        Intent intent = new Intent();
        intent.putExtra("com.tordatix.helium.MESSAGE_ID", message.getMessageId());
        intent.putExtra("com.tordatix.helium.PEOPLE_ID", message.getTo());
        // setClass makes the intent explicit, and the item view's context launches it.
        intent.setClass(itemView.getContext(), PhotosActivity.class);
        itemView.getContext().startActivity(intent);
    }
}
