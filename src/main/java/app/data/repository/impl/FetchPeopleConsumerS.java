/*
 * Bridges an Rx stream into coroutines. Each emitted people response starts a new coroutine in the
 * held scope, and that coroutine calls networkFetchNearby with this repository and the response.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.FetchPeopleResponse;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FetchPeopleConsumerS implements Consumer<FetchPeopleResponse> {
    public final CoroutineScope coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public FetchPeopleConsumerS(CoroutineScope coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
    }

    /**
     * Hands the response and this repository to a new NetworkFetchNearbyContinuation through
     * launch on coroutineScope with Dispatchers.IO. FetchPeopleConsumerU sends the same response
     * type to NetworkSearchContinuation instead.
     */
    @Override
    public void accept(FetchPeopleResponse fetchPeopleResponse) {
        CoroutineScope coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        // A consumer built with a null scope or repository throws NullPointerException here on
        // each value; the response itself is not checked.
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        Objects.requireNonNull(peopleRepositoryImpl, "this$0");
        // launch returns at once and its Job is dropped, so accept neither waits for nor sees how
        // the fetch ends.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> NetworkFetchNearbyContinuationKt.networkFetchNearby(peopleRepositoryImpl, fetchPeopleResponse, continuation));
    }
}
