/*
 * Takes a photo paired with a target position, logs both and asks the view model's inputs to move
 * that photo to that position.
 */
package app.editprofile;

import android.util.Log;

import com.tordatix.helium.datamodel.Photo;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RearrangePhotoConsumer2 implements Consumer<Pair<Photo, Integer>> {
    public final EditMyProfilePhotosFragment fragment;

    public RearrangePhotoConsumer2(EditMyProfilePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Pair<Photo, Integer> pair) {
        EditMyProfilePhotosFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Photo first = pair.getFirst();
        // The position is unboxed here, so the pair must carry a non-null integer.
        int intValue = pair.getSecond().intValue();
        Log.d(fragment.logTag, Intrinsics.stringPlus("rearrangePhotoSubject:: item = ", first));
        // This log line uses the fragment's simple name as its tag, not logTag.
        Log.d(fragment.getSimpleName(), ("rearrangePhotoSubject:: toPos = " + Integer.valueOf(intValue)));
        fragment.getViewModel().getInputs().rearrangePhoto(first, intValue);
    }
}
