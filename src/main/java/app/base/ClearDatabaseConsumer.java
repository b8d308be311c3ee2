package app.base;

import app.api.events.InvalidAccessToken;

import io.reactivex.functions.Consumer;
import com.tordatix.helium.datasource.local.room.AppDatabase;

/**
 * On an invalid token, clears every table of the owner's database; the event's fields are unused.
 */
public final class ClearDatabaseConsumer implements Consumer<InvalidAccessToken> {
    public final BaseActivity owner;

    public ClearDatabaseConsumer(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void accept(InvalidAccessToken event) {
        BaseActivity owner = this.owner;
        owner.getDatabase().clearAllTables();
    }
}
