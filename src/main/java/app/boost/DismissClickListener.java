/*
 * Click handler that dismisses the boost fragment it was built with; the fragment reference is
 * held for as long as a view keeps this listener.
 */
package app.boost;

import java.util.Objects;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class DismissClickListener implements View.OnClickListener {
    public final BoostFragment fragment;

    public DismissClickListener(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void onClick(View view) {
        BoostFragment boostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        boostFragment.dismiss();
    }
}
