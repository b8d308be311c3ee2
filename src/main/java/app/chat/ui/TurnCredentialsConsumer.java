package app.chat.ui;

import android.util.Log;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.TurnCredentials;

/**
 * Keeps only the latest TURN credentials on the fragment. Each emission replaces the previous
 * value.
 */
public final class TurnCredentialsConsumer implements j.a.b0.e_2 {

    public final ChatWrapperFragment fragment;

    public TurnCredentialsConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void d(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        TurnCredentials turnCredentials = (TurnCredentials) obj;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        m.r.c.k_2.e(this$0, "this$0");
        this$0.turnCredentials = turnCredentials;
        Log.d(this$0.simpleName, "turn credentials received");
    }
}
