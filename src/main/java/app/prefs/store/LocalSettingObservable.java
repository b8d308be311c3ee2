/*
 * Source for an RxJava Observable of local settings. On each subscription it builds a
 * LocalSettingsPrefListener bound to the subscriber's emitter and registers it on the store's
 * preferences, so later writes are pushed. It then emits the current settings at once. The
 * listener is also stored in the shared holder, from which an unregister action later takes it
 * back out.
 */
package app.prefs.store;

import com.tordatix.helium.datamodel.LocalSetting;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

public final class LocalSettingObservable implements ObservableOnSubscribe {
    public final Ref.ObjectRef holder;

    public final SharedPrefsStore repository;

    public LocalSettingObservable(Ref.ObjectRef holder, SharedPrefsStore repository) {
        this.holder = holder;
        this.repository = repository;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        LocalSettingsPrefListener newSettingsListener = new LocalSettingsPrefListener(repository, e);
        // Kept in holder.element for the matching unregister action.
        holder.element = newSettingsListener;
        // Registering before reading means a write made just after the read still reaches the
        // subscriber through the listener.
        repository.prefs.registerOnSharedPreferenceChangeListener(newSettingsListener);
        LocalSetting localSetting = repository.getLocalSettings();
        e.onNext(localSetting);
    }
}
