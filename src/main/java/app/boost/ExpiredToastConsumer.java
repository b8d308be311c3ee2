/*
 * Error handler for the boost flow: whatever the throwable, it shows the long boost-free-expired
 * toast and dismisses the fragment, so every failure leads to the same outcome.
 */
package app.boost;

import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;


public final class ExpiredToastConsumer implements Consumer {
    public final BoostFragment fragment;

    public ExpiredToastConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        Throwable th = (Throwable) obj;
        Toast.makeText(boostFragment.requireContext(), R.string.boost_free_expired, 1).show();
        boostFragment.dismiss();
    }
}
