package app.home.nearby;

import java.util.Objects;

import j.a.Observable;
import j.a.ObservableSource;
import j.a.ObservableTransformer;
import j.a.c0.e.d.ObservableWithLatestFrom;
import m.r.c.Intrinsics;

/**
 * Merges the locally stored nearby list with the latest value of nearbyPeopleListSub using
 * PeopleMerger.
 */
public final class NearbyPeopleSourceFactory implements ObservableTransformer {

    public final NearbyPeopleViewModel owner;

    public NearbyPeopleSourceFactory(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final ObservableSource a(Observable nearbyPeopleListSub) {
        NearbyPeopleViewModel owner = this.owner;
        Intrinsics.e(owner, "this$0");
        Intrinsics.e(nearbyPeopleListSub, "nearbyPeopleListSub");
        j.a.g_2 localNearby = owner.peopleRepository.localFetchNearby(null, f.i.b.f_2.D(owner));
        Objects.requireNonNull(localNearby);
        // Work runs on the io scheduler and results arrive on ui; distinctUntilChanged drops
        // consecutive equal local results.
        Observable nearbyObservable = new j.a.c0.e.d.t<>(localNearby).subscribeOn(owner.rxSchedulerProvider.io()).observeOn(owner.rxSchedulerProvider.ui()).distinctUntilChanged();
        Intrinsics.d(nearbyObservable, "peopleRepository.localFetchNearby(coroutineScope = viewModelScope)\n                            .toObservable()\n                            .subscribeOn(rxSchedulerProvider.io())\n                            .observeOn(rxSchedulerProvider.ui())\n                            .distinctUntilChanged()");
        PeopleMerger merger = new PeopleMerger();
        // Emits only when the local source does; local results arriving before
        // nearbyPeopleListSub's first value are dropped.
        ObservableWithLatestFrom combined = new ObservableWithLatestFrom<>(nearbyObservable, merger, nearbyPeopleListSub);
        Intrinsics.b(combined, "withLatestFrom(other, Bi\u2026 combiner.invoke(t, u) })");
        return combined;
    }
}
