package app.editprofile;

import android.util.Log;

import com.tordatix.helium.datamodel.Photo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Forwards a photo move to the view model. Field f carries the photo and g the target position.
 */
public final class RearrangePhotoConsumer implements Consumer {
    public final EditMyProfileFragment2 owner;

    public RearrangePhotoConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        m.f_2 move = (m.f_2) p1;
        KProperty<Object>[] delegatedProperties = EditMyProfileFragment2.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Photo photo = (Photo) move.f;
        // g may be any Number; intValue narrows it, so a long or double is truncated to an int.
        int toPos = ((Number) move.g).intValue();
        Log.d(owner.logTag, Intrinsics.stringPlus("rearrangePhotoSubject:: item = ", photo));
        Log.d(owner.logTag, Intrinsics.stringPlus("rearrangePhotoSubject:: toPos = ", Integer.valueOf(toPos)));
        owner.viewModel().inputs.rearrangePhoto(photo, toPos);
    }
}
