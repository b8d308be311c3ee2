package app.home.nearby;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that forwards a tap to the adapter's optional upgrade callback.
 */
public final class SecondaryClickListener implements View.OnClickListener {

    public final NearbyAdapter holder;

    public SecondaryClickListener(NearbyAdapter nearbyAdapter) {
        this.holder = nearbyAdapter;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = holder.getOnUpgradeClick();
        // The callback is read on each click; if it is null, the tap does nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
