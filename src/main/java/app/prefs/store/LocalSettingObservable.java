package app.prefs.store;

import com.tordatix.helium.datamodel.LocalSetting;

import j.a.o_2;
import j.a.p_2;

import m.r.c.s_2;

public final class LocalSettingObservable implements p_2 {
    public final s_2 holder;

    public final SharedPrefsStore repository;

    public LocalSettingObservable(s_2 holder, SharedPrefsStore repository) {
        this.holder = holder;
        this.repository = repository;
    }

    @Override
    public final void a(o_2 e) {
        // Each subscriber gets its own listener, bound to its emitter.
        LocalSettingsPrefListener newSettingsListener = new LocalSettingsPrefListener(repository, e);
        // Kept in holder.f for the matching unregister action.
        holder.f = newSettingsListener;
        repository.prefs.registerOnSharedPreferenceChangeListener(newSettingsListener);
        // Unlike Me and location, this value is emitted without a null check.
        LocalSetting localSetting = repository.getLocalSetting();
        ((j.a.c0.e.d.h_2.a)e).d(localSetting);
    }
}
