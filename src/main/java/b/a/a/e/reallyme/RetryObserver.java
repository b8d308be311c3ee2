/*
 * Asks the fragment's view model to retry on each emission of an RxJava stream, ignoring the
 * emitted value; it does the same as RetryClickListener, but for a stream instead of a click.
 */
package b.a.a.e.reallyme;

import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RetryObserver implements Consumer<Object> {

    public RetryObserver(
        ReallyMeFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final ReallyMeFragment fragment;

    @Override
    public final void accept(Object it) {
        final ReallyMeFragment reallyMeFragment = this.fragment;

        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        Intrinsics.checkNotNullParameter(reallyMeFragment, "this$0");
        reallyMeFragment.getViewModel().actions.retry();
    }
}
