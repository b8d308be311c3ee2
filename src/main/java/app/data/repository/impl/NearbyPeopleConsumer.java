/*
 * Turns each emitted nearby value into a coroutine. accept launches getRandomPerson with this
 * repository and that value in the held scope, on the IO dispatcher.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.People;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NearbyPeopleConsumer implements Consumer<People.Nearby> {
    public final CoroutineScope coroutineScope;

    public final PeopleRepositoryImpl peopleRepository;

    public NearbyPeopleConsumer(CoroutineScope coroutineScope, PeopleRepositoryImpl peopleRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.peopleRepository = peopleRepositoryImpl;
    }

    /**
     * Passes the received nearby value and this repository to a new GetRandomPersonContinuation,
     * through launch on coroutineScope with Dispatchers.IO. nearby itself is not null-checked.
     */
    @Override
    public void accept(People.Nearby nearby) {
        CoroutineScope coroutineScope = this.coroutineScope;
        PeopleRepositoryImpl peopleRepositoryImpl = this.peopleRepository;
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        // Only the captured scope and repository are checked; either one null throws
        // NullPointerException and nothing is launched.
        Objects.requireNonNull(peopleRepositoryImpl, "this$0");
        // accept returns once the coroutine is scheduled. The Job is dropped, so its outcome
        // surfaces through the scope.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> GetRandomPersonContinuationKt.getRandomPerson(peopleRepositoryImpl, nearby, continuation));
    }
}
