/*
 * Source for an RxJava Observable of the stored user record. Each subscription registers a
 * MePrefListener tied to its emitter, puts it in the shared holder for later removal, and then
 * emits the current value when one is stored.
 */
package app.prefs.store;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

public final class MeObservable implements ObservableOnSubscribe {
    public final Ref.ObjectRef holder;

    public final SharedPrefsStore repository;

    public MeObservable(Ref.ObjectRef holder, SharedPrefsStore repository) {
        this.holder = holder;
        this.repository = repository;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        MePrefListener newMeListener = new MePrefListener(repository, e);
        // Kept in holder.element so the unregister action removes this exact listener.
        holder.element = newMeListener;
        repository.prefs.registerOnSharedPreferenceChangeListener(newMeListener);
        Me me = repository.getMe();
        // No stored value means no initial emission; later writes still arrive through the
        // listener.
        if(me != null) {
            e.onNext(me);
        }
    }
}
