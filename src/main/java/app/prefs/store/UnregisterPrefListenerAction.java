package app.prefs.store;

import android.content.SharedPreferences;

import m.r.c.s_2;

public final class UnregisterPrefListenerAction implements j.a.b0.a {
    public final SharedPrefsStore repository;

    public final s_2 holder;

    public UnregisterPrefListenerAction(SharedPrefsStore repository, s_2 holder) {
        this.repository = repository;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // This removes whatever holder.f holds when run; a non-listener there makes the cast fail.
        repository.prefs.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)
                holder.f);
    }
}
