/*
 * Binds the views of a message input bar: an add button, a send button and a CommitEditText inside
 * a LinearLayout. bind finds each child by ID in an inflated view and stops at the first missing
 * one, so a binding exists only once all three are present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.CommitEditText;
import androidx.viewbinding.ViewBinding;

public final class InputBarBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView addButton;

    public final ImageView sendButton;

    public final CommitEditText editText;

    /**
     * bind sets this to the same LinearLayout as root; only a direct constructor call can make the
     * two differ.
     */
    public final LinearLayout container;

    public InputBarBinding(final LinearLayout rootView,
                           final ImageView addButton,
                           final ImageView sendButton,
                           final CommitEditText editText,
                           final LinearLayout container) {
        this.root = rootView;
        this.addButton = addButton;
        this.sendButton = sendButton;
        this.editText = editText;
        this.container = container;
    }

    /**
     * Checks the IDs in a fixed order: add_btn, then btnSend, then edit_text. It throws
     * NullPointerException naming the first one missing, so if add_btn and edit_text were both
     * absent the message names only add_btn. The root is cast to LinearLayout, and a root of
     * another type throws ClassCastException.
     */
    public static InputBarBinding bind(final View rootView) {
        final int addButtonId = R.id.add_btn;
        final ImageView addButton = (ImageView) rootView.findViewById(R.id.add_btn);
        if (addButton == null) {
            final String missingId = rootView.getResources().getResourceName(addButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            final int sendButtonId = R.id.btnSend;
            final ImageView sendButton = (ImageView) rootView.findViewById(R.id.btnSend);
            if (sendButton == null) {
                final String missingId = rootView.getResources().getResourceName(sendButtonId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                final int editTextId = R.id.edit_text;
                // The cast assumes the view under edit_text is a CommitEditText. A plain EditText
                // with that ID would throw ClassCastException rather than the missing-view error.
                final CommitEditText editText = (CommitEditText) rootView.findViewById(R.id.edit_text);
                if (editText == null) {
                    final String missingId = rootView.getResources().getResourceName(editTextId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    return new InputBarBinding((LinearLayout) rootView, addButton, sendButton,
                            editText, (LinearLayout) rootView);
                }
            }
        }
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
