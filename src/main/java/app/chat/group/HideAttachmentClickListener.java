/*
 * On click, hides the root of the fragment's voiceBinding layout (visibility 8 is View.GONE).
 * SendMessageConsumer checks that same view's visibility, so after this hide the next send carries
 * no reply values.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class HideAttachmentClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    public HideAttachmentClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupsChatFragment t = this.fragment;
        Intrinsics.checkNotNullParameter(t, "this$0");
        t.getBinding().voiceBinding.root.setVisibility(8);
    }
}
