/*
 * Stand-in for the BillingClient implementation inside Google Play Billing Library 3; not the real
 * library. Keeps a store in memory that is empty unless a test fills it (BillingClient.*ForTest):
 * SKU queries answer from its products, purchase queries from its purchases, consume and
 * acknowledge work on its purchases, and a purchase flow ends USER_CANCELED (ITEM_ALREADY_OWNED
 * when the store holds the SKU). Listeners are called on the main thread, as by the real library.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class UnpaidBillingClient extends BillingClient {
    static final Store STORE = new Store();

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;

    UnpaidBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    @Override
    public boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        if (state == CONNECTED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        } else if (state == CONNECTING) {
            listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already in the process of connecting to billing service."));
        } else if (state == CLOSED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.SERVICE_DISCONNECTED,
                    "Client was already closed and can't be reused. Please create another instance."));
        } else {
            // The real client binds to the Play Store's billing service here. This one only posts
            // the switch to CONNECTED on the main looper, so setup succeeds as soon as the looper
            // runs it. The state check inside the Runnable means an endConnection before then
            // leaves the client CLOSED, and the listener is never called.
            state = CONNECTING;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != CONNECTING) return;
                    state = CONNECTED;
                    listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
                }
            });
        }
    }

    @Override
    public void endConnection() {
        state = CLOSED;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return disconnected();
        // The activity is never used and no purchase screen is shown, unlike the real client. The
        // outcome is decided at once from the store: ITEM_ALREADY_OWNED if a held purchase of any
        // SKU type has this SKU, OK only if a test queued a purchase for it, and otherwise
        // USER_CANCELED, though no user canceled anything.
        SkuDetails skuDetails = params.getSkuDetails();
        final BillingResult outcome;
        final List<Purchase> bought;
        if (STORE.owns(skuDetails.getSku())) {
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            bought = null;
        } else {
            Purchase next = STORE.takeNextPurchase(skuDetails);
            if (next != null) {
                outcome = result(BillingResponseCode.OK, "");
                bought = Collections.singletonList(next);
            } else {
                outcome = result(BillingResponseCode.USER_CANCELED, "No purchase can be made here; the flow was canceled.");
                bought = null;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.onPurchasesUpdated(outcome, bought);
            }
        });
        // The call returns OK even when the listener will be told USER_CANCELED, so callers must
        // read the real outcome from onPurchasesUpdated. Only ITEM_ALREADY_OWNED comes back here
        // as well.
        return outcome.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED ? outcome : result(BillingResponseCode.OK, "");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult outcome;
        final List<SkuDetails> found;
        if (!isReady()) {
            outcome = disconnected();
            found = null;
        } else if (TextUtils.isEmpty(params.getSkuType())) {
            outcome = result(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
            found = null;
        } else {
            outcome = result(BillingResponseCode.OK, "");
            found = STORE.skuDetails(params.getSkuType(), params.getSkusList());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(outcome, found);
            }
        });
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) return new Purchase.PurchasesResult(disconnected(), null);
        if (TextUtils.isEmpty(skuType)) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid SKU type."), null);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), STORE.owned(skuType));
    }

    @Override
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult outcome;
        if (!isReady()) {
            outcome = disconnected();
        } else if (STORE.consume(params.getPurchaseToken())) {
            outcome = result(BillingResponseCode.OK, "");
        } else {
            outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "No owned item has this purchase token.");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(outcome, params.getPurchaseToken());
            }
        });
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult outcome;
        if (!isReady()) {
            outcome = disconnected();
        } else if (TextUtils.isEmpty(params.getPurchaseToken())) {
            outcome = result(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid purchase token.");
        } else if (STORE.acknowledge(params.getPurchaseToken())) {
            outcome = result(BillingResponseCode.OK, "");
        } else {
            outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "No owned item has this purchase token.");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(outcome);
            }
        });
    }

    /** The stand-in Play Store's memory: products and purchases, empty unless a test fills it. */
    static final class Store {
        private final List<SkuDetails> products = new ArrayList<>();
        private final Map<String, List<Purchase>> owned = new HashMap<>();
        private Purchase nextPurchase;

        synchronized void setSkuDetails(List<SkuDetails> skuDetails) {
            products.clear();
            if (skuDetails != null) products.addAll(skuDetails);
        }

        synchronized void setOwned(String skuType, List<Purchase> purchases) {
            owned.put(skuType, purchases == null ? new ArrayList<Purchase>() : new ArrayList<>(purchases));
        }

        synchronized void setNextPurchase(Purchase purchase) {
            nextPurchase = purchase;
        }

        synchronized void reset() {
            products.clear();
            owned.clear();
            nextPurchase = null;
        }

        synchronized List<SkuDetails> skuDetails(String skuType, List<String> skus) {
            List<SkuDetails> found = new ArrayList<>();
            for (SkuDetails details : products) {
                if (skuType.equals(details.getType()) && skus.contains(details.getSku())) found.add(details);
            }
            return found;
        }

        synchronized List<Purchase> owned(String skuType) {
            List<Purchase> purchases = owned.get(skuType);
            return purchases == null ? new ArrayList<Purchase>() : new ArrayList<>(purchases);
        }

        synchronized boolean owns(String sku) {
            for (List<Purchase> purchases : owned.values()) {
                for (Purchase purchase : purchases) {
                    if (sku.equals(purchase.getSku())) return true;
                }
            }
            return false;
        }

        /**
         * The queued purchase is used only by a flow for the same SKU. It is then filed under the
         * SKU type of the flow's SkuDetails, not a type read from the purchase. A flow for any
         * other SKU leaves it queued.
         */
        synchronized Purchase takeNextPurchase(SkuDetails skuDetails) {
            if (nextPurchase == null || !skuDetails.getSku().equals(nextPurchase.getSku())) return null;
            Purchase bought = nextPurchase;
            nextPurchase = null;
            List<Purchase> purchases = owned.get(skuDetails.getType());
            if (purchases == null) {
                purchases = new ArrayList<>();
                owned.put(skuDetails.getType(), purchases);
            }
            purchases.add(bought);
            return bought;
        }

        synchronized boolean consume(String purchaseToken) {
            List<Purchase> purchases = owned.get(SkuType.INAPP);
            if (purchases == null) return false;
            for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(purchaseToken)) {
                    it.remove();
                    return true;
                }
            }
            return false;
        }

        synchronized boolean acknowledge(String purchaseToken) {
            for (List<Purchase> purchases : owned.values()) {
                for (int i = 0; i < purchases.size(); i++) {
                    Purchase purchase = purchases.get(i);
                    if (!purchase.getPurchaseToken().equals(purchaseToken)) continue;
                    if (!purchase.isAcknowledged()) purchases.set(i, acknowledged(purchase));
                    return true;
                }
            }
            return false;
        }

        private static Purchase acknowledged(Purchase purchase) {
            try {
                JSONObject json = new JSONObject(purchase.getOriginalJson());
                json.put("acknowledged", true);
                return new Purchase(json.toString(), purchase.getSignature());
            } catch (JSONException e) {
                throw new IllegalStateException("Purchase JSON could not be read again", e);
            }
        }
    }
}
