package app.home.nearby;

import java.util.Objects;

import android.view.View;

import com.tordatix.helium.datamodel.People;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the remove action on a Hi row. It finds the clicked person from the view's
 * tag, passes that person to the adapter's remove callback, and then drops the person from the
 * adapter's items.
 */
public final class SecondaryItemClickListener implements android.view.View.OnClickListener {

    public final app.home.nearby.HiPeopleAdapter owner;

    public SecondaryItemClickListener(app.home.nearby.HiPeopleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        app.home.nearby.HiPeopleAdapter owner = this.owner;
        Objects.requireNonNull(owner, "this$0");
        // Lookup, callback and removal all run while holding the items list's lock.
        synchronized (owner.getItems()) {
            List<People.Hi> items = owner.getItems();
            Object tag = v.getTag();
            // A tag that is not a People.Hi leaves hi null; indexOf then usually gives -1 and the
            // guard below skips the click.
            People.Hi hi = null;
            if (tag instanceof People.Hi) {
                hi = (People.Hi) tag;
            }
            int indexOf = items.indexOf(hi);
            // Only an index inside the current list goes on, so a stale row does nothing.
            if (indexOf < owner.getItems().size() && indexOf >= 0) {
                People.Hi clickedItem = owner.getItems().get(indexOf);
                Function1<People.Hi, Unit> onRemoveClick = owner.getOnRemoveClick();
                if (onRemoveClick != null) {
                    onRemoveClick.invoke(clickedItem);
                }
                // The item is removed by index from a copy of the list, and the copy goes to
                // updateItems; the current list is not changed in place.
                List remaining = new java.util.ArrayList<>(owner.getItems());
                ((ArrayList) remaining).remove(indexOf);
                owner.updateItems(remaining);
            }
        }
    }
}
