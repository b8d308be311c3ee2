/*
 * Opens the terms-of-service URL from string resources with a VIEW intent that carries Custom Tabs
 * extras, so a browser that supports them can show the page as a custom tab.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordatix.helium.R;

import androidx.core.content.ContextCompat;
import io.reactivex.functions.Consumer;

public final class OpenTermsOfServiceConsumer implements Consumer {
    public final SettingsFragment fragment;

    public OpenTermsOfServiceConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignore) {
        // Custom tab intent without a session
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // The SESSION key being present, even with a null binder, is what marks the intent as a
        // custom tab request when there is no session.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // getContext is read here without a null check, so the fragment must be attached.
        Context context = fragment.getContext();
        intent.setData(Uri.parse(fragment.getString(R.string.url_terms_of_service)));
        // startActivity throws ActivityNotFoundException if no installed app handles the URL.
        ContextCompat.startActivity(context, intent, null);
    }
}
