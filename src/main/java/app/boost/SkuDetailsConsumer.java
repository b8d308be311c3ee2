/*
 * Stores the product details on the fragment, where PurchaseEventConsumer reads them to log a
 * purchase, writes them to the debug log, puts the formatted price into the buy button label, and
 * then refreshes the screen state.
 */
package app.boost;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class SkuDetailsConsumer implements Consumer {
    public final BoostFragment fragment;

    public SkuDetailsConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        SkuDetails skuDetails = (SkuDetails) obj;
        boostFragment.skuDetails = skuDetails;
        Log.d("BoostFragment", Intrinsics.stringPlus("skuDetails = ", skuDetails));
        boostFragment.getBinding().btnBuy.setText(boostFragment.getString(R.string.buy_with_price, skuDetails.getPrice()));
        boostFragment.updateState();
    }
}
