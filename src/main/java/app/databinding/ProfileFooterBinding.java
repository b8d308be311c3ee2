/*
 * Inflates the profile footer layout and binds its user ID text view, failing if that view is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordatix.helium.R;
import androidx.viewbinding.ViewBinding;

public final class ProfileFooterBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView userIdText;

    public ProfileFooterBinding(final LinearLayout rootView, final TextView userIdText) {
        this.root = rootView;
        this.userIdText = userIdText;
    }

    /**
     * Inflates detached and adds the view to parent only when attachToParent is true, so the
     * result's root is always the inflated LinearLayout. parent must be non-null in that case. If
     * tv_user_id is not found, throws NullPointerException carrying its resource name.
     */
    public static ProfileFooterBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.item_profile_footer, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        final int userIdTextId = R.id.tv_user_id;
        final TextView userIdText = (TextView) rootView.findViewById(R.id.tv_user_id);
        if (userIdText == null) {
            final String missingId = rootView.getResources().getResourceName(userIdTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // A footer whose top element is not a LinearLayout throws ClassCastException here.
            return new ProfileFooterBinding((LinearLayout) rootView, userIdText);
        }
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
