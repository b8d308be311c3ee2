package app.home.nearby;

import android.view.View;

import com.tordatix.helium.datamodel.People;

import java.util.ArrayList;
import java.util.List;

import m.Unit;
import m.n.e_2;
import m.r.b.Function1;
import m.r.c.Intrinsics;

/**
 * Handles the primary action on a row: fires onAcceptClick for the tagged item, then drops that
 * item from the list.
 */
public final class PrimaryItemClickListener implements android.view.View.OnClickListener {

    public final app.home.nearby.HiPeopleAdapter owner;

    public PrimaryItemClickListener(app.home.nearby.HiPeopleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        app.home.nearby.HiPeopleAdapter owner = this.owner;
        Intrinsics.e(owner, "this$0");
        // The lock on items is held through the lookup, the callback and the removal.
        synchronized (owner.items) {
            List<People.Hi> items = owner.items;
            Object tag = v.getTag();
            People.Hi hi = null;
            if (tag instanceof People.Hi) {
                hi = (People.Hi) tag;
            }
            // A view without a People.Hi tag gives indexOf(null), which is -1 unless the list
            // holds null, and the click is ignored.
            int indexOf = items.indexOf(hi);
            if (indexOf < owner.items.size() && indexOf >= 0) {
                People.Hi clickedItem = owner.items.get(indexOf);
                Function1<People.Hi, Unit> onAcceptClick = owner.onAcceptClick;
                if (onAcceptClick != null) {
                    // The callback runs before the item is removed.
                    onAcceptClick.invoke(clickedItem);
                }
                // The entry is removed from the list e_2.G returns, not from items, and that list
                // goes to updateItems.
                List remaining = e_2.G(owner.items);
                ((ArrayList) remaining).remove(indexOf);
                owner.updateItems(remaining);
            }
        }
    }
}
