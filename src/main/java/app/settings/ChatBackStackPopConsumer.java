/*
 * On any emission, ignoring its value, pops the back stack of the help center fragment's parent
 * fragment manager.
 */
package app.settings;

import io.reactivex.functions.Consumer;

public final class ChatBackStackPopConsumer implements Consumer {
    public final HelpCenterFragment fragment;

    public ChatBackStackPopConsumer(HelpCenterFragment helpCenterFragment) {
        this.fragment = helpCenterFragment;
    }

    @Override
    public final void accept(Object obj) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
