/*
 * Panel callback that branches on the tapped view's id. The add button flips the fragment's
 * visibilityState flag, the edit text clears the fragment's locked flag, and any other view is
 * ignored.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import app.panel.listeners.callback.PanelViewCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ChatViewClickListener implements PanelViewCallback {
    public final GroupsChatFragment fragment;

    @Override
    public final void onViewSelected(View view) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        int id = view.getId();
        if (id != R.id.add_btn) {
            if (id == R.id.edit_text) {
                groupsChatFragment.clearLockedFlag();
            }
        } else if (Objects.equals(groupsChatFragment.visibilityState.getValue(), Boolean.TRUE)) {
            groupsChatFragment.visibilityState.setValue(false);
        } else {
            groupsChatFragment.visibilityState.setValue(true);
        }
    }

    public ChatViewClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
