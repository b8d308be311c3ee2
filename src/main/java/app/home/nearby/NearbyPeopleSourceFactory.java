/*
 * Rx transformer that joins the repository's local nearby-people stream with the upstream stream
 * it is applied to. PeopleMerger combines the latest value from each. The local stream is built
 * with the view model's coroutine scope and a null first argument to observeNearby.
 */
package app.home.nearby;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class NearbyPeopleSourceFactory implements ObservableTransformer {

    public final NearbyPeopleViewModel owner;

    public NearbyPeopleSourceFactory(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final ObservableSource apply(Observable nearbyPeopleListSub) {
        NearbyPeopleViewModel owner = this.owner;
        Objects.requireNonNull(owner, "this$0");
        Objects.requireNonNull(nearbyPeopleListSub, "nearbyPeopleListSub");
        io.reactivex.Flowable localNearby = owner.getPeopleRepository().observeNearby(null, androidx.lifecycle.ViewModelKt.getViewModelScope(owner));
        Objects.requireNonNull(localNearby);
        // Work on the local stream is subscribed on the io scheduler and delivered on the
        // main-thread scheduler. distinctUntilChanged drops a local value that equals the one
        // before it, so an unchanged local result does not cause another merge.
        Observable nearbyObservable = localNearby.toObservable().subscribeOn(owner.getRxSchedulerProvider().io2()).observeOn(owner.getRxSchedulerProvider().mainThread2()).distinctUntilChanged();
        Objects.requireNonNull(nearbyObservable, "peopleRepository.localFetchNearby(coroutineScope = viewModelScope)\n                            .toObservable()\n                            .subscribeOn(rxSchedulerProvider.io())\n                            .observeOn(rxSchedulerProvider.ui())\n                            .distinctUntilChanged()");
        // PeopleMerger gets the local value first and the upstream value second, in the same order
        // as the combineLatest arguments.
        PeopleMerger merger = new PeopleMerger();
        // Emits when either source does, once both have a value, so a local result that arrives
        // before nearbyPeopleListSub's first value is shown when that value comes.
        Observable combined = Observable.combineLatest(nearbyObservable, nearbyPeopleListSub, merger);
        Objects.requireNonNull(combined, "withLatestFrom(other, Bi\u2026 combiner.invoke(t, u) })");
        return combined;
    }
}
