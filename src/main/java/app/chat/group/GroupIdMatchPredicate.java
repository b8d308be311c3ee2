/*
 * Rx filter that keeps an incoming new-message event only when its group id matches the id of the
 * group currently open in the chat fragment.
 */
package app.chat.group;

import app.event.model.ChatMessageGroupNew;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Groups;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class GroupIdMatchPredicate implements Predicate {
    public final GroupsChatFragment fragment;

    public GroupIdMatchPredicate(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        GroupsChatFragment t = this.fragment;
        ChatMessageGroupNew it = (ChatMessageGroupNew) obj;
        Intrinsics.checkNotNullParameter(t, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        String groupId = it.getNewMessage().getGroupId();
        Groups groups = t.groupDetails;
        // areEqual is null-safe: with no groupDetails loaded the id is compared to null, so only a
        // message whose group id is also null passes. For example, "g1" against "g1" passes and
        // "g1" against "g2" is dropped.
        return Intrinsics.areEqual(groupId, groups == null ? null : groups.getId());
    }
}
