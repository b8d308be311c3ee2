package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Returns from the GIF panel to text input: hides the GIF container, shows the input bar and
 * focuses its text field. The attachment panel hidden on opening stays hidden.
 */
public final class ComposeClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    @Override
    public final void onClick(View view) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        KProperty<Object>[] properties = GroupsChatFragment.bindingProperties;
        Intrinsics.e(groupsChatFragment, "this$0");
        groupsChatFragment.getBinding().giphyLayout.container.setVisibility(8);
        groupsChatFragment.getBinding().inputLayout.container.setVisibility(0);
        groupsChatFragment.getBinding().inputLayout.editText.requestFocus();
    }

    public ComposeClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
