/*
 * Click handler for a person row that passes the People.Hi bound to that row to the adapter's
 * profile callback.
 */
package app.home.nearby;

import java.util.Objects;

import android.view.View;

import com.tordatix.helium.datamodel.People;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements android.view.View.OnClickListener {

    public final app.home.nearby.HiPeopleAdapter owner;

    public final People.Hi item;

    public ItemClickListener(app.home.nearby.HiPeopleAdapter owner, People.Hi item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        app.home.nearby.HiPeopleAdapter owner = this.owner;
        People.Hi item = this.item;
        Objects.requireNonNull(owner, "this$0");
        Objects.requireNonNull(item, "$item");
        // The callback is read when the click happens, not when the row is bound.
        Function1<People.Hi, Unit> onProfileClick = owner.getOnProfileClick();
        // With no profile callback registered, the click is ignored.
        if (onProfileClick != null) {
            onProfileClick.invoke(item);
        }
    }
}
