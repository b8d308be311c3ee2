/*
 * Maps a response, whose content is not read, to SmartLockCredentials built from stored
 * preferences: the saved Me's name, the token and the getPrivateRasKey value.
 */
package app.data.repository.impl;

import app.prefs.store.SmartLockCredentials;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Function;

import java.util.Objects;

import retrofit2.Response;

public final class LocalSettingsMapper implements Function {
    public final AccountRepositoryImpl accountRepository;

    public LocalSettingsMapper(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        Objects.requireNonNull(this.accountRepository, "this$0");
        Objects.requireNonNull(response, "it");
        String name = null;
        Me me = this.accountRepository.getPreference().getMe();
        // With no stored Me, the name stays null and is passed on as null.
        if (me != null) {
            name = me.getName();
        }
        String loginId = this.accountRepository.getPreference().getToken();
        // Unlike the name, the token and the key are required; either one missing throws
        // NullPointerException and fails the mapping.
        Objects.requireNonNull(loginId);
        String password = this.accountRepository.getPreference().getPrivateRasKey();
        Objects.requireNonNull(password);
        return new SmartLockCredentials(name, loginId, password);
    }
}
