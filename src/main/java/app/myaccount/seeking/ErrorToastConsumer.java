/*
 * Reports a failed seeking update: the error is logged with its stack trace and its message is
 * shown in a long toast.
 */
package app.myaccount.seeking;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public ErrorToastConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        Throwable throwable = (Throwable) obj;
        Log.e(fragment.logTag, "takeErrorUpdateSeeking()", throwable);
        // requireContext throws if the fragment is no longer attached to a context.
        Context context = fragment.requireContext();
        String message = throwable.getMessage();
        // Errors without a message fall back to a generic retry string instead of an empty toast.
        if (message == null) {
            message = fragment.getString(R.string.something_went_wrong_please_try_again);
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
