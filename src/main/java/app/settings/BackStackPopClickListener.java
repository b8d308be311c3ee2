/*
 * When a view is clicked, pops the top entry of the host activity's support fragment back stack.
 * It does nothing if the SmartLock fragment is no longer attached to an activity.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class BackStackPopClickListener implements View.OnClickListener {
    public final SmartLockFragment fragment;

    public BackStackPopClickListener(SmartLockFragment smartLockFragment) {
        this.fragment = smartLockFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // popBackStack is asynchronous; the pop runs when the manager next executes its
                // pending transactions.
                supportFragmentManager.popBackStack();
            }
        }
    }
}
