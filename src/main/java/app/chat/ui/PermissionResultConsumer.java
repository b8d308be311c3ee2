/*
 * Acts on the result of a permission request for a call. When granted, it sets the input
 * listener's call-allowed flag to whether the request code is 3003, then calls captureCall(false).
 * When refused, it shows a toast, restarts the user chat on the fragment's lifecycle scope and
 * ends the call.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;

public final class PermissionResultConsumer implements Consumer {

    public final ChatWrapperFragment fragment;
    public final int requestCode;

    public PermissionResultConsumer(ChatWrapperFragment chatWrapperFragment, int i) {
        this.fragment = chatWrapperFragment;
        this.requestCode = i;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        int i = this.requestCode;
        Boolean granted = (Boolean) obj;
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        if (granted.booleanValue()) {
            // Any other request code still goes on to captureCall, but with the call-allowed flag
            // set to false.
            this$0.getUserChatViewModel().getInputListener().setCallAllowed(i == 3003);
            this$0.captureCall(false);
            return;
        }
        this$0.showToast3(this$0.getString(R.string.must_grant_permissions_to_proceed));
        this$0.getUserChatViewModel().getInputListener().startUserChat(LifecycleOwnerKt.getLifecycleScope(this$0));
        this$0.endCall();
    }
}
