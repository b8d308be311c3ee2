/*
 * Click handler that closes the account-deletion dialog fragment it was given; the clicked view is
 * ignored.
 */
package app.settings;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DismissDialogClickListener(DeleteAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.dismiss();
    }
}
