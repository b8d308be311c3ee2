/*
 * Reacts to each invalid-access-token event by wiping every table of the activity's Room database;
 * the event's contents are ignored.
 */
package app.core.viewmodel;

import app.api.events.InvalidAccessToken;

import io.reactivex.functions.Consumer;
import com.tordatix.helium.datasource.local.room.AppDatabase;

public final class ClearDatabaseConsumer implements Consumer<InvalidAccessToken> {
    public final BusListenerActivity activity;

    public ClearDatabaseConsumer(BusListenerActivity busListenerActivity) {
        this.activity = busListenerActivity;
    }

    @Override
    public final void accept(InvalidAccessToken event) {
        BusListenerActivity activity = this.activity;
        // Room's clearAllTables refuses to run on the main thread, so this consumer must run on a
        // background scheduler.
        activity.getDatabase().clearAllTables();
    }
}
