/*
 * For each emission, whatever its value, starts a VIEW intent from the owning
 * HeliumPlusSettingFragment for the manage-subscription URI held in string resources.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class ManageSubscriptionClickListener implements Consumer {
    public final HeliumPlusSettingFragment fragment;

    public ManageSubscriptionClickListener(HeliumPlusSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        HeliumPlusSettingFragment plusSettingFragment = this.fragment;
        HeliumPlusSettingFragment.Companion companion = HeliumPlusSettingFragment.Companion;
        // startActivity throws ActivityNotFoundException when no installed app handles the URI,
        // and nothing here catches it.
        plusSettingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(plusSettingFragment.getString(R.string.manage_subscription_uri))));
    }
}
