/*
 * Rebuilds the incoming profile stream into one driven by the view model's free-boost availability
 * results: each availability emission is combined, through FreeBoostCombiner, with the latest
 * value of the incoming stream.
 */
package app.boost;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FreeBoostTransformer implements ObservableTransformer {
    public final BoostFragment fragment;

    public FreeBoostTransformer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final ObservableSource apply(Observable observable) {
        BoostFragment boostFragment = this.fragment;
        KProperty[] kPropertyArr = BoostFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        Intrinsics.checkNotNullParameter(observable, "fnMe");
        Flowable successFetchFreeBoostAvailability = boostFragment.getViewModel().outputs.successFetchFreeBoostAvailability();
        Objects.requireNonNull(successFetchFreeBoostAvailability);
        // The Flowable is wrapped as an Observable so it can serve as the source of the
        // with-latest-from operator.
        ObservableFromPublisher freeBoostObservable = new ObservableFromPublisher<>(successFetchFreeBoostAvailability);
        Intrinsics.checkNotNullExpressionValue(freeBoostObservable, "viewModel.outputs.successFetchFreeBoostAvailability()\n                            .toObservable()");
        FreeBoostCombiner combiner = new FreeBoostCombiner<>();
        // Availability emissions are dropped until the incoming stream has emitted at least once,
        // and incoming values on their own never produce output.
        return new ObservableWithLatestFrom<>(freeBoostObservable, combiner, observable);
    }
}
