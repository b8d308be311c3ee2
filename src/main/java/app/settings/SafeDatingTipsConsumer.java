/*
 * Opens the safe dating tips web page in a browser view whenever an event arrives, ignoring the
 * emitted value. The page address comes from a string resource.
 */
package app.settings;

import androidx.core.content.ContextCompat;

import java.util.Objects;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class SafeDatingTipsConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        // Opens the tips page in a Custom Tab
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // Custom Tabs-capable browsers check that the session extra is present, so the key is
        // added even with a null binder, which ties no session to the tab.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        // Lets the link open as an Instant App when one is available.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // getContext returns null once the fragment is detached.
        Context context = this$0.getContext();
        String url = this$0.getString(R.string.url_safe_dating_tips);
        intent.setData(Uri.parse(url));
        ContextCompat.startActivity(context, intent, null);
    }

    public SafeDatingTipsConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
