/*
 * Fills the name field from the initial name emission and tells the owner whether that name is
 * empty, so the empty-name state matches the field from the start.
 */
package app.editprofile;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NameConsumer implements Consumer {
    public final EditMyProfileFragment2 owner;

    public NameConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        String name = (String) p1;
        Log.d(owner.logTag, Intrinsics.stringPlus("takeInitialEditName() -> name = ", name));
        owner.getBinding().etName.setText(name);
        // Null and "" both count as empty.
        owner.isNameEmptyCheck(name == null || name.length() == 0);
    }
}
