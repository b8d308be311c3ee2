/*
 * Forwards each in-progress flag from an RxJava stream to the fragment's
 * takeProgressProcessingImagePhoto.
 */
package b.a.a.e.reallyme;

import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

public final class LoadingObserver implements Consumer<Boolean> {

    public LoadingObserver(
        ReallyMeFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final ReallyMeFragment fragment;

    @Override
    public final void accept(Boolean aBoolean) {
        final ReallyMeFragment reallyMeFragment = this.fragment;
        // Auto-unboxing throws NullPointerException if the stream emits a null Boolean.
        final boolean inProgress = aBoolean;

        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        reallyMeFragment.takeProgressProcessingImagePhoto(inProgress);
    }
}
