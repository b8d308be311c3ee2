package app.home.nearby;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer for conversation-fetch errors in the home navigation fragment: it logs the
 * throwable, prints its stack trace and shows a short generic retry toast.
 */
public final class ConversationsErrorObserver implements Consumer<Throwable> {

    public final HomeNavFragment fragment;

    public ConversationsErrorObserver(HomeNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e(fragment.simpleName, "takeErrorFetchConversations()", throwable);
        throwable.printStackTrace();
        // requireContext throws if the fragment is no longer attached when the error arrives.
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show();
    }
}
