package app.data.repository.impl;

import com.tordatix.helium.datamodel.Me;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class MeDispatchConsumer implements Consumer<Me> {
    public final AccountRepositoryImpl accountRepository;

    public MeDispatchConsumer(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    /**
     * Only saves the received Me to accountStore. Unlike the repository, the Me is not
     * null-checked here.
     */
    @Override
    public void accept(Me me) {
        AccountRepositoryImpl accountRepositoryImpl = this.accountRepository;
        Intrinsics.e(accountRepositoryImpl, "this$0");
        accountRepositoryImpl.accountStore.saveMe(me);
    }
}
