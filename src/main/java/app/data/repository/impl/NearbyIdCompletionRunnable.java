package app.data.repository.impl;

import j.a.b0.Action;

import m.r.c.Intrinsics;

public final class NearbyIdCompletionRunnable implements Action {
    public final d.a.a0 coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public final String id;

    public NearbyIdCompletionRunnable(d.a.a0 coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl, String str) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
        this.id = str;
    }

    /**
     * Uses the id fixed at construction. Each run hands it to a new RemoveHiPeopleContinuation
     * through j.a.e0.a.h0 with coroutineScope and d.a.h0.b, so repeated runs repeat the call.
     */
    @Override
    public final void run() {
        d.a.a0 coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        String id = this.id;
        Intrinsics.e(coroutineScope, "$coroutineScope");
        Intrinsics.e(peopleRepositoryImpl, "this$0");
        Intrinsics.e(id, "$id");
        j.a.e0.a.h0(coroutineScope, d.a.h0.b, null, new RemoveHiPeopleContinuation(peopleRepositoryImpl, id, null), 2, null);
    }
}
