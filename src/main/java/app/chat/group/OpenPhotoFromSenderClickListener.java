/*
 * Click listener that starts PhotosActivity for a message with two extras, the message id and the
 * sender from getFrom(). The Context comes from the captured item view, so the clicked view is
 * ignored.
 */
package app.chat.group;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.chat.PhotosActivity;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class OpenPhotoFromSenderClickListener implements View.OnClickListener {
    public final ChatMessageGroup message;
    public final View itemView;

    public OpenPhotoFromSenderClickListener(ChatMessageGroup message, View itemView) {
        this.message = message;
        this.itemView = itemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatMessageGroup message = this.message;
        View itemView = this.itemView;
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        Intent intent = new Intent();
        intent.putExtra("com.tordatix.helium.MESSAGE_ID", message.getId());
        // This extra is the only difference from OpenPhotoByIdClickListener, which sends the
        // message id alone.
        intent.putExtra("com.tordatix.helium.PEOPLE_ID", message.getFrom());
        intent.setClass(itemView.getContext(), PhotosActivity.class);
        itemView.getContext().startActivity(intent);
    }
}
