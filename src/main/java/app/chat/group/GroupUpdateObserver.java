package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Groups;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Sends the chosen GIF to the current group, then closes the GIF panel.
 */
public final class GroupUpdateObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        b.i.a.a.a.c media = (b.i.a.a.a.c) object;
        KProperty<Object>[] properties = GroupsChatFragment.bindingProperties;
        Intrinsics.e(groupsChatFragment, "this$0");
        Groups groups = groupsChatFragment.groupDetails;
        if (groups != null) {
            GroupChatViewModel.Actions actions = groupsChatFragment.getViewModel().actions;
            String id = groups.getId();
            Intrinsics.d(media, "m");
            actions.sendGiphy(id, media);
        }
        // Closes through a click on the close button so its own handler runs. This happens even
        // when groupDetails is null and nothing was sent.
        groupsChatFragment.getBinding().giphyLayout.closeButton.performClick();
    }

    public GroupUpdateObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
