/*
 * Rx error consumer for the group chat screen: any Throwable it receives becomes one generic "try
 * again" toast on the fragment it was built with.
 */
package app.chat.group;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ErrorMessageConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public ErrorMessageConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(t, "this$0");
        // The toast text is the same for every error; nothing from the Throwable is shown.
        t.showToast3(t.getString(R.string.something_went_wrong_please_try_again));
    }
}
