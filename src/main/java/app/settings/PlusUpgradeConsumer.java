/*
 * Renders the PLUS subscription state of a Me on the HeliumPlusSettingFragment. It takes the first
 * upgrade whose name equals the PLUS label and shows the active or the inactive layout. For an
 * active one it treats a missing or blank subscription id as free, which selects the subtitle and
 * which of the free-expiry line and the manage row is visible. It then fills the subscription text
 * from the renewing flag, the price and the expiry.
 */
package app.settings;

import java.util.Objects;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;
import com.tordatix.helium.datamodel.UpgradesExtra;

import java.util.Iterator;

import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlusUpgradeConsumer implements Consumer {
    public final HeliumPlusSettingFragment fragment;

    public PlusUpgradeConsumer(HeliumPlusSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        HeliumPlusSettingFragment plusSettingFragment = this.fragment;
        Me me = (Me) it;
        HeliumPlusSettingFragment.Companion companion = HeliumPlusSettingFragment.Companion;
        // First upgrade of the PLUS type, if any
        Iterator<Upgrade> iterator = me.getUpgrades().iterator();
        // Stays null when no upgrade matches, including when the upgrades list is empty.
        Upgrade plus = null;
        while (iterator.hasNext()) {
            Upgrade upgrade = iterator.next();
            // The match is on the name alone, and the break means any later PLUS entry is ignored.
            if (Intrinsics.areEqual(upgrade.getName(), UpgradeType.PLUS.getLabel())) {
                plus = upgrade;
                break;
            }
        }
        LinearLayout linearLayout = plusSettingFragment.getBinding().llPlusActive;
        // 8 is View.GONE and 0 is View.VISIBLE: the active layout shows only when a PLUS upgrade
        // was found.
        int i = plus == null ? 8 : 0;
        linearLayout.setVisibility(i);
        LinearLayout linearLayout2 = plusSettingFragment.getBinding().llPlusInactive;
        // The inactive layout gets the opposite value, so exactly one of the two is visible.
        int i2 = plus == null ? 0 : 8;
        linearLayout2.setVisibility(i2);
        // With no PLUS upgrade, the subtitle, expiry, manage row and info text keep whatever they
        // showed before.
        if (plus != null) {
            String subscriptionId = plus.getSubscriptionId();
            // A PLUS upgrade without a subscription id is a free one
            boolean isFree = subscriptionId == null || StringsKt.isBlank(subscriptionId);
            TextView subtitle = plusSettingFragment.getBinding().txtPlusSubtitle;
            // Example: a subscription id that is null or "  " gives the free subtitle, a visible
            // expiry line and no manage row, while "abc" gives the reverse.
            subtitle.setText(plusSettingFragment.getString(isFree ? R.string.setting_free_helium_plus_subtitle : R.string.setting_helium_plus_subtitle));
            TextView freeExpiry = plusSettingFragment.getBinding().txtFreePlusExpiry;
            freeExpiry.setVisibility(isFree ? 0 : 8);
            // The expiry text is set even while the line is hidden, from the upgrade's end date
            // through formatDate.
            plusSettingFragment.getBinding().txtFreePlusExpiry.setText(plusSettingFragment.getString(R.string.free_helium_plus_expiry, plusSettingFragment.formatDate(plus.getEndDate())));
            LinearLayout linearLayout3 = plusSettingFragment.getBinding().llManageSubscription;
            // Only paid upgrades show the manage-subscription row.
            int i3 = isFree ? 8 : 0;
            linearLayout3.setVisibility(i3);
            TextView subscriptionInfo = plusSettingFragment.getBinding().txtSubscriptionInfo;
            UpgradesExtra extra = plus.getData();
            // renewing is null both when the upgrade has no data and when the data has no renewing
            // value.
            Boolean renewing = extra == null ? null : extra.getRenewing();
            String value;
            // TRUE selects the renewing text and FALSE the no-renewing text. Both take the same
            // arguments: the price, which is null without data, and the formatted expiry.
            if (Intrinsics.areEqual(renewing, Boolean.TRUE)) {
                Object[] args = new Object[2];
                UpgradesExtra priceData = plus.getData();
                args[0] = priceData == null ? null : priceData.getPrice();
                UpgradesExtra expiryData = plus.getData();
                args[1] = plusSettingFragment.formatDate(expiryData != null ? expiryData.getExpiry() : null);
                value = plusSettingFragment.getString(R.string.helium_plus_subscription_renewing, args);
            } else if (Intrinsics.areEqual(renewing, Boolean.FALSE)) {
                Object[] args = new Object[2];
                UpgradesExtra priceData = plus.getData();
                args[0] = priceData == null ? null : priceData.getPrice();
                UpgradesExtra expiryData = plus.getData();
                args[1] = plusSettingFragment.formatDate(expiryData != null ? expiryData.getExpiry() : null);
                value = plusSettingFragment.getString(R.string.helium_plus_subscription_no_renewing, args);
            } else {
                // An unknown renewal state clears the text instead of leaving a stale one.
                value = "";
            }
            subscriptionInfo.setText(value);
        }
    }
}
