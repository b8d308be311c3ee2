/*
 * Forwards a click on the view it is attached to straight into the register fragment's startLogin2
 * routine.
 */
package app.register;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final RegisterFragment fragment;

    public ActionClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RegisterFragment registerFragment = fragment;

        registerFragment.startLogin2();
    }
}
