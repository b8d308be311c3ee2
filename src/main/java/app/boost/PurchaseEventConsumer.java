/*
 * Turns billing events for the boost screen into view-model messages and, on success, a purchase
 * analytics event. A successful purchase is kept in purchaseUnverified, which
 * PurchaseVerifyConsumer later reads for its token, and is logged with the product details
 * SkuDetailsConsumer stored in skuDetails. Each other known event name shows one localized text,
 * and unknown names are ignored.
 */
package app.boost;

import android.content.Context;

import app.event.model.PurchaseBillingEvent;
import app.groups.places.EventLogger;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.AppsFlyerLib;
import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PurchaseEventConsumer implements Consumer {
    public final BoostFragment fragment;

    public PurchaseEventConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        PurchaseBillingEvent purchaseBillingEvent = (PurchaseBillingEvent) obj;
        KProperty[] kPropertyArr = BoostFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        String str = purchaseBillingEvent.event;
        switch (str) {
            case "purchase_success":
                List<Purchase> list = purchaseBillingEvent.purchases;
                // Keeps only the last purchase in the list; a null or empty list leaves
                // purchaseUnverified null and leads to the verification-failed message below.
                boostFragment.purchaseUnverified = list == null ? null : kotlin.collections.CollectionsKt.lastOrNull(list);
                if (boostFragment.purchaseUnverified != null) {
                    // Passes the purchase with a null text, the reverse of the failure branches,
                    // which pass null and a text.
                    boostFragment.getViewModel().inputs.showMessage(boostFragment.purchaseUnverified, null);
                    SkuDetails skuDetails = boostFragment.skuDetails;
                    // Without stored product details the analytics event is skipped, but the
                    // purchase has already been handed on.
                    if (skuDetails != null) {
                        // The logger singleton is created on first use.
                        if (EventLogger.instance == null) {
                            EventLogger.instance = new EventLogger();
                        }
                        Context requireContext = boostFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        Object price = skuDetails.getPrice();
                        if (price == null) {
                            price = null;
                        }
                        Purchase purchase = boostFragment.purchaseUnverified;
                        // String.valueOf turns a missing order id into the text "null" rather than
                        // an empty entry.
                        String valueOf = String.valueOf(purchase == null ? null : purchase.getOrderId());
                        String sku = skuDetails.getSku();
                        if (sku == null) {
                            sku = null;
                        }
                        String optString = skuDetails.getPriceCurrencyCode();
                        if (optString == null) {
                            optString = null;
                        }
                        Intrinsics.checkNotNullParameter(requireContext, "context");
                        HashMap hashMap = new HashMap();
                        // Missing values fall back to 0 for revenue and empty strings for sku and
                        // currency; revenue is the library's formatted price text, so a product
                        // priced "$1.99" is logged with that string.
                        hashMap.put("af_revenue", price == null ? 0 : price);
                        hashMap.put("af_order_id", valueOf);
                        hashMap.put("af_content_id", sku == null ? "" : sku);
                        hashMap.put("af_currency", optString == null ? "" : optString);
                        // Logged against the application context rather than the fragment's
                        // context.
                        AppsFlyerLib.getInstance().logEvent(requireContext.getApplicationContext(), "af_purchase", hashMap);
                        return;
                    }
                    return;
                }
                boostFragment.getViewModel().inputs.showMessage(null, boostFragment.getString(R.string.product_verification_failed));
                return;
            case "purchase_canceled":
                boostFragment.getViewModel().inputs.showMessage(null, boostFragment.getString(R.string.product_purchase_canceled));
                return;
            case "product_query_failed":
                // A failed product query goes through showError, unlike the other cases, which use
                // showMessage.
                boostFragment.getViewModel().inputs.showError(null, boostFragment.getString(R.string.product_query_failed));
                return;
            case "purchase_error":
                boostFragment.getViewModel().inputs.showMessage(null, boostFragment.getString(R.string.product_purchase_failed));
                return;
            default:
                return;
        }
    }
}
