/*
 * Source for an RxJava Observable of the last known location. Each subscription registers a
 * LocationPrefListener on the store's preferences, bound to that subscriber's emitter, and records
 * it in the shared holder for the unregister action. It then emits the stored location, if there
 * is one.
 */
package app.prefs.store;

import com.tordatix.helium.datamodel.GeoCode;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

public final class LocationObservable implements ObservableOnSubscribe {
    public final Ref.ObjectRef holder;

    public final SharedPrefsStore repository;

    public LocationObservable(Ref.ObjectRef holder, SharedPrefsStore repository) {
        this.holder = holder;
        this.repository = repository;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        LocationPrefListener newLocationListener = new LocationPrefListener(repository, e);
        // Kept in holder.element so the unregister action can remove this same listener.
        holder.element = newLocationListener;
        repository.prefs.registerOnSharedPreferenceChangeListener(newLocationListener);
        GeoCode lastLocation = repository.getLastLocation();
        // With no stored location nothing is emitted now; the subscriber waits for the first
        // write.
        if(lastLocation != null) {
            e.onNext(lastLocation);
        }
    }
}
