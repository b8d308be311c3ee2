/*
 * Click handler that asks the chat fragment to handle an image upload request with the flag true;
 * it is the counterpart of the listener that passes false.
 */
package app.chat.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class EnableSwitchClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public EnableSwitchClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        chatFragment.onUploadImageRequest(true);
    }
}
