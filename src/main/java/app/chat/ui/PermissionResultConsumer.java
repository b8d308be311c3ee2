package app.chat.ui;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;

/**
 * When permissions are granted, the call continues. On denial it shows a toast, calls
 * startUserChat and ends the call.
 */
public final class PermissionResultConsumer implements j.a.b0.e_2 {

    public final ChatWrapperFragment fragment;
    public final int requestCode;

    public PermissionResultConsumer(ChatWrapperFragment chatWrapperFragment, int i) {
        this.fragment = chatWrapperFragment;
        this.requestCode = i;
    }

    @Override
    public final void d(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        int i = this.requestCode;
        Boolean granted = (Boolean) obj;
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        m.r.c.k_2.e(this$0, "this$0");
        m.r.c.k_2.d(granted, "granted");
        if (granted.booleanValue()) {
            // The flag is true only for request code 3003. Every other code passes false.
            this$0.getUserChatViewModel().inputListener.setTyping(i == 3003);
            this$0.captureCall(false);
            return;
        }
        this$0.showToast(this$0.getString(R.string.must_grant_permissions_to_proceed));
        this$0.getUserChatViewModel().inputListener.startUserChat(f.r.t.a(this$0));
        this$0.endCall();
    }
}
