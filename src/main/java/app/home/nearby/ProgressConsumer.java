package app.home.nearby;

import android.util.Log;

import j.a.b0.Consumer;
import m.r.c.Intrinsics;
import m.u.KProperty;

/**
 * Receives the random-person progress flag and hands it on as a ProgressRandomPersonTask.
 */
public final class ProgressConsumer implements Consumer {

    public final NearbyPeopleFragment owner;

    public ProgressConsumer(NearbyPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment owner = this.owner;
        // The emitted object must be a Boolean; anything else fails this cast.
        boolean inProgress = (Boolean) obj;
        KProperty<Object>[] $$delegatedProperties = NearbyPeopleFragment.$$delegatedProperties;
        Log.d(owner.simpleName, Intrinsics.stringPlus("takeProgressGetRandomPerson() -> inProgress = ", Boolean.valueOf(inProgress)));
        ProgressRandomPersonTask progressRandomPersonTask = new ProgressRandomPersonTask(owner, inProgress, null);
        f.r.t.a(owner).j(progressRandomPersonTask);
    }
}
