package app.chat.group;

import androidx.lifecycle.Observer;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Reflects the attachment toggle. TRUE shows the panel and swaps the add button icon. Any other
 * value, null included, only restores the plus icon; this observer never hides the panel.
 */
public final class ToggleStateObserver implements Observer {
    public final GroupsChatFragment fragment;

    @Override
    public final void onChanged(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Boolean bool = (Boolean) object;
        KProperty<Object>[] properties = GroupsChatFragment.bindingProperties;
        Intrinsics.e(groupsChatFragment, "this$0");
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            groupsChatFragment.getBinding().attachmentPanel.setVisibility(0);
            groupsChatFragment.getBinding().inputLayout.addBtn.setImageResource(R.drawable.btn_tap_adden);
            return;
        }
        groupsChatFragment.getBinding().inputLayout.addBtn.setImageResource(R.drawable.icon_green_plus);
    }

    public ToggleStateObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
