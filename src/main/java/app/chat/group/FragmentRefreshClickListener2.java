/*
 * Click handler that hides the keyboard and the fragment's panels through hideKeyboardAndPanels,
 * and ignores the clicked view.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class FragmentRefreshClickListener2 implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    @Override
    public final void onClick(View view) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        // The fragment is checked on every click, not at construction, so a null fragment only
        // fails when the view is tapped.
        Objects.requireNonNull(groupsChatFragment, "$fragment");
        groupsChatFragment.hideKeyboardAndPanels();
    }

    public FragmentRefreshClickListener2(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
