/*
 * Submits each emitted list to the help center's list adapter. The empty view is flagged only when
 * that list has items while the chat adapter has none.
 */
package app.settings;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class EmptyStateConsumer implements Consumer {
    public final HelpCenterFragment fragment;

    public EmptyStateConsumer(HelpCenterFragment helpCenterFragment) {
        this.fragment = helpCenterFragment;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        fragment.listAdapter.submitList(list);
        fragment.updateEmptyView(!list.isEmpty() && fragment.chatAdapter.getItemCount() == 0);
    }
}
