/*
 * Runs an Rx action as a coroutine. Each run calls unblockMemberCoroutine with this user
 * repository and the stored userId in the held scope.
 */
package app.data.repository.impl;

import io.reactivex.functions.Action;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class UserIdCoroutineRunnable implements Action {
    public final CoroutineScope coroutineScope;

    public final UserRepositoryImpl userRepository;

    public final String userId;

    public UserIdCoroutineRunnable(CoroutineScope coroutineScope, UserRepositoryImpl userRepositoryImpl, String str) {
        this.coroutineScope = coroutineScope;
        this.userRepository = userRepositoryImpl;
        this.userId = str;
    }

    /**
     * Hands the captured userId to a new UnblockMemberCoroutine. Unlike the sibling actions, it
     * passes null where they pass Dispatchers.IO, and 3 where they pass 2.
     */
    @Override
    public final void run() {
        CoroutineScope coroutineScope = this.coroutineScope;
        UserRepositoryImpl userRepositoryImpl = this.userRepository;
        String userId = this.userId;
        Objects.requireNonNull(coroutineScope, "$coroutineScope");
        Objects.requireNonNull(userRepositoryImpl, "this$0");
        // A null scope, repository or userId throws NullPointerException here, before launch.
        Objects.requireNonNull(userId, "$userId");
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the dispatcher in
        // coroutineScope's context, or on Dispatchers.Default if that context has none, and not on
        // Dispatchers.IO like the sibling actions.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UnblockMemberCoroutineKt.unblockMemberCoroutine(userRepositoryImpl, userId, continuation));
    }
}
