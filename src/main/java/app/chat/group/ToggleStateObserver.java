/*
 * LiveData observer for the panel toggle flag. TRUE makes the panel view visible and sets the add
 * button's active image. Any other value only restores the plus icon and leaves the panel's
 * visibility unchanged.
 */
package app.chat.group;

import androidx.lifecycle.Observer;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ToggleStateObserver implements Observer {
    public final GroupsChatFragment fragment;

    @Override
    public final void onChanged(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Boolean bool = (Boolean) object;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        // A null value counts as not TRUE and takes the plus-icon path.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            groupsChatFragment.getBinding().panelView.setVisibility(0);
            groupsChatFragment.getBinding().inputBinding.addButton.setImageResource(R.drawable.btn_tap_adden);
            return;
        }
        groupsChatFragment.getBinding().inputBinding.addButton.setImageResource(R.drawable.icon_green_plus);
    }

    public ToggleStateObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
