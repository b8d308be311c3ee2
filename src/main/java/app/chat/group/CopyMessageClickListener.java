/*
 * Click handler bound to one message and one Balloon popup. On click it puts the message body on
 * the system clipboard, confirms with a short toast and then closes the popup, in that order.
 */
package app.chat.group;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

/**
 * Copies the message text to the clipboard, shows a short confirmation toast, then calls
 * balloon.dismiss().
 */
public final class CopyMessageClickListener implements View.OnClickListener {
    public final View view;
    public final ChatMessageGroup message;
    public final Balloon balloon;

    public CopyMessageClickListener(View v, ChatMessageGroup message, Balloon balloon) {
        this.view = v;
        this.message = message;
        this.balloon = balloon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clicked) {
        View v = this.view;
        ChatMessageGroup message = this.message;
        Balloon balloon = this.balloon;
        Intrinsics.checkNotNullParameter(v, "$v");
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(balloon, "$balloon");
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The service is looked up from the
        // captured view's context, not from the clicked view, and the clip gets an empty label
        // with only the message text.
        ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService("clipboard");
        Intrinsics.checkNotNull(clipboardManager);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", message.getBody().getMessage()));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(v.getContext(), R.string.copied, 0).show();
        balloon.dismiss();
    }
}
