package app.home.nearby;

import android.view.View;

import com.tordatix.helium.datamodel.Groups;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that hands its captured group to the adapter's optional group-click callback.
 */
public final class GroupClickListener implements View.OnClickListener {

    public final NearbyAdapter holder;
    public final Groups group;

    public GroupClickListener(NearbyAdapter holder, Groups group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after this listener was built still gets
        // the tap; a null callback drops it.
        Function1<Groups, Unit> callback = this.holder.getOnGroupClick();
        if (callback != null) {
            callback.invoke(this.group);
        }
    }
}
