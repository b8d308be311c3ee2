/*
 * Click listener that opens PhotosActivity for one message, passing only the message id as an
 * extra. The captured item view supplies the Context for both the explicit Intent and
 * startActivity, so the view passed to onClick is not used.
 */
package app.chat.group;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.chat.PhotosActivity;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class OpenPhotoByIdClickListener implements View.OnClickListener {
    public final ChatMessageGroup message;
    public final View itemView;

    public OpenPhotoByIdClickListener(ChatMessageGroup message, View itemView) {
        this.message = message;
        this.itemView = itemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatMessageGroup message = this.message;
        View itemView = this.itemView;
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        // No sender id is added here, unlike OpenPhotoFromSenderClickListener.
        Intent intent = new Intent();
        intent.putExtra("com.tordatix.helium.MESSAGE_ID", message.getId());
        intent.setClass(itemView.getContext(), PhotosActivity.class);
        itemView.getContext().startActivity(intent);
    }
}
