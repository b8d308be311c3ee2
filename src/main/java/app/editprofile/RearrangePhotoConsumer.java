package app.editprofile;

import android.util.Log;

import com.tordatix.helium.datamodel.Photo;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Forwards a photo move to the view model. The pair's first value is the photo and its second
 * the target position.
 */
public final class RearrangePhotoConsumer implements Consumer {
    public final EditMyProfileFragment2 owner;

    public RearrangePhotoConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Pair<?, ?> move = (Pair<?, ?>) p1;
        Photo photo = (Photo) move.getFirst();
        // The position may be any Number; intValue narrows it, so a long or double is truncated to an int.
        int toPos = ((Number) move.getSecond()).intValue();
        Log.d(owner.logTag, Intrinsics.stringPlus("rearrangePhotoSubject:: item = ", photo));
        Log.d(owner.logTag, Intrinsics.stringPlus("rearrangePhotoSubject:: toPos = ", Integer.valueOf(toPos)));
        owner.getViewModel().getInputs().rearrangePhoto(photo, toPos);
    }
}
