/*
 * Click handler that hides the panel's content layout, shows the text input container again and
 * moves focus into its edit text, switching from the search panel back to typing.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ComposeClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    @Override
    public final void onClick(View view) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        groupsChatFragment.getBinding().moreBinding.contentLayout.setVisibility(8);
        groupsChatFragment.getBinding().inputBinding.container.setVisibility(0);
        groupsChatFragment.getBinding().inputBinding.editText.requestFocus();
    }

    public ComposeClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
