/*
 * For each emission, pops the top entry of the host activity's support fragment manager back
 * stack, and does nothing when the fragment has no activity.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.functions.Consumer;

public final class PopBackStackConsumer2 implements Consumer {
    public final HeliumPlusSettingFragment fragment;

    public PopBackStackConsumer2(HeliumPlusSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        HeliumPlusSettingFragment plusSettingFragment = this.fragment;
        HeliumPlusSettingFragment.Companion companion = HeliumPlusSettingFragment.Companion;
        FragmentActivity activity = plusSettingFragment.getActivity();
        // getActivity is null when the fragment is not attached, so an emission that arrives then
        // is ignored instead of crashing.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // popBackStack only enqueues the pop and runs it later, and it does nothing when
                // the back stack is empty.
                supportFragmentManager.popBackStack();
            }
        }
    }
}
