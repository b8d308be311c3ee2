package app.editprofile;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.editprofile.EditMyProfileFragment;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

/**
 * Error handler for the profile update. It logs the throwable, shows a retry toast and then calls
 * leaves the screen (popBackStack).
 */
public final class UpdateErrorConsumer implements Consumer {

    public final EditMyProfileFragment owner;

    public UpdateErrorConsumer(EditMyProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment owner = this.owner;
        Throwable error = (Throwable) p1;
        Log.e(owner.logTag, "takeErrorUpdateMyProfile()", error);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.requireContext(), owner.getString(R.string.something_went_wrong_please_try_again), 0).show();
        owner.findNavController2().popBackStack();
    }

}
