/*
 * Receives the answer to a product details query and turns it into exactly one event on the shared
 * bus: a ProductInfoEvent on success, or a PurchaseBillingEvent tagged product_query_failed
 * otherwise.
 */
package app.billing;

import java.util.Objects;
import app.api.events.EventBus;
import app.event.model.ProductInfoEvent;
import app.event.model.PurchaseBillingEvent;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public static final SkuDetailsListener INSTANCE = new SkuDetailsListener();

    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A non-zero response code, a null list or an empty list all count as failure, which
        // PurchaseEventConsumer shows as a query-failed error.
        if (billingResult.getResponseCode() != 0 || list == null || list.isEmpty()) {
            EventBus.instance.post(new PurchaseBillingEvent("product_query_failed", billingResult, null));
        } else {
            EventBus eventBus = EventBus.instance;
            // Only the first entry is reported; any further entries are ignored.
            Object obj = list.get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "skuDetailsList[0]");
            eventBus.post(new ProductInfoEvent((SkuDetails) obj));
        }
    }
}
