package app.data.repository.impl;

import app.prefs.store.SmartLockCredentials;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class ClearCacheConsumer implements Consumer<SmartLockCredentials> {
    public final AccountRepositoryImpl accountRepository;

    public ClearCacheConsumer(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    /**
     * The credentials argument is not used. Each call resets the repository cache first and then
     * clears accountStore.
     */
    @Override
    public void accept(SmartLockCredentials smartLockCredentials) {
        AccountRepositoryImpl accountRepositoryImpl = this.accountRepository;
        Intrinsics.e(accountRepositoryImpl, "this$0");
        accountRepositoryImpl.cache.reset();
        accountRepositoryImpl.accountStore.clear();
    }
}
