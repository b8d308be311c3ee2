/*
 * Click listener for an action in a message's Balloon popup: it hands the message to the chat
 * fragment's updateReplyBox and then closes the popup.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import com.skydoves.balloon.Balloon;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class MessageBalloonClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;
    public final ChatMessageGroup message;
    public final Balloon balloon;

    public MessageBalloonClickListener(GroupsChatFragment fragment, ChatMessageGroup message, Balloon balloon) {
        this.fragment = fragment;
        this.message = message;
        this.balloon = balloon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupsChatFragment fragment = this.fragment;
        ChatMessageGroup message = this.message;
        Balloon balloon = this.balloon;
        // These checks throw if the captured message or balloon is null, before the reply box or
        // popup is touched; the fragment alone may be null.
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(balloon, "$balloon");
        // With no fragment the reply box is skipped, but balloon.dismiss() still runs for every click.
        if (fragment != null) {
            fragment.updateReplyBox(message);
        }
        balloon.dismiss();
    }
}
