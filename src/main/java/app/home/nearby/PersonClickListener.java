/*
 * Click handler inside a row's view holder that marks the row's People.Hi as read through the
 * holder's markAsRead.
 */
package app.home.nearby;

import java.util.Objects;

import android.view.View;

import com.tordatix.helium.datamodel.People;


public final class PersonClickListener implements android.view.View.OnClickListener {

    public final app.home.nearby.HiPeopleAdapter.HiViewHolder owner;

    /**
     * The item is fixed when the listener is built, so binding the row to a different person needs
     * a new listener.
     */
    public final People.Hi item;

    public PersonClickListener(app.home.nearby.HiPeopleAdapter.HiViewHolder owner, People.Hi item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        app.home.nearby.HiPeopleAdapter.HiViewHolder owner = this.owner;
        People.Hi item = this.item;
        Objects.requireNonNull(owner, "this$0");
        Objects.requireNonNull(item, "$item");
        owner.markAsRead(item);
    }
}
