/*
 * Asks the view model to apply a boost upgrade whenever the observed stream emits, ignoring the
 * emitted value.
 */
package app.boost;

import java.util.Objects;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class BoostUpgradeConsumer implements Consumer {
    public final BoostFragment fragment;

    public BoostUpgradeConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        // Beyond the empty first argument only the name, the boost label, is set, and the request
        // goes out with false as its second argument.
        Upgrade upgrade = new Upgrade("", null, null, 0L, UpgradeType.BOOST.getLabel(), null);
        boostFragment.getViewModel().getInputs().onUpgradeRequested(upgrade, false);
    }
}
