/*
 * Receives call responses from an Rx stream and shows the response's error text as a toast when
 * the call reports failure.
 */
package app.chat.ui;

import java.util.Objects;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.CallResponse;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class CallResponseConsumer implements Consumer {
    public final ChatWrapperFragment chatFragment;

    public CallResponseConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        CallResponse response = (CallResponse) obj;
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        // areEqual against Boolean.FALSE means a null result counts as no failure and shows
        // nothing; only an explicit false result triggers the toast.
        if (Intrinsics.areEqual(response.getResult(), Boolean.FALSE)) {
            chatWrapperFragment.showToast3(response.getError());
        }
    }
}
