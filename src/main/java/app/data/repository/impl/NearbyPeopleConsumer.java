package app.data.repository.impl;

import com.tordatix.helium.datamodel.People;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class NearbyPeopleConsumer implements Consumer<People.Nearby> {
    public final d.a.a0 coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public NearbyPeopleConsumer(d.a.a0 coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
    }

    /**
     * Passes the received nearby value and this repository to a new GetRandomPersonContinuation,
     * through j.a.e0.a.h0 with coroutineScope and d.a.h0.b. nearby itself is not null-checked.
     */
    @Override
    public void accept(People.Nearby nearby) {
        d.a.a0 coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        Intrinsics.e(coroutineScope, "$coroutineScope");
        Intrinsics.e(peopleRepositoryImpl, "this$0");
        j.a.e0.a.h0(coroutineScope, d.a.h0.b, null, new GetRandomPersonContinuation(peopleRepositoryImpl, nearby, null), 2, null);
    }
}
