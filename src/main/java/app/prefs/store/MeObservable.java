package app.prefs.store;

import com.tordatix.helium.datamodel.Me;

import j.a.o_2;
import j.a.p_2;

import m.r.c.s_2;

public final class MeObservable implements p_2 {
    public final s_2 holder;

    public final SharedPrefsStore repository;

    public MeObservable(s_2 holder, SharedPrefsStore repository) {
        this.holder = holder;
        this.repository = repository;
    }

    @Override
    public final void a(o_2 e) {
        // A new listener per subscriber, bound to that subscriber's emitter.
        MePrefListener newMeListener = new MePrefListener(repository, e);
        // Kept in holder.f so the unregister action removes this exact listener.
        holder.f = newMeListener;
        repository.prefs.registerOnSharedPreferenceChangeListener(newMeListener);
        Me me = repository.getMe();
        // No Me is emitted at subscribe time when none is stored.
        if(me != null) {
            ((j.a.c0.e.d.h_2.a)e).d(me);
        }
    }
}
