/*
 * Turns each emitted list into a coroutine that runs networkFetchHi with this repository and the
 * list, launched in the held scope on the IO dispatcher.
 */
package app.data.repository.impl;

import io.reactivex.functions.Consumer;

import java.util.List;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ListLaunchConsumerR implements Consumer<List> {
    public final CoroutineScope coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public ListLaunchConsumerR(CoroutineScope coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
    }

    /**
     * Passes the whole received list, unchecked and possibly empty, to a new
     * NetworkFetchHiContinuation through launch on coroutineScope with Dispatchers.IO.
     */
    @Override
    public void accept(List list) {
        CoroutineScope coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        // A missing scope or repository fails here with NullPointerException, so no coroutine is
        // started for that value.
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        Objects.requireNonNull(peopleRepositoryImpl, "this$0");
        // The Job is not kept, so this consumer cannot cancel or await the call; accept returns
        // once the coroutine is scheduled.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> NetworkFetchHiContinuationKt.networkFetchHi(peopleRepositoryImpl, list, continuation));
    }
}
