/*
 * Passes the product carried by each ProductInfoEvent, which SkuDetailsListener posts after a
 * successful details query, to the view model's onProductQueried with null as the second argument.
 */
package app.boost;

import java.util.Objects;
import app.event.model.ProductInfoEvent;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class ProductErrorConsumer implements Consumer {
    public final BoostFragment fragment;

    public ProductErrorConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        ProductInfoEvent productInfoEvent = (ProductInfoEvent) obj;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        boostFragment.getViewModel().getInputs().onProductQueried(productInfoEvent.getProduct(), null);
    }
}
