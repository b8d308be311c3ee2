/*
 * Reacts to a billing result for a boost purchase: response code 0 shows the boost success view
 * with a fixed "24 hours" duration, and any other code shows a toast joining the
 * acknowledgement-failure text and the result's debug message on a new line.
 */
package app.boost;

import com.android.billingclient.api.BillingResult;
import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

import java.util.Objects;
import kotlin.reflect.KProperty;


public final class AcknowledgeResultConsumer implements Consumer {
    public final BoostFragment fragment;

    public AcknowledgeResultConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        BillingResult billingResult = (BillingResult) obj;
        Objects.requireNonNull(boostFragment);
        if (billingResult.getResponseCode() == 0) {
            boostFragment.showBoostSuccess("24 hours");
        } else {
            boostFragment.showToast2(boostFragment.getString(R.string.product_acknowledgement_failed) + ":\n" + billingResult.getDebugMessage());
        }
    }
}
