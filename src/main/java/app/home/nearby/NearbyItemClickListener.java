package app.home.nearby;

import android.view.View;

import com.tordatix.helium.datamodel.People;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that passes its captured nearby person to the adapter's optional nearby-click
 * callback.
 */
public final class NearbyItemClickListener implements View.OnClickListener {

    public final NearbyAdapter holder;
    public final People.Nearby person;

    public NearbyItemClickListener(NearbyAdapter holder, People.Nearby person) {
        this.holder = holder;
        this.person = person;
    }

    @Override
    public final void onClick(View view) {
        // The callback is fetched on each tap, so setting or clearing it on the adapter later
        // takes effect; a null callback drops the tap.
        Function1<People.Nearby, Unit> callback = this.holder.getOnNearbyClick();
        if (callback != null) {
            callback.invoke(this.person);
        }
    }
}
