package app.boost;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Click handler that closes the boost fragment; the clicked view is ignored.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BoostFragment fragment;

    public DismissClickListener(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void onClick(View view) {
        BoostFragment boostFragment = this.fragment;
        KProperty[] kPropertyArr = BoostFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        boostFragment.dismiss();
    }
}
