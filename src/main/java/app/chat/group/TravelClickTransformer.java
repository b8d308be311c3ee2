/*
 * RxJava transformer that replaces the upstream with clicks on the travel button. Each click is
 * combined through TravelClickCombiner with the most recent upstream value. Upstream values on
 * their own emit nothing, and each click emits one combined item.
 */
package app.chat.group;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.jakewharton.rxbinding2.view.RxView;
import java.util.Objects;

public final class TravelClickTransformer implements ObservableTransformer {
    public final GroupsListFragment fragment;

    @Override
    public final ObservableSource apply(Observable travelObservable) {
        GroupsListFragment groupsListFragment = this.fragment;
        Objects.requireNonNull(groupsListFragment, "this$0");
        Objects.requireNonNull(travelObservable, "_trvlObs");
        Observable<Object> clicks = RxView.clicks(groupsListFragment.getBinding().btnTravel);
        Objects.requireNonNull(clicks, "clicks(binding.btnTravel)");
        // each travel button click is paired with the latest upstream value
        TravelClickCombiner combiner = new TravelClickCombiner<>();
        // Clicks that arrive before the upstream has emitted anything are dropped by
        // withLatestFrom. Later clicks reuse the latest value until a new one arrives.
        Observable withLatestFrom = clicks.withLatestFrom(travelObservable, combiner);
        Objects.requireNonNull(withLatestFrom, "withLatestFrom(other, Bi\u2026 combiner.invoke(t, u) })");
        return withLatestFrom;
    }

    public TravelClickTransformer(GroupsListFragment fragment) {
        this.fragment = fragment;
    }
}
