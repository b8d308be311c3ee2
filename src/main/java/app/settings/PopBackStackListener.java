/*
 * Back-button handler for the contact-us screen: it pops the top entry off the hosting activity's
 * fragment back stack.
 */
package app.settings;

import android.view.View;

import com.tordatix.helium.settings.ContactUsFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class PopBackStackListener implements View.OnClickListener {
    public final ContactUsFragment fragment;

    public PopBackStackListener(ContactUsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the click does nothing.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // popBackStack is asynchronous: the pop runs when the manager next executes its
                // pending operations.
                supportFragmentManager.popBackStack();
            }
        }
    }
}
