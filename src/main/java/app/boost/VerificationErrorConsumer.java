/*
 * Error handler that shows a toast with the verification-failed text, a newline and the
 * throwable's localized message; unlike ErrorMessageConsumer it leaves the screen state untouched.
 */
package app.boost;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;


public final class VerificationErrorConsumer implements Consumer {
    public final BoostFragment fragment;

    public VerificationErrorConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        Throwable th = (Throwable) obj;
        boostFragment.showToast2(boostFragment.getString(R.string.product_verification_failed) + ":\n" + th.getLocalizedMessage());
    }
}
