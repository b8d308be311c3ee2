/*
 * Finishes the fragment's host activity on each emission, whatever value was emitted.
 */
package b.a.a.e.reallyme;

import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FinishObserver implements Consumer<Object> {

    public FinishObserver(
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
        // requireActivity throws IllegalStateException when the fragment is not attached, so an
        // emission after detachment fails here and finishes nothing.
        reallyMeFragment.requireActivity().finish();
    }
}
