/*
 * On each click, hides the keyboard and panels of the captured chat fragment through
 * hideKeyboardAndPanels; the clicked view is ignored and no other state is touched.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class FragmentRefreshClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    public FragmentRefreshClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupsChatFragment t = this.fragment;
        Intrinsics.checkNotNullParameter(t, "this$0");
        t.hideKeyboardAndPanels();
    }
}
