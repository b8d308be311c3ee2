/*
 * Forwards a billing result as a PurchaseAcknowledgeEvent on the shared event bus when enabled is
 * true; a disabled instance still rejects a null result but posts nothing.
 */
package app.billing;

import java.util.Objects;
import app.api.events.EventBus;
import app.event.model.PurchaseAcknowledgeEvent;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;


public final class BillingResultListener {
    public final boolean enabled;

    public BillingResultListener(boolean enabled) {
        this.enabled = enabled;
    }

    public final void onBillingResult(BillingResult billingResult) {
        boolean enabled = this.enabled;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (enabled) {
            EventBus.instance.post(new PurchaseAcknowledgeEvent(billingResult));
        }
    }
}
