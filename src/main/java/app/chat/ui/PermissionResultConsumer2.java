/*
 * Handles the result of a permission request for a call. When permission is granted, it records
 * whether the call is video and asks the view model to start the call. Otherwise it shows a toast
 * saying permissions must be granted.
 */
package app.chat.ui;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class PermissionResultConsumer2 implements Consumer {
    public final ChatWrapperFragment chatFragment;
    public final boolean enabled;

    public PermissionResultConsumer2(ChatWrapperFragment chatWrapperFragment, boolean z) {
        this.chatFragment = chatWrapperFragment;
        this.enabled = z;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        boolean z = this.enabled;
        Boolean granted = (Boolean) obj;
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "granted");
        if (granted.booleanValue()) {
            // isVideo is set before requestCall, so the fragment's flag already matches the call
            // type when the request goes out.
            chatWrapperFragment.isVideo = z;
            chatWrapperFragment.getUserChatViewModel().getInputListener().requestCall(z);
            return;
        }
        chatWrapperFragment.showToast3(chatWrapperFragment.getString(R.string.must_grant_permissions_to_proceed));
    }
}
