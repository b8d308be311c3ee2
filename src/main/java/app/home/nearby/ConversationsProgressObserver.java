package app.home.nearby;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that only logs the conversation-fetch progress flag and changes no UI.
 */
public final class ConversationsProgressObserver implements Consumer<Boolean> {

    public final HomeNavFragment fragment;

    public ConversationsProgressObserver(HomeNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean inProgress) {
        // booleanValue throws a NullPointerException if the emitted flag is null.
        android.util.Log.d(fragment.getSimpleName(), "takeProgressFetchConversations() -> inProgress = " + inProgress.booleanValue());
    }
}
