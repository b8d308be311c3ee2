package app.data.repository.impl;

import app.prefs.store.SmartLockCredentials;

import com.tordatix.helium.datamodel.Me;

import j.a.b0.Function;

import m.r.c.Intrinsics;

import r.m_2;

public final class LocalSettingsMapper implements Function {
    public final AccountRepositoryImpl accountRepository;

    public LocalSettingsMapper(AccountRepositoryImpl accountRepositoryImpl) {
        this.accountRepository = accountRepositoryImpl;
    }

    /**
     * The response is checked but never read; the credentials come from accountStore. name stays
     * null when no Me is saved, and loginId and password are expected to be stored already.
     */
    @Override
    public Object apply(Object obj) {
        m_2 response = (m_2) obj;
        Intrinsics.e(this.accountRepository, "this$0");
        Intrinsics.e(response, "it");
        String name = null;
        Me me = this.accountRepository.accountStore.getMe();
        if (me != null) {
            name = me.getName();
        }
        String loginId = this.accountRepository.accountStore.getLoginId();
        Intrinsics.c(loginId);
        String password = this.accountRepository.accountStore.getPassword();
        Intrinsics.c(password);
        return new SmartLockCredentials(name, loginId, password);
    }
}
