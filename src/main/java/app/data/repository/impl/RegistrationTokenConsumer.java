/*
 * Saves the token of each registration response into the account repository's preferences,
 * replacing the previous one.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.RegistrationResponse;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class RegistrationTokenConsumer implements Consumer<RegistrationResponse> {
    public final AccountRepositoryImpl accountRepository;

    public RegistrationTokenConsumer(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    @Override
    public void accept(RegistrationResponse registrationResponse) {
        AccountRepositoryImpl accountRepositoryImpl = this.accountRepository;
        Objects.requireNonNull(accountRepositoryImpl, "this$0");
        // The response is read without a check, so a null response throws NullPointerException;
        // the token goes to setToken as it is.
        accountRepositoryImpl.getPreference().setToken(registrationResponse.getToken());
    }
}
