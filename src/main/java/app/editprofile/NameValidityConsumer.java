/*
 * Re-evaluates the empty-name state for each emitted name string without touching the name field;
 * null and "" both pass true to isNameEmptyCheck, while "Al" passes false.
 */
package app.editprofile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NameValidityConsumer implements Consumer {
    public final EditMyProfileFragment2 owner;

    public NameValidityConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        String name = (String) p1;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.isNameEmptyCheck(name == null || name.length() == 0);
    }
}
