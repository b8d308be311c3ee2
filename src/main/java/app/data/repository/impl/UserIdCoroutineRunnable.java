package app.data.repository.impl;

import j.a.b0.Action;

import m.r.c.Intrinsics;

public final class UserIdCoroutineRunnable implements Action {
    public final d.a.a0 coroutineScope;

    public final UserRepositoryImpl userRepository;

    public final String userId;

    public UserIdCoroutineRunnable(d.a.a0 coroutineScope, UserRepositoryImpl userRepositoryImpl, String str) {
        this.coroutineScope = coroutineScope;
        this.userRepository = userRepositoryImpl;
        this.userId = str;
    }

    /**
     * Hands the captured userId to a new UnblockMemberCoroutine. Unlike the sibling actions, it
     * passes null where they pass d.a.h0.b, and 3 where they pass 2.
     */
    @Override
    public final void run() {
        d.a.a0 coroutineScope = this.coroutineScope;
        UserRepositoryImpl userRepositoryImpl = this.userRepository;
        String userId = this.userId;
        Intrinsics.e(coroutineScope, "$coroutineScope");
        Intrinsics.e(userRepositoryImpl, "this$0");
        Intrinsics.e(userId, "$userId");
        j.a.e0.a.h0(coroutineScope, null, null, new UnblockMemberCoroutine(userRepositoryImpl, userId, null), 3, null);
    }
}
