package app.editprofile;

import android.util.Log;

import com.tordatix.helium.editprofile.EditMyProfileFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Handles a click on the done button by logging it and calling the view model's editDone. The
 * emitted value is ignored.
 */
public final class DoneClickConsumer implements Consumer {
    public final EditMyProfileFragment owner;

    public DoneClickConsumer(EditMyProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment owner = this.owner;
        // Throws before anything is logged if owner is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Log.d(owner.logTag, "RxView.clicks(binding.btnDone)");
        owner.getViewModel().getInputs().editDone();
    }
}
