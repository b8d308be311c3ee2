/*
 * Logs each initial occupation string from the view model and puts it into the occupation field of
 * the edit-profile fragment, following the same cast, log and set steps as the name and
 * description consumers.
 */
package app.editprofile;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class OccupationConsumer implements Consumer {

    public final EditMyProfileFragment2 owner;

    public OccupationConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        String occupation = (String) p1;
        Log.d(owner.logTag, Intrinsics.stringPlus("takeInitialEditOccupation() -> occupation = ", occupation));
        owner.getBinding().etOccupation.setText(occupation);
    }

}
