/*
 * Click handler that opens the reply box for one message, but only when it was built with enabled
 * set and a non-null fragment; otherwise the click does nothing.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ConditionalMessageClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final GroupsChatFragment fragment;
    public final ChatMessageGroup message;

    @Override
    public final void onClick(View view) {
        boolean isEnabled = this.enabled;
        GroupsChatFragment groupsChatFragment = this.fragment;
        ChatMessageGroup chatMessageGroup = this.message;
        // The message is checked before the enabled flag, so a null message throws even when the
        // listener is disabled.
        Objects.requireNonNull(chatMessageGroup, "$message");
        // A null fragment is accepted here, unlike in MessageClickListener, and simply turns the
        // click into a no-op.
        if (isEnabled && groupsChatFragment != null) {
            groupsChatFragment.updateReplyBox(chatMessageGroup);
        }
    }

    public ConditionalMessageClickListener(boolean enabled, GroupsChatFragment fragment, ChatMessageGroup message) {
        this.enabled = enabled;
        this.fragment = fragment;
        this.message = message;
    }
}
