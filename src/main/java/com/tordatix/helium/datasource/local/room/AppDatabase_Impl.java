/*
 * Implements a Room database over seven tables: it creates, drops, clears and validates their
 * schema, and it builds each DAO once on demand. Room calls createOpenHelper, whose RoomOpenHelper
 * delegate creates the tables on a new file, or migrates to version 33 (dropping and recreating
 * the tables when the migration is destructive). It then checks the live schema against the column
 * maps in onValidateSchema before onOpen records the handle and starts the invalidation tracker.
 * The same seven table names must appear in createAllTables, dropAllTables, clearAllTables,
 * createInvalidationTracker and onValidateSchema. The DAO getters pass this instance to each DAO
 * and keep it in a volatile field.
 */
package com.tordatix.helium.datasource.local.room;

import android.content.Context;

import app.dating.data.task.ChatMessageDao;
import app.dating.data.task.ChatMessageDao2;
import app.dating.data.task.LocationDao;
import app.dating.data.task.LocationDao2;
import app.dating.data.task.PeopleDao;
import app.dating.data.task.PeopleDaoImpl;
import app.dating.data.task.PeopleUserDao;
import app.dating.data.task.UserDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database behind AppDatabase. The schema text in createAllTables and the expected maps
 * in onValidateSchema describe the same tables and must be edited together, or the next open fails
 * validation.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until the first chatMessageDao() call, then holds the single ChatMessageDao2 built for
     * this database. It is volatile so the getter's unlocked first check sees a reference only
     * after the DAO is fully constructed.
     */
    public volatile ChatMessageDao chatDaoCache;

    /**
     * Filled once by userDao() with a PeopleUserDao, typed as UserDao; it follows the same lazy,
     * volatile pattern as chatDaoCache.
     */
    public volatile UserDao userMetadataDaoCache;

    /**
     * Filled once by peopleDao() with a PeopleDaoImpl, typed as PeopleDao.
     */
    public volatile PeopleDao peopleDaoCache;

    /**
     * Despite its name, this holds the LocationDao2 that locationDao() builds on first use.
     */
    public volatile LocationDao roomDaoCache;

    /**
     * Empties all seven tables but keeps their definitions and room_master_table, so the next open
     * still passes the hash and schema checks.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the deletes and the VACUUM below can block for a long time.
        super.assertNotMainThread();
        // The handle is fetched before the try block, so if opening fails no transaction has begun
        // and the finally block never runs.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through RoomDatabase rather than _db so that Room syncs its invalidation
            // triggers before the transaction starts.
            super.beginTransaction();
            // No table declares a foreign key in onValidateSchema, so the order of the deletes
            // cannot trip a constraint. If any DELETE throws, setTransactionSuccessful is skipped
            // and all of them are rolled back together.
            _db.execSQL("DELETE FROM `chat_list`");
            _db.execSQL("DELETE FROM `people_conversation`");
            _db.execSQL("DELETE FROM `people_nearby`");
            _db.execSQL("DELETE FROM `people_hi`");
            _db.execSQL("DELETE FROM `people_user`");
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `people_user_metadata`");
            // Reached only after all seven deletes succeed, and this is the only path that lets
            // endTransaction commit.
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back this level. Once no outer transaction remains, Room refreshes
            // its invalidation state so observers of these tables are told they changed. If the
            // caller already holds a transaction, this only closes the nested level.
            super.endTransaction();
            // Reclaim space after clearing, unless a transaction is still open
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when a caller's outer transaction is
            // still open the file is left at its current size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The tracker can report changes only for the tables named here; Room rejects an observer that
     * names any other table. Both maps are empty because the schema has no FTS shadow tables and
     * no views.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_list","people_conversation","people_nearby","people_hi","people_user","location","people_user_metadata");
    }

    /**
     * Builds the SQLite helper whose callbacks create, migrate, validate and open this schema. The
     * database file itself opens only on the first getReadableDatabase or getWritableDatabase
     * call.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 33 is compared with the file's stored version to choose between create, migrate
        // or a plain open. The first hash passed below must match the identity_hash row written in
        // createAllTables; the second is the legacy hash Room also accepts. On a mismatch, Room
        // throws IllegalStateException when opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(33) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Rows are keyed by local_id. No unique constraint or index covers message_id, so
                // the schema allows two rows with the same message_id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_list` (`local_id` TEXT NOT NULL, `type` TEXT NOT NULL, `ebody` TEXT, `key` TEXT, `encrypted` INTEGER NOT NULL, `blurred` INTEGER NOT NULL, `message_date` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `chat_from` TEXT NOT NULL, `chat_to` TEXT NOT NULL, `recall_message_id` TEXT, `is_recalled` INTEGER NOT NULL, `placeholder` INTEGER, `placeholder_message_id` TEXT, `outbound_date` INTEGER, `outbound_status` TEXT, `title` TEXT, `message` TEXT NOT NULL, `question` TEXT, `image` TEXT, `latitude` REAL, `longitude` REAL, `tag` TEXT, `isRetag` INTEGER, `style` TEXT, `height` INTEGER, `width` INTEGER, `photo` TEXT, `tap` TEXT, PRIMARY KEY(`local_id`))");
                // people_conversation, people_nearby and people_hi share one 14-column layout but
                // are separate tables. A change to one of them does not carry over to the others.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `people_conversation` (`id` TEXT NOT NULL, `name` TEXT, `occupation` TEXT, `photos` TEXT NOT NULL, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `new_activity` INTEGER, `interaction_state` INTEGER, `age` INTEGER, `expire_soon` INTEGER, `distance` TEXT, `just_joined` INTEGER, `mytags` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `people_nearby` (`id` TEXT NOT NULL, `name` TEXT, `occupation` TEXT, `photos` TEXT NOT NULL, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `new_activity` INTEGER, `interaction_state` INTEGER, `age` INTEGER, `expire_soon` INTEGER, `distance` TEXT, `just_joined` INTEGER, `mytags` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `people_hi` (`id` TEXT NOT NULL, `name` TEXT, `occupation` TEXT, `photos` TEXT NOT NULL, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `new_activity` INTEGER, `interaction_state` INTEGER, `age` INTEGER, `expire_soon` INTEGER, `distance` TEXT, `just_joined` INTEGER, `mytags` TEXT, PRIMARY KEY(`id`))");
                // Only id, photos and tags are NOT NULL; every other column, including the
                // link_forward_* and link_reversed_* groups, accepts null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `people_user` (`id` TEXT NOT NULL, `name` TEXT, `occupation` TEXT, `emoji_description` TEXT, `first_question` TEXT, `photos` TEXT NOT NULL, `locked` INTEGER, `locked_until_date` INTEGER, `deleted` INTEGER, `description` TEXT, `tags` TEXT NOT NULL, `pubkey` TEXT, `distance` TEXT, `dist` TEXT, `country` TEXT, `verified` INTEGER, `age` INTEGER, `location` TEXT, `travel` INTEGER, `last_online` INTEGER, `disallow_calls` INTEGER, `disallow_video` INTEGER, `mytags` TEXT, `height` TEXT, `smoke_id` INTEGER, `link_forward_state` INTEGER, `link_forward_chat_restriction` TEXT, `link_forward_block` INTEGER, `link_forward_block_date` INTEGER, `link_forward_tag` TEXT, `link_forward_tag_date` INTEGER, `link_forward_message_date` INTEGER, `link_forward_read_date` INTEGER, `link_forward_first_message_date` INTEGER, `link_forward_photolikes` TEXT, `link_forward_request` TEXT, `link_forward_request_expiry` INTEGER, `link_forward_call_requested` INTEGER, `link_reversed_state` INTEGER, `link_reversed_block` INTEGER, `link_reversed_block_date` INTEGER, `link_reversed_tag` TEXT, `link_reversed_tag_date` INTEGER, `link_reversed_message_date` INTEGER, `link_reversed_first_message_date` INTEGER, `link_reversed_unread` INTEGER, `link_reversed_new_message` INTEGER, `link_reversed_photolikes` TEXT, `link_reversed_new_activity` INTEGER, `link_reversed_request` TEXT, `link_reversed_request_expiry` INTEGER, `link_reversed_call_requested` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `region` TEXT NOT NULL, `score` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `people_user_metadata` (`userId` TEXT NOT NULL, `last_chat_read` INTEGER, `public_key` TEXT, `last_chat_msg_id` TEXT, PRIMARY KEY(`userId`))");
                // Room's bookkeeping table, which Room checks on each open against the identity
                // hash given to RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row, so re-running creation
                // overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0d42f196430a83def622b1bcfb97eec')");
            }

            // Runs when Room falls back to a destructive migration, and createAllTables follows
            // it. room_master_table is not dropped; its hash row is replaced when the tables are
            // recreated.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS keeps the drop from failing on an older or partly created file that
                // lacks some of these tables.
                _db.execSQL("DROP TABLE IF EXISTS `chat_list`");
                _db.execSQL("DROP TABLE IF EXISTS `people_conversation`");
                _db.execSQL("DROP TABLE IF EXISTS `people_nearby`");
                _db.execSQL("DROP TABLE IF EXISTS `people_hi`");
                _db.execSQL("DROP TABLE IF EXISTS `people_user`");
                _db.execSQL("DROP TABLE IF EXISTS `location`");
                _db.execSQL("DROP TABLE IF EXISTS `people_user_metadata`");
                // Each callback is told of the destructive migration, in list order. A null entry
                // throws NullPointerException and stops the loop. onCreate() does the same with
                // onCreate.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only when the file was newly created, after createAllTables has built the
            // tables, so callbacks can already insert seed rows.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migrate step has finished and the schema has
            // passed validation.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored first so that the tracker setup and any callback working
                // through this RoomDatabase use the connection that was just opened.
                AppDatabase_Impl.this.mDatabase = _db;
                // Prepares the invalidation tracker on this connection before the callbacks run,
                // so the tracker is ready for any query they issue.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Each callback's onOpen() is called with the handle, in list order. A
                        // null entry throws NullPointerException and stops the loop.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing is needed after migrations; RoomOpenHelper goes on to onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the triggers Room installs for FTS content sync, so that migrations run
                // on tables without them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's expected schema with the one found in the database
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Checks tables one at a time and returns at the first mismatch, so later tables
                // are not reported. A false result makes RoomOpenHelper throw
                // IllegalStateException with the message. Each column gives its type, whether it
                // is NOT NULL, its position in the primary key (0 if it is not part of the key)
                // and a null default. For example, if a migration left out a column the entity
                // expects, read() finds 28 columns against the 29 expected here; equals is false
                // and the open fails naming DTOChatMessage. The map capacity is only an initial
                // size.
                final HashMap<String, TableInfo.Column> _columnsChatList = new HashMap<String, TableInfo.Column>(29);
                // notNull true with key position 1 mirrors "local_id TEXT NOT NULL" and "PRIMARY
                // KEY(local_id)" in the CREATE statement; a key made of two columns would number
                // them 1 and 2.
                _columnsChatList.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, 1));
                _columnsChatList.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsChatList.put("ebody", new TableInfo.Column("ebody", "TEXT", false, 0, null, 1));
                _columnsChatList.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                _columnsChatList.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0, null, 1));
                _columnsChatList.put("blurred", new TableInfo.Column("blurred", "INTEGER", true, 0, null, 1));
                _columnsChatList.put("message_date", new TableInfo.Column("message_date", "INTEGER", true, 0, null, 1));
                _columnsChatList.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, 1));
                _columnsChatList.put("chat_from", new TableInfo.Column("chat_from", "TEXT", true, 0, null, 1));
                _columnsChatList.put("chat_to", new TableInfo.Column("chat_to", "TEXT", true, 0, null, 1));
                _columnsChatList.put("recall_message_id", new TableInfo.Column("recall_message_id", "TEXT", false, 0, null, 1));
                _columnsChatList.put("is_recalled", new TableInfo.Column("is_recalled", "INTEGER", true, 0, null, 1));
                _columnsChatList.put("placeholder", new TableInfo.Column("placeholder", "INTEGER", false, 0, null, 1));
                _columnsChatList.put("placeholder_message_id", new TableInfo.Column("placeholder_message_id", "TEXT", false, 0, null, 1));
                _columnsChatList.put("outbound_date", new TableInfo.Column("outbound_date", "INTEGER", false, 0, null, 1));
                _columnsChatList.put("outbound_status", new TableInfo.Column("outbound_status", "TEXT", false, 0, null, 1));
                _columnsChatList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsChatList.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsChatList.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
                _columnsChatList.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                // Declared REAL and nullable to match the CREATE statement; a type written
                // differently there would fail the comparison.
                _columnsChatList.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsChatList.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsChatList.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                _columnsChatList.put("isRetag", new TableInfo.Column("isRetag", "INTEGER", false, 0, null, 1));
                _columnsChatList.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, 1));
                _columnsChatList.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
                _columnsChatList.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
                _columnsChatList.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                _columnsChatList.put("tap", new TableInfo.Column("tap", "TEXT", false, 0, null, 1));
                // Both sets are empty, and TableInfo.read returns the live indices, so an index
                // added to chat_list by a migration makes equals false and fails validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatList = new TableInfo("chat_list", _columnsChatList, _foreignKeysChatList, _indicesChatList);
                final TableInfo _existingChatList = TableInfo.read(_db, "chat_list");
                if (!_infoChatList.equals(_existingChatList)) {
                    // The message names the table, the entity class it maps to, and both schema
                    // dumps, which is what shows up in the crash when a migration is wrong.
                    return new RoomOpenHelper.ValidationResult(false, "chat_list(com.tordatix.helium.datasource.local.room.dto.DTOChatMessage).\n"
                            + " Expected:\n" + _infoChatList + "\n"
                            + " Found:\n" + _existingChatList);
                }
                // Same 14 columns as people_nearby and people_hi, but checked in its own block, so
                // each table's CREATE statement and map must be kept in step separately.
                final HashMap<String, TableInfo.Column> _columnsPeopleConversation = new HashMap<String, TableInfo.Column>(14);
                _columnsPeopleConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPeopleConversation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPeopleConversation.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, 1));
                _columnsPeopleConversation.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
                _columnsPeopleConversation.put("primary_photo_id", new TableInfo.Column("primary_photo_id", "TEXT", false, 0, null, 1));
                _columnsPeopleConversation.put("chat_photo_id", new TableInfo.Column("chat_photo_id", "TEXT", false, 0, null, 1));
                _columnsPeopleConversation.put("ranking", new TableInfo.Column("ranking", "INTEGER", false, 0, null, 1));
                _columnsPeopleConversation.put("new_activity", new TableInfo.Column("new_activity", "INTEGER", false, 0, null, 1));
                _columnsPeopleConversation.put("interaction_state", new TableInfo.Column("interaction_state", "INTEGER", false, 0, null, 1));
                _columnsPeopleConversation.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
                _columnsPeopleConversation.put("expire_soon", new TableInfo.Column("expire_soon", "INTEGER", false, 0, null, 1));
                _columnsPeopleConversation.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
                _columnsPeopleConversation.put("just_joined", new TableInfo.Column("just_joined", "INTEGER", false, 0, null, 1));
                _columnsPeopleConversation.put("mytags", new TableInfo.Column("mytags", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleConversation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPeopleConversation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPeopleConversation = new TableInfo("people_conversation", _columnsPeopleConversation, _foreignKeysPeopleConversation, _indicesPeopleConversation);
                final TableInfo _existingPeopleConversation = TableInfo.read(_db, "people_conversation");
                if (!_infoPeopleConversation.equals(_existingPeopleConversation)) {
                    return new RoomOpenHelper.ValidationResult(false, "people_conversation(com.tordatix.helium.datasource.local.room.dto.DTOPeople.Conversation).\n"
                            + " Expected:\n" + _infoPeopleConversation + "\n"
                            + " Found:\n" + _existingPeopleConversation);
                }
                // Identical to the people_conversation map; only the table and entity names
                // differ.
                final HashMap<String, TableInfo.Column> _columnsPeopleNearby = new HashMap<String, TableInfo.Column>(14);
                _columnsPeopleNearby.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPeopleNearby.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPeopleNearby.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, 1));
                _columnsPeopleNearby.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
                _columnsPeopleNearby.put("primary_photo_id", new TableInfo.Column("primary_photo_id", "TEXT", false, 0, null, 1));
                _columnsPeopleNearby.put("chat_photo_id", new TableInfo.Column("chat_photo_id", "TEXT", false, 0, null, 1));
                _columnsPeopleNearby.put("ranking", new TableInfo.Column("ranking", "INTEGER", false, 0, null, 1));
                _columnsPeopleNearby.put("new_activity", new TableInfo.Column("new_activity", "INTEGER", false, 0, null, 1));
                _columnsPeopleNearby.put("interaction_state", new TableInfo.Column("interaction_state", "INTEGER", false, 0, null, 1));
                _columnsPeopleNearby.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
                _columnsPeopleNearby.put("expire_soon", new TableInfo.Column("expire_soon", "INTEGER", false, 0, null, 1));
                _columnsPeopleNearby.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
                _columnsPeopleNearby.put("just_joined", new TableInfo.Column("just_joined", "INTEGER", false, 0, null, 1));
                _columnsPeopleNearby.put("mytags", new TableInfo.Column("mytags", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleNearby = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPeopleNearby = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPeopleNearby = new TableInfo("people_nearby", _columnsPeopleNearby, _foreignKeysPeopleNearby, _indicesPeopleNearby);
                final TableInfo _existingPeopleNearby = TableInfo.read(_db, "people_nearby");
                if (!_infoPeopleNearby.equals(_existingPeopleNearby)) {
                    return new RoomOpenHelper.ValidationResult(false, "people_nearby(com.tordatix.helium.datasource.local.room.dto.DTOPeople.Nearby).\n"
                            + " Expected:\n" + _infoPeopleNearby + "\n"
                            + " Found:\n" + _existingPeopleNearby);
                }
                // Third copy of the 14-column layout, checked against people_hi.
                final HashMap<String, TableInfo.Column> _columnsPeopleHi = new HashMap<String, TableInfo.Column>(14);
                _columnsPeopleHi.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPeopleHi.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPeopleHi.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, 1));
                _columnsPeopleHi.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
                _columnsPeopleHi.put("primary_photo_id", new TableInfo.Column("primary_photo_id", "TEXT", false, 0, null, 1));
                _columnsPeopleHi.put("chat_photo_id", new TableInfo.Column("chat_photo_id", "TEXT", false, 0, null, 1));
                _columnsPeopleHi.put("ranking", new TableInfo.Column("ranking", "INTEGER", false, 0, null, 1));
                _columnsPeopleHi.put("new_activity", new TableInfo.Column("new_activity", "INTEGER", false, 0, null, 1));
                _columnsPeopleHi.put("interaction_state", new TableInfo.Column("interaction_state", "INTEGER", false, 0, null, 1));
                _columnsPeopleHi.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
                _columnsPeopleHi.put("expire_soon", new TableInfo.Column("expire_soon", "INTEGER", false, 0, null, 1));
                _columnsPeopleHi.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
                _columnsPeopleHi.put("just_joined", new TableInfo.Column("just_joined", "INTEGER", false, 0, null, 1));
                _columnsPeopleHi.put("mytags", new TableInfo.Column("mytags", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleHi = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPeopleHi = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPeopleHi = new TableInfo("people_hi", _columnsPeopleHi, _foreignKeysPeopleHi, _indicesPeopleHi);
                final TableInfo _existingPeopleHi = TableInfo.read(_db, "people_hi");
                if (!_infoPeopleHi.equals(_existingPeopleHi)) {
                    return new RoomOpenHelper.ValidationResult(false, "people_hi(com.tordatix.helium.datasource.local.room.dto.DTOPeople.Hi).\n"
                            + " Expected:\n" + _infoPeopleHi + "\n"
                            + " Found:\n" + _existingPeopleHi);
                }
                // The map holds all 52 columns of the CREATE statement; only id, photos and tags
                // are marked notNull.
                final HashMap<String, TableInfo.Column> _columnsPeopleUser = new HashMap<String, TableInfo.Column>(52);
                _columnsPeopleUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPeopleUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("emoji_description", new TableInfo.Column("emoji_description", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("first_question", new TableInfo.Column("first_question", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
                _columnsPeopleUser.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("locked_until_date", new TableInfo.Column("locked_until_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                // notNull true matches "tags TEXT NOT NULL", so an insert with a null tags value
                // fails with a constraint error rather than reaching this check.
                _columnsPeopleUser.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                _columnsPeopleUser.put("pubkey", new TableInfo.Column("pubkey", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("dist", new TableInfo.Column("dist", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("verified", new TableInfo.Column("verified", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("travel", new TableInfo.Column("travel", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("last_online", new TableInfo.Column("last_online", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("disallow_calls", new TableInfo.Column("disallow_calls", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("disallow_video", new TableInfo.Column("disallow_video", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("mytags", new TableInfo.Column("mytags", "TEXT", false, 0, null, 1));
                // Here height is TEXT, while chat_list declares height as INTEGER; each table is
                // compared against its own map, so the two never clash.
                _columnsPeopleUser.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("smoke_id", new TableInfo.Column("smoke_id", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_state", new TableInfo.Column("link_forward_state", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_chat_restriction", new TableInfo.Column("link_forward_chat_restriction", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_block", new TableInfo.Column("link_forward_block", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_block_date", new TableInfo.Column("link_forward_block_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_tag", new TableInfo.Column("link_forward_tag", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_tag_date", new TableInfo.Column("link_forward_tag_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_message_date", new TableInfo.Column("link_forward_message_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_read_date", new TableInfo.Column("link_forward_read_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_first_message_date", new TableInfo.Column("link_forward_first_message_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_photolikes", new TableInfo.Column("link_forward_photolikes", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_request", new TableInfo.Column("link_forward_request", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_request_expiry", new TableInfo.Column("link_forward_request_expiry", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_forward_call_requested", new TableInfo.Column("link_forward_call_requested", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_state", new TableInfo.Column("link_reversed_state", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_block", new TableInfo.Column("link_reversed_block", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_block_date", new TableInfo.Column("link_reversed_block_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_tag", new TableInfo.Column("link_reversed_tag", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_tag_date", new TableInfo.Column("link_reversed_tag_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_message_date", new TableInfo.Column("link_reversed_message_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_first_message_date", new TableInfo.Column("link_reversed_first_message_date", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_unread", new TableInfo.Column("link_reversed_unread", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_new_message", new TableInfo.Column("link_reversed_new_message", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_photolikes", new TableInfo.Column("link_reversed_photolikes", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_new_activity", new TableInfo.Column("link_reversed_new_activity", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_request", new TableInfo.Column("link_reversed_request", "TEXT", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_request_expiry", new TableInfo.Column("link_reversed_request_expiry", "INTEGER", false, 0, null, 1));
                _columnsPeopleUser.put("link_reversed_call_requested", new TableInfo.Column("link_reversed_call_requested", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPeopleUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPeopleUser = new TableInfo("people_user", _columnsPeopleUser, _foreignKeysPeopleUser, _indicesPeopleUser);
                final TableInfo _existingPeopleUser = TableInfo.read(_db, "people_user");
                if (!_infoPeopleUser.equals(_existingPeopleUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "people_user(com.tordatix.helium.datasource.local.room.dto.DTOUser).\n"
                            + " Expected:\n" + _infoPeopleUser + "\n"
                            + " Found:\n" + _existingPeopleUser);
                }
                // Every location column is NOT NULL, unlike the mostly nullable people tables.
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(6);
                _columnsLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLocation.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsLocation.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                _columnsLocation.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                _columnsLocation.put("score", new TableInfo.Column("score", "TEXT", true, 0, null, 1));
                _columnsLocation.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                final TableInfo _existingLocation = TableInfo.read(_db, "location");
                if (!_infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "location(com.tordatix.helium.datasource.local.room.dto.DTOLocation).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                // Keyed by userId rather than id, unlike the other people tables.
                final HashMap<String, TableInfo.Column> _columnsPeopleUserMetadata = new HashMap<String, TableInfo.Column>(4);
                _columnsPeopleUserMetadata.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsPeopleUserMetadata.put("last_chat_read", new TableInfo.Column("last_chat_read", "INTEGER", false, 0, null, 1));
                _columnsPeopleUserMetadata.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, 1));
                _columnsPeopleUserMetadata.put("last_chat_msg_id", new TableInfo.Column("last_chat_msg_id", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleUserMetadata = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPeopleUserMetadata = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPeopleUserMetadata = new TableInfo("people_user_metadata", _columnsPeopleUserMetadata, _foreignKeysPeopleUserMetadata, _indicesPeopleUserMetadata);
                final TableInfo _existingPeopleUserMetadata = TableInfo.read(_db, "people_user_metadata");
                if (!_infoPeopleUserMetadata.equals(_existingPeopleUserMetadata)) {
                    return new RoomOpenHelper.ValidationResult(false, "people_user_metadata(com.tordatix.helium.datasource.local.room.dto.DTOPeopleUserMetadata).\n"
                            + " Expected:\n" + _infoPeopleUserMetadata + "\n"
                            + " Found:\n" + _existingPeopleUserMetadata);
                }
                // Reached only when all seven tables match exactly, and the open then proceeds to
                // onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c0d42f196430a83def622b1bcfb97eec", "5cc4edb08fd8fd7b78f3c86293152846");
        // A null name is allowed and gives an in-memory database; a null context is rejected
        // because the helper needs it to locate or create the file.
        final Context _context = config.context;
        final String _name = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // noBackupDirectory(false) keeps the file in the app's normal databases directory, and the
        // RoomOpenHelper built above receives every create, upgrade, downgrade and open event.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name).callback(_openCallback).noBackupDirectory(false).build();
        // Uses the factory from the Room configuration, so the helper type follows whatever the
        // database builder was given.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tells Room which type converters each DAO needs; every list is empty, so no converter has to
     * be supplied when the database is built.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChatMessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(PeopleDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation: the unlocked read returns the cached DAO quickly, and the
     * locked re-check stops two threads from both building one.
     */
    @Override
    public ChatMessageDao chatMessageDao() {
        if (chatDaoCache != null) {
            return chatDaoCache;
        } else {
            // Locks on this database instance, so all four DAO getters share one lock while they
            // first build their DAOs.
            synchronized(this) {
                // A second thread that waited on the lock finds the field already set here and
                // returns the same instance.
                if(chatDaoCache == null) {
                    chatDaoCache = new ChatMessageDao2(this);
                }
                return chatDaoCache;
            }
        }
    }

    /**
     * Same lazy pattern as chatMessageDao, caching a LocationDao2 in roomDaoCache.
     */
    @Override
    public LocationDao locationDao() {
        if (roomDaoCache != null) {
            return roomDaoCache;
        } else {
            synchronized(this) {
                if(roomDaoCache == null) {
                    roomDaoCache = new LocationDao2(this);
                }
                return roomDaoCache;
            }
        }
    }

    /**
     * Same lazy pattern, building a PeopleDaoImpl once per database instance.
     */
    @Override
    public PeopleDao peopleDao() {
        if (peopleDaoCache != null) {
            return peopleDaoCache;
        } else {
            synchronized(this) {
                if(peopleDaoCache == null) {
                    peopleDaoCache = new PeopleDaoImpl(this);
                }
                return peopleDaoCache;
            }
        }
    }

    /**
     * Same lazy pattern; the returned UserDao is the PeopleUserDao stored in userMetadataDaoCache.
     */
    @Override
    public UserDao userDao() {
        if (userMetadataDaoCache != null) {
            return userMetadataDaoCache;
        } else {
            synchronized(this) {
                if(userMetadataDaoCache == null) {
                    userMetadataDaoCache = new PeopleUserDao(this);
                }
                return userMetadataDaoCache;
            }
        }
    }
}
