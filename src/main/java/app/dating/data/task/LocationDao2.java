/*
 * Keeps records in the location table with an insert adapter, a delete adapter and a read that
 * lists every row newest first. The two writes return Completables that do nothing until
 * subscribed, and then each runs in its own transaction. getLocations instead runs at once on the
 * calling thread and returns a plain list. Rows are deleted by id, and the date column always
 * holds a long, which the read sorts on.
 */
package app.dating.data.task;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordatix.helium.datasource.local.room.dto.DTOLocation;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationDao2 extends LocationDao {
    /**
     * Database that the adapters are built against and that every transaction and query runs on.
     */
    public final RoomDatabase database;

    /**
     * Writes whole location rows. Its INSERT OR REPLACE replaces any existing row that clashes on
     * a unique or primary key instead of failing.
     */
    public final EntityInsertionAdapter<DTOLocation> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<DTOLocation> deletionAdapter;

    public LocationDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DTOLocation>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `location` (`id`,`city`,`country`,`region`,`score`,`date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DTOLocation entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCity());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCountry());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRegion());
                }
                // score is kept as a string, so the database orders or compares it as text, not as
                // a number.
                if (entity.getScore() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getScore());
                }
                // date is a primitive long and is always bound, so the sort in getLocations never
                // sees NULL from rows written here.
                statement.bindLong(6, entity.getDate());
            }
        };
        // Deletes by id alone; the other fields of the given location are ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DTOLocation>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `location` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DTOLocation location) {
                if (location.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, location.getId());
                }
            }
        };
    }

    /**
     * All given locations are written in one transaction, so either every row is kept or, if one
     * insert throws, the transaction is rolled back and the error reaches the subscriber. An empty
     * array commits an empty transaction.
     */
    @Override
    public Completable insertLocations(final DTOLocation... locations) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(locations);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Runs the delete statement. A null id binds NULL, which `=` never matches, so nothing is
     * removed.
     */
    @Override
    public Completable deleteLocation(final DTOLocation location) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // Deletes the row with the location's id through the shared delete statement.
                    final SupportSQLiteStatement statement = deletionAdapter.acquire();
                    // The inner finally returns the shared statement to the adapter before the
                    // outer finally ends the transaction, so it is released on both success and
                    // failure.
                    try {
                        if (location.getId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, location.getId());
                        }
                        statement.executeUpdateDelete();
                    } finally {
                        deletionAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and blocks until every row is read; Room's check for a
     * suspending transaction runs before the query.
     */
    @Override
    public List<DTOLocation> getLocations() {
        final String _sql = "SELECT `location`.`id` AS `id`, `location`.`city` AS `city`, `location`.`country` AS `country`, `location`.`region` AS `region`, `location`.`score` AS `score`, `location`.`date` AS `date` FROM location ORDER BY date desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indices are looked up by the aliases in the SELECT; a missing one throws before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            // Sized from the row count; an empty table gives an empty list and never null.
            final List<DTOLocation> _result = new ArrayList<DTOLocation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DTOLocation _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                final String _tmpScore;
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _tmpScore = null;
                } else {
                    _tmpScore = _cursor.getString(_cursorIndexOfScore);
                }
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                // The values go into DTOLocation in the same order as the columns are selected.
                _item = new DTOLocation(_tmpId,_tmpCity,_tmpCountry,_tmpRegion,_tmpScore,_tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released together in finally, so both are freed
            // even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
