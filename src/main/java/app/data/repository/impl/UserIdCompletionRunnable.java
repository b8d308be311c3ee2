package app.data.repository.impl;

import j.a.b0.Action;

import m.r.c.Intrinsics;

public final class UserIdCompletionRunnable implements Action {
    public final d.a.a0 coroutineScope;

    public final UserRepositoryImpl userRepository;

    public final String userId;

    public UserIdCompletionRunnable(d.a.a0 coroutineScope, UserRepositoryImpl userRepositoryImpl, String str) {
        this.coroutineScope = coroutineScope;
        this.userRepository = userRepositoryImpl;
        this.userId = str;
    }

    /**
     * Uses the userId captured at construction, not an emitted value. Each run hands it to a new
     * BlockMemberContinuation through j.a.e0.a.h0 with coroutineScope and d.a.h0.b.
     */
    @Override
    public final void run() {
        d.a.a0 coroutineScope = this.coroutineScope;
        UserRepositoryImpl userRepositoryImpl = this.userRepository;
        String userId = this.userId;
        Intrinsics.e(coroutineScope, "$coroutineScope");
        Intrinsics.e(userRepositoryImpl, "this$0");
        Intrinsics.e(userId, "$userId");
        j.a.e0.a.h0(coroutineScope, d.a.h0.b, null, new BlockMemberContinuation(userRepositoryImpl, userId, null), 2, null);
    }
}
