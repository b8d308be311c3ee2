/*
 * Click listener that forwards its click to the fragment's counterText view via performClick, so
 * whatever listener counterText has runs as if it were tapped; without one, nothing happens.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ProxyClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    public ProxyClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupsChatFragment t = this.fragment;
        Intrinsics.checkNotNullParameter(t, "this$0");
        t.getBinding().counterText.performClick();
    }
}
