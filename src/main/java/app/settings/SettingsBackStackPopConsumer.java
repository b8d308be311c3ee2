/*
 * Pops the back stack of the blocked people fragment's parent fragment manager on each emission,
 * ignoring the emitted value.
 */
package app.settings;

import io.reactivex.functions.Consumer;

public final class SettingsBackStackPopConsumer implements Consumer {
    public final BlockedPeopleFragment fragment;

    public SettingsBackStackPopConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.fragment = blockedPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
