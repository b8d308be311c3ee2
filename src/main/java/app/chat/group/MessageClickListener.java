/*
 * Click handler that always opens the fragment's reply box for its message. It has no enabled
 * switch, and unlike ConditionalMessageClickListener both the fragment and the message must be
 * non-null or the click throws.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class MessageClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;
    public final ChatMessageGroup message;

    @Override
    public final void onClick(View view) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        ChatMessageGroup chatMessageGroup = this.message;
        Objects.requireNonNull(groupsChatFragment, "$fragment");
        Objects.requireNonNull(chatMessageGroup, "$message");
        groupsChatFragment.updateReplyBox(chatMessageGroup);
    }

    public MessageClickListener(GroupsChatFragment fragment, ChatMessageGroup message) {
        this.fragment = fragment;
        this.message = message;
    }
}
