/*
 * Panel focus callback that clears the fragment's locked flag whenever the watched view gains
 * focus. Losing focus is ignored.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import app.panel.listeners.callback.PanelFocusCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class InputFocusListener implements PanelFocusCallback {
    public final GroupsChatFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        if (hasFocus) {
            groupsChatFragment.clearLockedFlag();
        }
    }

    public InputFocusListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
