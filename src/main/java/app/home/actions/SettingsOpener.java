/*
 * Starts SettingsActivity from HomeFragment each time the subscribed stream emits, ignoring the
 * emitted value.
 */
package app.home.actions;

import android.content.Intent;

import com.tordatix.helium.settings.SettingsActivity;

public final class SettingsOpener implements io.reactivex.functions.Consumer {
    public final HomeFragment owner;

    @Override
    public final void accept(Object it) {
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached,
        // so emissions must arrive while it is.
        owner.startActivity(new Intent(owner.getContext(), SettingsActivity.class));
    }

    public SettingsOpener(HomeFragment owner) {
        this.owner = owner;
    }
}
