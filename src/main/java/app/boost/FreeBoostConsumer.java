/*
 * Handles each pair of profile and free-boost availability answer for the boost screen. The
 * availability flag is stored on the fragment first, then the path depends on
 * freeBoostNotification: when it is set, an available free boost is claimed and a profile listener
 * waits for the boost to appear, while an unavailable one closes the screen with a toast. When it
 * is not set, availability only refreshes the state, and no availability starts a paid product
 * lookup.
 */
package app.boost;

import android.content.Context;
import android.widget.Toast;

import app.billing.BillingManager;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FreeBoostConsumer implements Consumer {
    public final BoostFragment fragment;

    public FreeBoostConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        Pair pair = (Pair) obj;
        KProperty[] kPropertyArr = BoostFragment.delegatedProperties;
        Objects.requireNonNull(boostFragment);
        Me me = (Me) pair.getFirst();
        FreeBoostAvailabilityResponse freeBoostAvailabilityResponse = (FreeBoostAvailabilityResponse) pair.getSecond();
        // Stored on the fragment before any branch runs, so it is recorded on every path.
        boostFragment.freeBoostAvailable = freeBoostAvailabilityResponse.getOk();
        if (boostFragment.freeBoostNotification) {
            if (boostFragment.freeBoostAvailable) {
                Upgrade upgrade = new Upgrade(null, null, null, 0L, UpgradeType.BOOST.getLabel(), null, 47, null);
                // Sent with true through upgrade, whereas BoostUpgradeConsumer requests its
                // upgrade through onUpgradeRequested with false.
                boostFragment.getViewModel().inputs.upgrade(upgrade, true);
                // show the success dialog once the boost upgrade appears on the profile
                Disposable subscribe = boostFragment.getPreferences().meChanges().subscribe(new BoostUpgradeCheckConsumer(boostFragment), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                Intrinsics.checkNotNullExpressionValue(subscribe, "preferences.meChanges().subscribe {\n                    //wait for success boostUpgrade since there's already availability\n                    val boostUpgrade = preferences.me?.upgrades?.find { u -> u.name == UpgradeType.BOOST.label }\n                    if (boostUpgrade != null){\n                        binding.progress.visibility = View.GONE\n                        changeToSuccessDialog(getBoostExpireTime())\n                    }\n                }");
                Intrinsics.checkNotNullParameter(subscribe, "$this$addTo");
                Intrinsics.checkNotNullParameter(boostFragment.disposables, "compositeDisposable");
                // Kept in the fragment's composite so this profile subscription can be disposed
                // together with the fragment's other subscriptions.
                boostFragment.disposables.add(subscribe);
            } else {
                // GONE hides the spinner before the toast and close, since no upgrade request is
                // made on this path.
                boostFragment.getBinding().progress.setVisibility(8);
                Toast.makeText(boostFragment.requireContext(), (int) R.string.boost_free_expired, 1).show();
                boostFragment.close();
            }
        } else if (freeBoostAvailabilityResponse.getOk()) {
            boostFragment.updateState();
        } else {
            Context context = boostFragment.getContext();
            if (context != null) {
                boostFragment.getViewModel().inputs.showLoading();
                // Runs only with a context attached; the loading state is shown first, then the
                // boost package is queried as an in-app product.
                BillingManager.instance.querySingleSku(boostFragment.boostPackage, "inapp", context);
            }
        }
    }
}
