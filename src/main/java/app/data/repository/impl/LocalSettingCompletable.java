/*
 * Serves as a Completable source. Each subscription writes the held LocalSetting into the settings
 * repository's preferences and then signals completion.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.LocalSetting;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Objects;

public final class LocalSettingCompletable implements CompletableOnSubscribe {
    public final SettingsRepositoryImpl settingsRepository;
    public final LocalSetting setting;

    public LocalSettingCompletable(SettingsRepositoryImpl settingsRepositoryImpl, LocalSetting localSetting) {
        this.settingsRepository = settingsRepositoryImpl;
        this.setting = localSetting;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        SettingsRepositoryImpl settingsRepositoryImpl = this.settingsRepository;
        LocalSetting localSetting = this.setting;
        Objects.requireNonNull(settingsRepositoryImpl, "this$0");
        Objects.requireNonNull(localSetting, "$setting");
        // All three checks run before the write, so a null setting or emitter stores nothing.
        Objects.requireNonNull(emitter, "e");
        settingsRepositoryImpl.getPreference().setLocalSettings(localSetting);
        // onComplete is reached only after setLocalSettings returns; if that call throws, the
        // exception leaves subscribe instead.
        emitter.onComplete();
    }
}
