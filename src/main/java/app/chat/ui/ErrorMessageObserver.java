/*
 * Observes error message strings from LiveData and shows each one as a toast on the chat fragment,
 * one toast for every emitted value.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class ErrorMessageObserver implements Observer {
    public final ChatFragment fragment;

    public ErrorMessageObserver(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        String it = (String) obj;
        chatFragment.showToast3(it);
    }
}
