/*
 * Stores TURN credentials from an RxJava stream in the chat wrapper fragment's turnCredentials
 * field. Each emission overwrites the one stored before.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

import android.util.Log;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.TurnCredentials;

public final class TurnCredentialsConsumer implements Consumer {

    public final ChatWrapperFragment fragment;

    public TurnCredentialsConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        TurnCredentials turnCredentials = (TurnCredentials) obj;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        this$0.turnCredentials = turnCredentials;
        // Only the arrival is logged, never the credential values.
        Log.d(this$0.getSimpleName(), "turn credentials received");
    }
}
