/*
 * Click listener for the report action in a message's Balloon popup. It sends the message id, its
 * text body and its sender to the view model's reportMessage input, then closes the popup.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import com.skydoves.balloon.Balloon;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ReportMessageClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;
    public final ChatMessageGroup message;
    public final Balloon balloon;

    public ReportMessageClickListener(GroupsChatFragment fragment, ChatMessageGroup message, Balloon balloon) {
        this.fragment = fragment;
        this.message = message;
        this.balloon = balloon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupsChatFragment fragment = this.fragment;
        ChatMessageGroup message = this.message;
        Balloon balloon = this.balloon;
        // The message and balloon must be non-null; these checks throw before any report is sent
        // or the popup is touched.
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(balloon, "$balloon");
        // With a null fragment no report is sent, but balloon.dismiss() still runs.
        if (fragment != null) {
            // Repeats the message check under the parameter name of the report path; it cannot
            // fail once the check above has passed.
            Intrinsics.checkNotNullParameter(message, "message");
            fragment.getViewModel().getInputs().reportMessage(message.getId(), message.getBody().getMessage(), message.getFrom());
        }
        balloon.dismiss();
    }
}
