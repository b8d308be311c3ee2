package app.data.repository.impl;

import com.tordatix.helium.datamodel.RegistrationResponse;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class RegistrationTokenConsumer implements Consumer<RegistrationResponse> {
    public final AccountRepositoryImpl accountRepository;

    public RegistrationTokenConsumer(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    /**
     * Only the token from the response is kept. registrationResponse is dereferenced without a
     * check, so a null response fails before anything is saved.
     */
    @Override
    public void accept(RegistrationResponse registrationResponse) {
        AccountRepositoryImpl accountRepositoryImpl = this.accountRepository;
        Intrinsics.e(accountRepositoryImpl, "this$0");
        accountRepositoryImpl.accountStore.saveToken(registrationResponse.getToken());
    }
}
