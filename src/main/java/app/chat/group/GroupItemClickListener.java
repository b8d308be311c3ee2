/*
 * Row click listener for the group list: it binds one Groups item to its adapter and passes that
 * item to the adapter's onItemClick callback when the row is tapped.
 */
package app.chat.group;

import android.view.View;

import com.tordatix.helium.datamodel.Groups;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class GroupItemClickListener implements View.OnClickListener {
    public final GroupListAdapter owner;
    public final Groups item;

    public GroupItemClickListener(GroupListAdapter owner, Groups item) {
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupListAdapter t = this.owner;
        Groups item = this.item;
        Intrinsics.checkNotNullParameter(t, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1<Groups, Unit> onItemClick = t.onItemClick;
        // The callback is read at click time, so one set after binding still takes effect; while
        // it is null the tap does nothing.
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
    }
}
