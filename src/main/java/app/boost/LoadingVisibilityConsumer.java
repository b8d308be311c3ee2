/*
 * Maps a Boolean stream onto the boost progress bar.
 */
package app.boost;

import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;


public final class LoadingVisibilityConsumer implements Consumer {
    public final BoostFragment fragment;

    public LoadingVisibilityConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        View progressBar = boostFragment.getBinding().progress;
        // True gives VISIBLE (0) and false gives GONE (8), so a hidden spinner also takes no
        // layout space; a null value fails at unboxing.
        int i = booleanValue ? 0 : 8;
        progressBar.setVisibility(i);
    }
}
