package app.chat.group;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Turns an upstream stream into travel button clicks, each combined with that stream's latest
 * value.
 */
public final class TravelClickTransformer implements ObservableTransformer {
    public final GroupsListFragment fragment;

    @Override
    public final ObservableSource apply(Observable travelObservable) {
        GroupsListFragment groupsListFragment = this.fragment;
        KProperty<Object>[] properties = GroupsListFragment.bindingProperties;
        Intrinsics.e(groupsListFragment, "this$0");
        Intrinsics.e(travelObservable, "_trvlObs");
        Observable clicks = b.k.a.f.a.h(groupsListFragment.getBinding2().btnTravel);
        Intrinsics.d(clicks, "clicks(binding.btnTravel)");
        // each travel button click is paired with the latest upstream value
        TravelClickCombiner combiner = new TravelClickCombiner<>();
        // Clicks that arrive before travelObservable has emitted are dropped, because
        // withLatestFrom needs a value from it first. Upstream values alone emit nothing.
        ObservableWithLatestFrom withLatestFrom = new ObservableWithLatestFrom<>(clicks, combiner, travelObservable);
        Intrinsics.b(withLatestFrom, "withLatestFrom(other, Bi\u2026 combiner.invoke(t, u) })");
        return withLatestFrom;
    }

    public TravelClickTransformer(GroupsListFragment fragment) {
        this.fragment = fragment;
    }
}
