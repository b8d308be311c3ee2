/*
 * Runs an Rx action as a coroutine. Each run calls blockMemberContinuation with this user
 * repository and the stored userId, launched in the held scope on the IO dispatcher.
 */
package app.data.repository.impl;

import io.reactivex.functions.Action;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserIdCompletionRunnable implements Action {
    public final CoroutineScope coroutineScope;

    public final UserRepositoryImpl userRepository;

    public final String userId;

    public UserIdCompletionRunnable(CoroutineScope coroutineScope, UserRepositoryImpl userRepositoryImpl, String str) {
        this.coroutineScope = coroutineScope;
        this.userRepository = userRepositoryImpl;
        this.userId = str;
    }

    /**
     * Uses the userId captured at construction, not an emitted value. Each run hands it to a new
     * BlockMemberContinuation through launch on coroutineScope with Dispatchers.IO.
     */
    @Override
    public final void run() {
        CoroutineScope coroutineScope = this.coroutineScope;
        UserRepositoryImpl userRepositoryImpl = this.userRepository;
        String userId = this.userId;
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        Objects.requireNonNull(userRepositoryImpl, "this$0");
        // Every run rechecks the captured values; a null userId throws NullPointerException and
        // nothing is launched.
        Objects.requireNonNull(userId, "$userId");
        // The Job is dropped, so run returns before the block call finishes and cannot report a
        // failure.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> BlockMemberContinuationKt.blockMemberContinuation(userRepositoryImpl, userId, continuation));
    }
}
