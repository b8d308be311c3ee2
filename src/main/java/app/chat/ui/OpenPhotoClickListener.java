/*
 * Opens the full-screen photo viewer for a chat message when its item view is clicked, passing the
 * message id and the sender id as intent extras.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.chat.PhotosActivity;
import com.tordatix.helium.datamodel.ChatMessage;
import kotlin.jvm.internal.Intrinsics;


public final class OpenPhotoClickListener implements View.OnClickListener {
    public final ChatMessage message;

    public OpenPhotoClickListener(ChatMessage chatMessage, View view) {
        this.message = chatMessage;
        this.itemView = view;
    }

    public final View itemView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatMessage chatMessage = this.message;
        View view2 = this.itemView;
        Intrinsics.checkNotNullParameter(chatMessage, "$message");
        Intrinsics.checkNotNullParameter(view2, "$itemView");
        // Only unblurred messages open the viewer; any nonzero blur value makes the click do
        // nothing.
        if (chatMessage.getBlurred() == 0) {
            Intent intent = new Intent();
            intent.putExtra("com.tordatix.helium.MESSAGE_ID", chatMessage.getMessageId());
            intent.putExtra("com.tordatix.helium.PEOPLE_ID", chatMessage.getFrom());
            // The item view's context starts the activity. The MESSAGE_ID extra key must match the
            // one PhotosLoadedConsumer reads to choose the starting page.
            intent.setClass(view2.getContext(), PhotosActivity.class);
            view2.getContext().startActivity(intent);
        }
    }
}
