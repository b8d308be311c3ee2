/*
 * Runs an Rx action as a coroutine. run launches, in the held scope on the IO dispatcher, a call
 * to removeHiPeople with this repository and the stored id.
 */
package app.data.repository.impl;

import io.reactivex.functions.Action;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NearbyIdCompletionRunnable implements Action {
    public final CoroutineScope coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public final String id;

    public NearbyIdCompletionRunnable(CoroutineScope coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl, String str) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
        this.id = str;
    }

    /**
     * Uses the id fixed at construction. Each run hands it to a new RemoveHiPeopleContinuation
     * through launch on coroutineScope with Dispatchers.IO, so repeated runs repeat the call.
     */
    @Override
    public final void run() {
        CoroutineScope coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        String id = this.id;
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        Objects.requireNonNull(peopleRepositoryImpl, "this$0");
        // The id is checked on every run; a null id fails with NullPointerException before any
        // coroutine starts.
        Objects.requireNonNull(id, "$id");
        // run returns once the coroutine is scheduled and drops its Job, so it neither waits for
        // nor reports how removeHiPeople ends.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> RemoveHiPeopleContinuationKt.removeHiPeople(peopleRepositoryImpl, id, continuation));
    }
}
