package app.boost;

import app.event.model.ProductInfoEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Passes each ProductInfoEvent's product to the view model's showError with a null message.
 */
public final class ProductErrorConsumer implements Consumer {
    public final BoostFragment fragment;

    public ProductErrorConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        ProductInfoEvent productInfoEvent = (ProductInfoEvent) obj;
        KProperty[] kPropertyArr = BoostFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        boostFragment.getViewModel().inputs.showError(productInfoEvent.product, null);
    }
}
