package app.data.repository.impl;

import com.tordatix.helium.datamodel.FetchPeopleResponse;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class FetchPeopleConsumerS implements Consumer<FetchPeopleResponse> {
    public final d.a.a0 coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public FetchPeopleConsumerS(d.a.a0 coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
    }

    /**
     * Hands the response and this repository to a new NetworkFetchNearbyContinuation through
     * j.a.e0.a.h0 with coroutineScope and d.a.h0.b. FetchPeopleConsumerU sends the same response
     * type to NetworkSearchContinuation instead.
     */
    @Override
    public void accept(FetchPeopleResponse fetchPeopleResponse) {
        d.a.a0 coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        Intrinsics.e(coroutineScope, "$coroutineScope");
        Intrinsics.e(peopleRepositoryImpl, "this$0");
        j.a.e0.a.h0(coroutineScope, d.a.h0.b, null, new NetworkFetchNearbyContinuation(peopleRepositoryImpl, fetchPeopleResponse, null), 2, null);
    }
}
