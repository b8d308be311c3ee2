package app.home.nearby;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that forwards a tap to the adapter's optional prompt callback, which it reads at
 * click time.
 */
public final class CallbackClickListener2 implements View.OnClickListener {

    public final NearbyAdapter holder;

    public CallbackClickListener2(NearbyAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = holder.getOnPromptClick();
        // A null callback means none was set, and the tap is dropped.
        if (callback != null) {
            callback.invoke();
        }
    }
}
