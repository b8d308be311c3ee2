/*
 * Acts on a Boolean verification outcome for the purchase stored in purchaseUnverified: true
 * consumes that purchase through the billing manager, and false shows a verification-failure toast
 * and hides the progress bar.
 */
package app.boost;

import android.content.Context;

import app.billing.BillingManager;
import app.billing.PendingConsume;

import com.android.billingclient.api.Purchase;
import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

import kotlin.reflect.KProperty;

public final class PurchaseVerifyConsumer implements Consumer {
    public final BoostFragment fragment;

    public PurchaseVerifyConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        KProperty[] kPropertyArr = BoostFragment.delegatedProperties;
        if (booleanValue) {
            Context context = boostFragment.getContext();
            // With no context attached nothing happens, so the purchase is not consumed and the
            // progress bar is left as it is.
            if (context != null) {
                BillingManager billingManager = BillingManager.instance;
                Purchase purchase = boostFragment.purchaseUnverified;
                String token = purchase == null ? null : purchase.getPurchaseToken();
                // A missing purchase or token becomes an empty token instead of null, so the
                // consume call always receives a string.
                String purchaseToken = token != null ? token : "";
                // connect the billing client first if needed, then consume the purchase
                if (!billingManager.isReady()) {
                    // PendingConsume gets the same token and true flag that the direct call uses
                    // on the ready path.
                    billingManager.startConnection(context, new PendingConsume(purchaseToken, true));
                } else {
                    billingManager.consumePurchase(purchaseToken, true);
                }
                return;
            }
            return;
        }
        boostFragment.showToast(boostFragment.getString(R.string.product_verification_server_failed));
        boostFragment.getBinding().progress.setVisibility(8);
    }
}
