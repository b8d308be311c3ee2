/*
 * Reacts to a failed help-center load by handing control to the fragment's handleLoadError. The
 * throwable itself is neither logged nor inspected here, so error details are dropped at this
 * point.
 */
package app.settings;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class ReloadConsumer implements Consumer {
    public final HelpCenterFragment owner;

    @Override
    public final void accept(Object o) {
        HelpCenterFragment this$0 = this.owner;
        Throwable throwable = (Throwable)o;
        HelpCenterFragment.Companion companion = HelpCenterFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        this$0.handleLoadError();
    }

    public ReloadConsumer(HelpCenterFragment helpCenterFragment) {
        this.owner = helpCenterFragment;
    }
}
