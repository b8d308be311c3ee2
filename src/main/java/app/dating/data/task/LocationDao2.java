package app.dating.data.task;

import android.database.Cursor;

import com.tordatix.helium.datasource.local.room.dto.DTOLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the `location` table. Writes are deferred in Callables; the read runs at
 * once on the calling thread.
 */
public final class LocationDao2 extends LocationDao {
    public final f.w.k_2 database;

    public final f.w.f_2<DTOLocation> insertionAdapter;

    public final f.w.e_2<DTOLocation> deletionAdapter;

    public LocationDao2(f.w.k_2 database) {
        this.database = database;
        // The six placeholders are bound by position in the column order listed. The SQL and the
        // indexes in e() must change together.
        this.insertionAdapter = new f.w.f_2<DTOLocation>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE replaces any existing row that conflicts on a unique or
                // primary key, so re-inserting a location with the same key overwrites it.
                return "INSERT OR REPLACE INTO `location` (`id`,`city`,`country`,`region`,`score`,`date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(f.y.a.g_2 statement, DTOLocation entity) {
                if (entity.getId() == null) {
                    statement.K(1);
                } else {
                    statement.w(1, entity.getId());
                }
                if (entity.getCity() == null) {
                    statement.K(2);
                } else {
                    statement.w(2, entity.getCity());
                }
                if (entity.getCountry() == null) {
                    statement.K(3);
                } else {
                    statement.w(3, entity.getCountry());
                }
                if (entity.getRegion() == null) {
                    statement.K(4);
                } else {
                    statement.w(4, entity.getRegion());
                }
                if (entity.getScore() == null) {
                    statement.K(5);
                } else {
                    statement.w(5, entity.getScore());
                }
                // `date` is a primitive long, so it is always bound and never NULL.
                statement.o0(6, entity.getDate());
            }
        };
        this.deletionAdapter = new f.w.e_2<DTOLocation>(database) {
            @Override
            public String c() {
                return "DELETE FROM `location` WHERE `id` = ?";
            }
        };
    }

    /**
     * All given locations are written under one c()/o()/g() sequence instead of one per location.
     */
    @Override
    public j.a.a insertLocations(final DTOLocation... locations) {
        return new j.a.c0.e.a.d_2(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.c();
                try {
                    insertionAdapter.g(locations);
                    database.o();
                    return null;
                } finally {
                    database.g();
                }
            }
        });
    }

    /**
     * Despite the name, this runs the delete statement. A null id binds NULL, which `=` never
     * matches, so nothing is removed.
     */
    @Override
    public j.a.a insertLocation(final DTOLocation location) {
        return new j.a.c0.e.a.d_2(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.c();
                try {
                    // Deletes the row with the location's id through the shared delete statement.
                    final f.y.a.g_2 statement = deletionAdapter.a();
                    try {
                        if (location.getId() == null) {
                            statement.K(1);
                        } else {
                            statement.w(1, location.getId());
                        }
                        statement.C();
                    } finally {
                        // The statement is handed back through d() in the inner finally before o()
                        // and the outer g() run.
                        deletionAdapter.d(statement);
                    }
                    database.o();
                    return null;
                } finally {
                    database.g();
                }
            }
        });
    }

    /**
     * Returns all stored locations, newest first by `date`.
     */
    @Override
    public List<DTOLocation> getLocations() {
        final String _sql = "SELECT `location`.`id` AS `id`, `location`.`city` AS `city`, `location`.`country` AS `country`, `location`.`region` AS `region`, `location`.`score` AS `score`, `location`.`date` AS `date` FROM location ORDER BY date desc";
        final f.w.m_2 _statement = f.w.m_2.h(_sql, 0);
        database.b();
        final Cursor _cursor = f.w.u.b_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = f.r.p0.a.k(_cursor, "id");
            final int _cursorIndexOfCity = f.r.p0.a.k(_cursor, "city");
            final int _cursorIndexOfCountry = f.r.p0.a.k(_cursor, "country");
            final int _cursorIndexOfRegion = f.r.p0.a.k(_cursor, "region");
            final int _cursorIndexOfScore = f.r.p0.a.k(_cursor, "score");
            final int _cursorIndexOfDate = f.r.p0.a.k(_cursor, "date");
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
                _item = new DTOLocation(_tmpId,_tmpCity,_tmpCountry,_tmpRegion,_tmpScore,_tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before o() is called on the statement, and both happen even if
            // reading a row throws.
            _cursor.close();
            _statement.o();
        }
    }
}
