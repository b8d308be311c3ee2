package app.base;

import app.api.events.InvalidAccessToken;

import io.reactivex.functions.Consumer;
import com.tordatix.helium.datasource.local.room.AppDatabase;

/**
 * On an invalid token, clears every table of the owner's database; the event's fields are unused.
 */
public final class ClearDatabaseConsumer implements Consumer {
    public final BaseActivity owner;

    public ClearDatabaseConsumer(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void accept(Object o) {
        BaseActivity owner = this.owner;
        InvalidAccessToken event = (InvalidAccessToken) o;
        owner.getDatabase().clearAllTables();
    }
}
