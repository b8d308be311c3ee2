/*
 * Stores each emitted Me into the account repository's preferences, replacing the one held there.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class MeDispatchConsumer implements Consumer<Me> {
    public final AccountRepositoryImpl accountRepository;

    public MeDispatchConsumer(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    @Override
    public void accept(Me me) {
        AccountRepositoryImpl accountRepositoryImpl = this.accountRepository;
        Objects.requireNonNull(accountRepositoryImpl, "this$0");
        // The Me goes to setMe unchecked, and each new emission overwrites the last.
        accountRepositoryImpl.getPreference().setMe(me);
    }
}
