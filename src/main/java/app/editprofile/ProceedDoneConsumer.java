package app.editprofile;

import android.util.Log;

import app.core.viewmodel.BaseFragment;
import com.tordatix.helium.editprofile.EditMyProfileFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Once the proceed step finishes, logs it and leaves the screen (popBackStack). The emitted
 * value is ignored.
 */
public final class ProceedDoneConsumer implements Consumer {

    public final EditMyProfileFragment owner;

    public ProceedDoneConsumer(EditMyProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        // The owner is held as BaseFragment, so only simpleName and findNavController2 from that
        // type are used.
        BaseFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Log.d(owner.getSimpleName(), "takeProceedDone()");
        owner.findNavController2().popBackStack();
    }

}
