/*
 * Rx consumer that shows or hides the wrapper fragment's progress dialog according to each Boolean
 * it receives, so a stream of flags drives the dialog directly.
 */
package app.chat.ui;

import java.util.Objects;

import com.tordatix.helium.chat.ChatWrapperFragment;

import app.ui.backkey.ProgressDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class SendProgressConsumer implements Consumer {
    public final ChatWrapperFragment chatFragment;

    public SendProgressConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        // The cast throws ClassCastException for a value that is neither a Boolean nor null.
        Boolean bool = (Boolean) obj;
        // Throws before touching the dialog if the consumer was built with a null fragment.
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        // TRUE shows the progress dialog and FALSE hides it. A null value matches neither branch
        // and changes nothing.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // Tagged with ProgressDialogFragment's simple name in the parent fragment manager.
            chatWrapperFragment.getProgressDialog().show(chatWrapperFragment.getParentFragmentManager(), ProgressDialogFragment.class.getSimpleName());
        } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
            chatWrapperFragment.getProgressDialog().dismiss();
        }
    }
}
