/*
 * Relays the billing result inside each PurchaseConsumptionEvent, which AcknowledgeListener posts
 * when enabled, to the view model's onPurchaseResult; it makes no decision itself, so success and
 * failure are both forwarded.
 */
package app.boost;

import java.util.Objects;
import app.event.model.PurchaseConsumptionEvent;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class PurchaseErrorConsumer implements Consumer {
    public final BoostFragment fragment;

    public PurchaseErrorConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        PurchaseConsumptionEvent purchaseConsumptionEvent = (PurchaseConsumptionEvent) obj;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        boostFragment.getViewModel().getInputs().onPurchaseResult(purchaseConsumptionEvent.getBillingResult());
    }
}
