/*
 * Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 3); not the
 * real library. There is no Play Store here, and the client answers unpaid: it connects, knows no
 * product, finds no purchase, and every purchase flow ends with USER_CANCELED and nothing bought.
 * Only a test's own call to one of the static *ForTest methods below adds products or purchases.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    /** For tests only: the products the stand-in store offers from now on. */
    public static void setSkuDetailsForTest(List<SkuDetails> skuDetails) {
        UnpaidBillingClient.STORE.setSkuDetails(skuDetails);
    }

    /** For tests only: the purchases of this SKU type the stand-in store holds from now on. */
    public static void setOwnedPurchasesForTest(String skuType, List<Purchase> purchases) {
        UnpaidBillingClient.STORE.setOwned(skuType, purchases);
    }

    /**
     * For tests only: the next purchase flow for purchase.getSku() ends with OK and this purchase,
     * which the store then holds, instead of USER_CANCELED.
     */
    public static void completeNextPurchaseForTest(Purchase purchase) {
        UnpaidBillingClient.STORE.setNextPurchase(purchase);
    }

    /** For tests only: empties the stand-in store again. */
    public static void resetForTest() {
        UnpaidBillingClient.STORE.reset();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            // Where the real builder returns a client that binds to the Play Store's billing
            // service, this one returns an UnpaidBillingClient holding only the listener. The
            // context is checked for null but is not used afterwards.
            return new UnpaidBillingClient(listener);
        }
    }
}
