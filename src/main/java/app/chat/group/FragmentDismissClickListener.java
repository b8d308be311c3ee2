/*
 * Click listener holding one chat fragment; every click calls its hideKeyboardAndPanels, so it
 * behaves the same as the other listeners here that make that call, whatever view it is set on.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class FragmentDismissClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    public FragmentDismissClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupsChatFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        fragment.hideKeyboardAndPanels();
    }
}
