/*
 * Takes the initial description string from a stream, logs it and writes it into the description
 * placeholder view of the edit-profile fragment.
 */
package app.editprofile;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DescriptionConsumer implements Consumer {

    public final EditMyProfileFragment2 owner;

    public DescriptionConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        // A null emission passes this cast and is logged and set as it is.
        String description = (String) p1;
        Log.d(owner.logTag, Intrinsics.stringPlus("takeInitialEditDescription() -> description = ", description));
        owner.getBinding().etDescriptionPlaceholder.setText(description);
    }

}
