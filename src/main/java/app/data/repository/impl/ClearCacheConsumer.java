/*
 * Ignores the emitted credentials. For each value it wipes this account repository's local store
 * through its DAO and then clears its preferences.
 */
package app.data.repository.impl;

import app.prefs.store.SmartLockCredentials;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ClearCacheConsumer implements Consumer<SmartLockCredentials> {
    public final AccountRepositoryImpl accountRepository;

    public ClearCacheConsumer(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    @Override
    public void accept(SmartLockCredentials smartLockCredentials) {
        AccountRepositoryImpl accountRepositoryImpl = this.accountRepository;
        Objects.requireNonNull(accountRepositoryImpl, "this$0");
        // The DAO step runs first, so if execute throws, the preferences are left as they were.
        accountRepositoryImpl.getLocalDao().execute();
        accountRepositoryImpl.getPreference().clear();
    }
}
