/*
 * Dialog click handler that, for whichever button index it receives, switches the location service
 * input on in the fragment's view model.
 */
package app.home.actions;

import android.content.DialogInterface;

public final class LocationEnableClickListener implements DialogInterface.OnClickListener {
    public final MyAccountFragment fragment;

    public LocationEnableClickListener(MyAccountFragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyAccountFragment fragment0 = this.fragment;
        fragment0.getViewModel().getInputs().setLocationService(true);
    }
}
