/*
 * On any emission, opens the privacy policy URL from string resources with a VIEW intent started
 * from the settings fragment's context.
 */
package app.settings;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class PrivacyPolicyLauncher implements Consumer {
    public final SettingsFragment fragment;

    public PrivacyPolicyLauncher(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Opens the privacy policy as a custom tab
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // Adding the session extra, even with a null binder, marks the intent as a Custom Tabs
        // intent for browsers that support it; other browsers treat it as a plain VIEW intent.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Context context = fragment.getContext();
        intent.setData(Uri.parse(fragment.getString(R.string.url_privacy_policy)));
        ContextCompat.startActivity(context, intent, null);
    }
}
