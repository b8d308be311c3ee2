/*
 * Turns each emitted User into a coroutine. accept launches networkFetchUserContinuation with this
 * user repository and that user in the held scope, on the IO dispatcher.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.User;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserLaunchConsumer implements Consumer<User> {
    public final CoroutineScope coroutineScope;

    public final UserRepositoryImpl userRepository;

    public UserLaunchConsumer(CoroutineScope coroutineScope, UserRepositoryImpl userRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.userRepository = userRepositoryImpl;
    }

    /**
     * Does no work on the user itself. It hands the user and this repository to a new
     * NetworkFetchUserContinuation, passed to launch on coroutineScope with Dispatchers.IO.
     */
    @Override
    public void accept(User user) {
        CoroutineScope coroutineScope = this.coroutineScope;
        UserRepositoryImpl userRepositoryImpl = this.userRepository;
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        // Only the captured scope and repository are checked; the user passes unchecked.
        Objects.requireNonNull(userRepositoryImpl, "this$0");
        // The Job is dropped and accept returns once the coroutine is scheduled, so the fetch runs
        // after it.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> NetworkFetchUserContinuationKt.networkFetchUserContinuation(userRepositoryImpl, user, continuation));
    }
}
