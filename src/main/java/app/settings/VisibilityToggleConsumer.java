/*
 * Sets the blocked people progress view's visibility from each emitted boolean, passing 0 to
 * setVisibility for true and 8 for false.
 */
package app.settings;

import io.reactivex.functions.Consumer;

public final class VisibilityToggleConsumer implements Consumer {
    public final BlockedPeopleFragment fragment;

    public VisibilityToggleConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.fragment = blockedPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        boolean visible = (Boolean) obj;
        fragment.getBinding().progressView.setVisibility(visible ? 0 : 8);
    }
}
