package app.editprofile;

import com.tordatix.helium.editprofile.EditMyProfileFragment;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

/**
 * Enables or disables the done button from the update-progress stream.
 */
public final class ProgressEnableConsumer implements Consumer {

    public final EditMyProfileFragment owner;

    public ProgressEnableConsumer(EditMyProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment owner = this.owner;
        // Unboxing throws NullPointerException if the stream emits null.
        boolean inProgress = (Boolean) p1;
        KProperty<Object>[] delegatedProperties = EditMyProfileFragment.$$delegatedProperties;
        b.b.b.a.a.W(inProgress, "takeProgressUpdateMyProfile() -> inProgress = ", owner.logTag);
        // The done button stays disabled while the update is running
        if (inProgress) {
            owner.binding().btnDone.setEnabled(false);
        } else if (!inProgress) {
            owner.binding().btnDone.setEnabled(true);
        }
    }

}
