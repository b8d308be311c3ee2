package app.data.repository.impl;

import j.a.b0.Consumer;

import java.util.List;

import m.r.c.Intrinsics;

public final class ListLaunchConsumerQ implements Consumer<List> {
    public final d.a.a0 coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public ListLaunchConsumerQ(d.a.a0 coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
    }

    /**
     * Passes the whole received list, unchecked and possibly empty, to a new
     * NetworkFetchConversationsContinuation through j.a.e0.a.h0 with coroutineScope and d.a.h0.b.
     */
    @Override
    public void accept(List list) {
        d.a.a0 coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        Intrinsics.e(coroutineScope, "$coroutineScope");
        Intrinsics.e(peopleRepositoryImpl, "this$0");
        j.a.e0.a.h0(coroutineScope, d.a.h0.b, null, new NetworkFetchConversationsContinuation(peopleRepositoryImpl, list, null), 2, null);
    }
}
