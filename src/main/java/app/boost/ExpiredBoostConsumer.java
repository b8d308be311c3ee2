/*
 * On any emission, ignoring its value, switches the boost fragment to its success view with the
 * fixed label "24 hours", the same text AcknowledgeResultConsumer uses after a successful result.
 */
package app.boost;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class ExpiredBoostConsumer implements Consumer {
    public final BoostFragment fragment;

    public ExpiredBoostConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        boostFragment.showBoostSuccess("24 hours");
    }
}
