/*
 * Shows each emitted string as a toast through showToast2, then has the fragment recompute its
 * state with updateState; a value that is not a String fails the cast.
 */
package app.boost;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;


public final class ErrorMessageConsumer implements Consumer {
    public final BoostFragment fragment;

    public ErrorMessageConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        String str = (String) obj;
        boostFragment.showToast2(str);
        boostFragment.updateState();
    }
}
