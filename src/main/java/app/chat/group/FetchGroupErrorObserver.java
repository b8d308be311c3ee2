/*
 * RxJava consumer for group-fetch errors. It logs the throwable under the fragment's simple name
 * as the tag and shows a short generic retry toast.
 */
package app.chat.group;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;
public final class FetchGroupErrorObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        // Each item is cast to Throwable, so the consumer is meant only for an error stream.
        Throwable th = (Throwable) object;
        Log.e(groupsChatFragment.getSimpleName(), "takeErrorFetchGroup()", th);
        Toast.makeText(groupsChatFragment.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }

    public FetchGroupErrorObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
