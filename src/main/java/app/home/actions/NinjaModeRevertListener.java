/*
 * Dialog click handler that puts the fragment's ninja switch back to unchecked. Afterwards it
 * reattaches the supplied listener, so later user toggles are still handled.
 */
package app.home.actions;

import android.content.DialogInterface;

public final class NinjaModeRevertListener implements DialogInterface.OnClickListener {
    public final MyAccountFragment fragment;
    public final NinjaSwitchListener ninjaListener;

    public NinjaModeRevertListener(MyAccountFragment fragment_, NinjaSwitchListener ninjaSwitchListener) {
        this.fragment = fragment_;
        this.ninjaListener = ninjaSwitchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyAccountFragment fragment0 = this.fragment;
        NinjaSwitchListener ninjaSwitchListener = this.ninjaListener;
        // uncheck without triggering the listener, then restore it
        fragment0.getBinding().switchNinja.setOnCheckedChangeListener(null);
        // The listener was removed just before, so this programmatic uncheck does not invoke it.
        fragment0.getBinding().switchNinja.setChecked(false);
        fragment0.getBinding().switchNinja.setOnCheckedChangeListener(ninjaSwitchListener);
    }
}
