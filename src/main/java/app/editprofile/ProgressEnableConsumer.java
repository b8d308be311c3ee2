/*
 * Disables the done button while a profile update is in progress and enables it again when
 * progress ends, driven by a boolean stream and logged under the owner's simple name.
 */
package app.editprofile;

import android.util.Log;
import com.tordatix.helium.editprofile.EditMyProfileFragment;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

public final class ProgressEnableConsumer implements Consumer {

    public final EditMyProfileFragment owner;

    public ProgressEnableConsumer(EditMyProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment owner = this.owner;
        // A null emission throws on unboxing and leaves the button state unchanged.
        boolean inProgress = (Boolean) p1;
        Log.d(owner.getSimpleName(), "takeProgressUpdateMyProfile() -> inProgress = " + inProgress);
        // The done button stays disabled while the update is running
        if (inProgress) {
            owner.getBinding().btnDone.setEnabled(false);
        } else if (!inProgress) {
            owner.getBinding().btnDone.setEnabled(true);
        }
    }

}
