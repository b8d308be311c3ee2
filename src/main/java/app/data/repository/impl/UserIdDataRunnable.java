/*
 * Runs an Rx action as a coroutine. Each run calls removeMemberContinuation with this user
 * repository and the stored userId, in the held scope on the IO dispatcher.
 */
package app.data.repository.impl;

import io.reactivex.functions.Action;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserIdDataRunnable implements Action {
    public final CoroutineScope coroutineScope;

    public final UserRepositoryImpl userRepository;

    public final String userId;

    public UserIdDataRunnable(CoroutineScope coroutineScope, UserRepositoryImpl userRepositoryImpl, String str) {
        this.coroutineScope = coroutineScope;
        this.userRepository = userRepositoryImpl;
        this.userId = str;
    }

    /**
     * Uses the userId fixed at construction. Each run hands it to a new RemoveMemberContinuation
     * through launch on coroutineScope with Dispatchers.IO.
     */
    @Override
    public final void run() {
        CoroutineScope coroutineScope = this.coroutineScope;
        UserRepositoryImpl userRepositoryImpl = this.userRepository;
        String userId = this.userId;
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        Objects.requireNonNull(userRepositoryImpl, "this$0");
        // The null checks run on every call, so a missing userId throws NullPointerException
        // before launching.
        Objects.requireNonNull(userId, "$userId");
        // launch returns at once and the Job is not kept, so run reports neither success nor
        // failure of the removal.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> RemoveMemberContinuationKt.removeMemberContinuation(userRepositoryImpl, userId, continuation));
    }
}
