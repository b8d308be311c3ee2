package app.prefs.store;

import com.tordatix.helium.datamodel.GeoCode;

import j.a.o_2;
import j.a.p_2;

import m.r.c.s_2;

public final class LocationObservable implements p_2 {
    public final s_2 holder;

    public final SharedPrefsStore repository;

    public LocationObservable(s_2 holder, SharedPrefsStore repository) {
        this.holder = holder;
        this.repository = repository;
    }

    @Override
    public final void a(o_2 e) {
        // Each subscriber gets its own listener, bound to its emitter.
        LocationPrefListener newLocationListener = new LocationPrefListener(repository, e);
        // Kept in holder.f so the unregister action can remove this same listener.
        holder.f = newLocationListener;
        repository.prefs.registerOnSharedPreferenceChangeListener(newLocationListener);
        GeoCode lastLocation = repository.getLastLocation();
        // No location is emitted at subscribe time when none is stored.
        if(lastLocation != null) {
            ((j.a.c0.e.d.h_2.a)e).d(lastLocation);
        }
    }
}
