/*
 * Feeds each emitted people response into coroutines. accept launches a new coroutine in the held
 * scope that runs networkSearch with this repository and the response.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.FetchPeopleResponse;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FetchPeopleConsumerU implements Consumer<FetchPeopleResponse> {
    public final CoroutineScope coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public FetchPeopleConsumerU(CoroutineScope coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
    }

    /**
     * Hands the response and this repository to a new NetworkSearchContinuation through
     * launch on coroutineScope with Dispatchers.IO. FetchPeopleConsumerS sends the same response
     * type to NetworkFetchNearbyContinuation instead.
     */
    @Override
    public void accept(FetchPeopleResponse fetchPeopleResponse) {
        CoroutineScope coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        // Both captured values are checked on every call, and a missing one throws
        // NullPointerException with its label; the response passes unchecked.
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        Objects.requireNonNull(peopleRepositoryImpl, "this$0");
        // The Job from launch is discarded, so nothing here waits on, cancels or learns the result
        // of the search.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> NetworkSearchContinuationKt.networkSearch(peopleRepositoryImpl, fetchPeopleResponse, continuation));
    }
}
