package app.data.repository.impl;

import com.tordatix.helium.datamodel.LocalSetting;

import j.a.b_2;
import j.a.c0.e.a.a.a_2;
import j.a.d_2;

import m.r.c.Intrinsics;

public final class LocalSettingCompletable implements d_2 {
    public final SettingsRepositoryImpl settingsRepository;
    public final LocalSetting setting;

    public LocalSettingCompletable(SettingsRepositoryImpl settingsRepositoryImpl, LocalSetting localSetting) {
        this.settingsRepository = settingsRepositoryImpl;
        this.setting = localSetting;
    }

    /**
     * Saves the setting synchronously before signalling the emitter. If saveSetting throws, a() is
     * never called, so completion is signalled only after a successful save.
     */
    @Override
    public final void a(b_2 emitter) {
        SettingsRepositoryImpl settingsRepositoryImpl = this.settingsRepository;
        LocalSetting localSetting = this.setting;
        Intrinsics.e(settingsRepositoryImpl, "this$0");
        Intrinsics.e(localSetting, "$setting");
        Intrinsics.e(emitter, "e");
        settingsRepositoryImpl.settingsStore.saveSetting(localSetting);
        ((a_2) emitter).a();
    }
}
