/*
 * Click listener that opens a group's pinned link inside the app by starting InAppBrowserActivity
 * from the chat fragment with the URL under "extra-input-url".
 */
package app.chat.group;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.chat.group.InAppBrowserActivity;
import com.tordatix.helium.datamodel.Groups;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class OpenPinnedLinkClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;
    public final Groups group;

    public OpenPinnedLinkClickListener(GroupsChatFragment fragment, Groups group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupsChatFragment fragment = this.fragment;
        Groups group = this.group;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(group, "$group");
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click after detach fails here before anything starts.
        Intent it = new Intent(fragment.requireContext(), InAppBrowserActivity.class);
        it.putExtra("extra-input-url", group.getPinnedLink());
        fragment.startActivity(it);
    }
}
