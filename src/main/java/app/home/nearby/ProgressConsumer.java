/*
 * Takes the random-person search's progress flag, logs it under the fragment's tag, and passes it
 * to the fragment's takeProgressGetRandomPerson.
 */
package app.home.nearby;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ProgressConsumer implements Consumer {

    public final NearbyPeopleFragment owner;

    public ProgressConsumer(NearbyPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment owner = this.owner;
        // The Boolean is unboxed, so a null emission throws NullPointerException.
        boolean inProgress = (Boolean) obj;
        Log.d(owner.simpleName, Intrinsics.stringPlus("takeProgressGetRandomPerson() -> inProgress = ", Boolean.valueOf(inProgress)));
        owner.takeProgressGetRandomPerson(inProgress);
    }
}
