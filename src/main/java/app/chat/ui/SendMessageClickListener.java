/*
 * Sends the trimmed text of the chat box as a message and clears the box, but only while the
 * socket status subject holds true.
 */
package app.chat.ui;

import kotlin.text.StringsKt;

import android.view.View;

import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;


public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public SendMessageClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // Boolean.TRUE.equals treats both null and false as offline. Before any status arrives, a
        // tap shows the network error toast and keeps the typed text.
        if (!Boolean.TRUE.equals(chatFragment.getSocketStatusSub().getValue())) {
            chatFragment.showToast3(chatFragment.getString(R.string.network_error_info));
            return;
        }
        // Surrounding whitespace is trimmed, so "  hi " is sent as "hi". An all-blank entry is
        // passed on as an empty string.
        chatFragment.getUserChatViewModel().getInputListener().sendTextMessage(StringsKt.trim((CharSequence) String.valueOf(chatFragment.getBinding().includeChatboxSection.editText.getText())).toString());
        chatFragment.getBinding().includeChatboxSection.editText.setText("");
    }
}
