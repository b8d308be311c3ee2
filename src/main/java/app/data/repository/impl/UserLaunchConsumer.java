package app.data.repository.impl;

import com.tordatix.helium.datamodel.User;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class UserLaunchConsumer implements Consumer<User> {
    public final d.a.a0 coroutineScope;

    public final UserRepositoryImpl userRepository;

    public UserLaunchConsumer(d.a.a0 coroutineScope, UserRepositoryImpl userRepositoryImpl) {
        this.coroutineScope = coroutineScope;
        this.userRepository = userRepositoryImpl;
    }

    /**
     * Does no work on the user itself. It hands the user and this repository to a new
     * NetworkFetchUserContinuation, passed to j.a.e0.a.h0 with coroutineScope and d.a.h0.b.
     */
    @Override
    public void accept(User user) {
        d.a.a0 coroutineScope = this.coroutineScope;
        UserRepositoryImpl userRepositoryImpl = this.userRepository;
        Intrinsics.e(coroutineScope, "$coroutineScope");
        Intrinsics.e(userRepositoryImpl, "this$0");
        j.a.e0.a.h0(coroutineScope, d.a.h0.b, null, new NetworkFetchUserContinuation(userRepositoryImpl, user, null), 2, null);
    }
}
