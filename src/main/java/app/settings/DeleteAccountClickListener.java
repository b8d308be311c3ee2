/*
 * Click handler that moves the account-deletion fragment on to its second step; the clicked view
 * is not used.
 */
package app.settings;

import android.view.View;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountClickListener(DeleteAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignore) {
        fragment.showSecondStep();
    }
}
