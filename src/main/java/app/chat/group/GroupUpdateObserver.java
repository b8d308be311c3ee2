/*
 * RxJava consumer for a picked media item. It sends the item to the current group through the view
 * model's sendChatGiphy input, then closes the search panel by simulating a tap on its close
 * button.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.giphy.sdk.core.models.Media;
import com.tordatix.helium.datamodel.Groups;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class GroupUpdateObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Media media = (Media) object;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        Groups groups = groupsChatFragment.groupDetails;
        // With no group details loaded, nothing is sent, but the panel still closes below.
        if (groups != null) {
            GroupChatViewModel.Actions actions = groupsChatFragment.getViewModel().getInputs();
            String id = groups.getId();
            Objects.requireNonNull(media, "m");
            actions.sendChatGiphy(id, media);
        }
        // performClick runs whatever listener is attached to the close button, so the closing
        // behaviour is the one set up for that button.
        groupsChatFragment.getBinding().moreBinding.closeButton.performClick();
    }

    public GroupUpdateObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
