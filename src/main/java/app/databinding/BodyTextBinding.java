/*
 * Binds a ConstraintLayout whose tv_body child is an EmojiTextView. bind looks that child up and,
 * when it is absent, throws with the full resource name of the missing ID.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public final class BodyTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmojiTextView bodyText;

    /**
     * rootView and root are two arguments of the same type, and bind passes the same view for
     * both.
     */
    public BodyTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull EmojiTextView bodyText) {
        this.rootView = rootView;
        this.root = root;
        this.bodyText = bodyText;
    }

    @NonNull
    public static BodyTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the shared error path,
        // while id still holds the ID that was not found; the cast below throws ClassCastException
        // if the view is not a ConstraintLayout.
        missingId: {
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_body;
            EmojiTextView bodyText = rootView.findViewById(id);
            if (bodyText == null) {
                break missingId;
            }

            return new BodyTextBinding((ConstraintLayout) rootView, root, bodyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
