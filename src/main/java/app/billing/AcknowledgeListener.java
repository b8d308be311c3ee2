/*
 * Turns a billing-library result into a PurchaseConsumptionEvent on the shared event bus, but only
 * when the listener was built with enabled set to true; otherwise the result is dropped.
 */
package app.billing;

import java.util.Objects;
import app.api.events.EventBus;
import app.event.model.PurchaseConsumptionEvent;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;


public final class AcknowledgeListener {
    public final boolean enabled;

    public AcknowledgeListener(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The second string argument is only null-checked and never read.
     */
    public final void onBillingResult(BillingResult billingResult, String ignored) {
        boolean enabled = this.enabled;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(ignored, "$noName_1");
        if (enabled) {
            EventBus.instance.post(new PurchaseConsumptionEvent(billingResult));
        }
    }
}
