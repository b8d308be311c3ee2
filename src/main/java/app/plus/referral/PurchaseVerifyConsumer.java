/*
 * Acts on the server's verification answer for a purchase in the Plus popup. A restore in progress
 * takes priority and subscribes PlusUpgradeFoundConsumer to the stored user. Otherwise a true
 * answer hands the unverified purchase's token to BillingManager, and a false answer shows an
 * error and hides the progress.
 */
package app.plus.referral;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.tordatix.helium.R;
import app.billing.BillingManager;
import app.billing.PurchaseTokenConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class PurchaseVerifyConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public PurchaseVerifyConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        boolean verified = (Boolean) obj;
        // restoreSubs is checked before the boolean, so during a restore the verification answer
        // is not used.
        if (dialog.restoreSubs) {
            Disposable disposable = dialog.getPreferences().observeMe().subscribe(
                    new PlusUpgradeFoundConsumer(dialog),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer());
            // The subscription is kept in the dialog's disposables so it can be disposed with the
            // rest. Errors go to RxJava's missing-handler default.
            dialog.getDisposables().add(disposable);
        } else if (verified) {
            Context context = dialog.getContext();
            // With no Context, as when the fragment is not attached, nothing is sent to billing.
            if (context != null) {
                BillingManager billingManager = BillingManager.INSTANCE;
                Purchase purchase = dialog.purchaseUnverified;
                String purchaseToken;
                if (purchase == null) {
                    purchaseToken = null;
                } else {
                    purchaseToken = purchase.getPurchaseToken();
                }
                // A missing purchase or token becomes an empty string, so BillingManager always
                // receives a non-null token.
                if (purchaseToken == null) {
                    purchaseToken = "";
                }
                // Connect first if the billing client is not ready yet
                if (!billingManager.isReady()) {
                    billingManager.startConnection(context, new PurchaseTokenConsumer(purchaseToken, true));
                } else {
                    billingManager.consumePurchase(purchaseToken, true);
                }
            }
        } else {
            dialog.showToast2(dialog.getString(R.string.product_verification_server_failed));
            dialog.showProgress(false);
        }
    }
}
