/*
 * RxJava Action that unregisters the preferences listener currently in the shared holder. The
 * holder is written during an observable's subscribe, so this must run after that step to remove
 * the listener registered there.
 */
package app.prefs.store;

import android.content.SharedPreferences;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Ref;

public final class UnregisterPrefListenerAction implements Action {
    public final SharedPrefsStore repository;

    public final Ref.ObjectRef holder;

    public UnregisterPrefListenerAction(SharedPrefsStore repository, Ref.ObjectRef holder) {
        this.repository = repository;
        this.holder = holder;
    }

    @Override
    public final void run() {
        repository.prefs.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)
                holder.element);
    }
}
