/*
 * Dialog button handler that sends the chosen place as a location message through the chat view
 * model and then closes the dialog.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.datamodel.Place;
import kotlin.jvm.internal.Intrinsics;


public final class PlaceSelectDialogListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;
    public final Place place;

    public PlaceSelectDialogListener(Place place2, ChatFragment chatFragment) {
        this.place = place2;
        this.fragment = chatFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Place place2 = this.place;
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // A null place skips sending, but the dialog is still dismissed, so the button closes the
        // dialog in both cases; the clicked button index is not consulted.
        if (place2 != null) {
            chatFragment.getUserChatViewModel().getInputListener().sendLocation(place2);
        }
        dialogInterface.dismiss();
    }
}
