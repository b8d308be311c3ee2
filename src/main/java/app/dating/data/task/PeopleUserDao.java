/*
 * Stores and reads profile rows in the people_user table, plus the per-user rows in
 * people_user_metadata, through Room. Writes are wrapped in RxJava Completables, and the single
 * read is a Flowable. On write, each user object is flattened into 52 columns: plain values go in
 * directly, booleans become 1 or 0, lists become JSON text through PeopleTypeConverters, and the
 * nested link is split into a forward group (columns 26–38) and a reversed group (columns 39–52).
 * The read reverses the flattening and rebuilds a nested object only when at least one column in
 * its group is non-NULL. It then attaches the metadata row that loadMetadata fetches by user id.
 * Each write runs in its own transaction, and shared statements are acquired and released within a
 * single call.
 */
package app.dating.data.task;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordatix.helium.datamodel.PeopleInteractiveState;
import com.tordatix.helium.datasource.local.room.dto.DTOForwardLinkSet;
import com.tordatix.helium.datasource.local.room.dto.DTOLink;
import com.tordatix.helium.datasource.local.room.dto.DTOMyTag;
import com.tordatix.helium.datasource.local.room.dto.DTOPeopleUserMetadata;
import com.tordatix.helium.datasource.local.room.dto.DTOPhoto;
import com.tordatix.helium.datasource.local.room.dto.DTOReversedLink;
import com.tordatix.helium.datasource.local.room.dto.DTOTag;
import com.tordatix.helium.datasource.local.room.dto.DTOUser;
import com.tordatix.helium.datasource.local.room.dto.UserWithMetadata;
import com.squareup.moshi.JsonAdapter;

import app.data.local.repository.PeopleTypeConverters;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the abstract operations of UserDao against one RoomDatabase. The three statement
 * wrappers are created once in the constructor and reused by every call on this instance, so the
 * instance is meant to live as long as the database.
 */
public final class PeopleUserDao extends UserDao {
    /**
     * Every statement and query in this class runs against this database, and the write methods
     * begin and end their transactions on it.
     */
    public final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE text and the bind logic for DTOUser. upsertUsers hands it a
     * whole array, and it binds and executes the statement once per element.
     */
    public final EntityInsertionAdapter<DTOUser> userInsertionAdapter;
    /**
     * Reusable UPDATE that changes only link_forward_state. Each use must pair acquire with
     * release, as markInteractiveState does in its finally block.
     */
    public final SharedSQLiteStatement forwardLinkStateUpdate;

    /**
     * Reusable four-value insert into people_user_metadata. It is used only by upsertUserMetadata,
     * which acquires and releases it around a single execution.
     */
    public final SharedSQLiteStatement metadataInsertStatement;

    /**
     * The same converter instance turns lists and state codes into column values on write and back
     * again on read. The JSON produced by the *ToJson methods must therefore stay readable by the
     * matching jsonTo* methods.
     */
    public final PeopleTypeConverters converters = new PeopleTypeConverters();

    /**
     * Only wires up the statement wrappers: their createQuery methods supply SQL text, and the
     * constructor itself issues no query against the database.
     */
    public PeopleUserDao(RoomDatabase __db) {
        this.database = __db;
        this.userInsertionAdapter = new EntityInsertionAdapter<DTOUser>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 52 placeholders fix the bind positions used below:
                // position N is the Nth column named here. To add a column, add it here, add a
                // placeholder, and add a bind at the same position. OR REPLACE means a row whose
                // unique key conflicts is replaced whole. Link columns left NULL in the new object
                // therefore overwrite any forward state that markInteractiveState stored earlier.
                return "INSERT OR REPLACE INTO `people_user` (`id`,`name`,`occupation`,`emoji_description`,`first_question`,`photos`,`locked`,`locked_until_date`,`deleted`,`description`,`tags`,`pubkey`,`distance`,`dist`,`country`,`verified`,`age`,`location`,`travel`,`last_online`,`disallow_calls`,`disallow_video`,`mytags`,`height`,`smoke_id`,`link_forward_state`,`link_forward_chat_restriction`,`link_forward_block`,`link_forward_block_date`,`link_forward_tag`,`link_forward_tag_date`,`link_forward_message_date`,`link_forward_read_date`,`link_forward_first_message_date`,`link_forward_photolikes`,`link_forward_request`,`link_forward_request_expiry`,`link_forward_call_requested`,`link_reversed_state`,`link_reversed_block`,`link_reversed_block_date`,`link_reversed_tag`,`link_reversed_tag_date`,`link_reversed_message_date`,`link_reversed_first_message_date`,`link_reversed_unread`,`link_reversed_new_message`,`link_reversed_photolikes`,`link_reversed_new_activity`,`link_reversed_request`,`link_reversed_request_expiry`,`link_reversed_call_requested`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DTOUser value) {
                // Nullable text fields take the bindNull branch because bindString cannot be
                // passed null. The same two-branch shape repeats for every nullable String and
                // number below.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getOccupation() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOccupation());
                }
                if (value.getEmojiDesc() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmojiDesc());
                }
                if (value.getFirstQuestion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFirstQuestion());
                }
                // Photos are stored as JSON text produced by the shared converter. Unlike the
                // scalar columns, no null branch is written here; whatever string the converter
                // returns is bound directly.
                String _tmp = converters.photosToJson(value.getPhotos());
                stmt.bindString(6, _tmp);
                // Nullable Booleans are stored as a tri-state integer: null becomes SQL NULL, true
                // becomes 1 and false becomes 0. The read path turns any non-zero value back into
                // true, so the mapping survives a round trip.
                final Integer _tmp_1;
                if (value.getLocked() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getLocked() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                // Date and time values are nullable Longs and are bound as SQLite integers
                // unchanged, with NULL when absent.
                if (value.getLockedUntilDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getLockedUntilDate());
                }
                final Integer _tmp_2;
                if (value.getDeleted() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDeleted() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                // The tag list goes through the same JSON path as photos, and the reader decodes
                // it with jsonToTags.
                final List<DTOTag> _tmpTagsValue = value.getTags();
                String _tmp_3 = converters.tagsToJson(_tmpTagsValue);
                stmt.bindString(11, _tmp_3);
                if (value.getPubkey() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPubkey());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDistance());
                }
                if (value.getDist() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDist());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCountry());
                }
                final Integer _tmp_4;
                if (value.getVerified() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getVerified() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_4);
                }
                // A nullable Integer age is widened to long for bindLong. The reader narrows it
                // back with getInt.
                if (value.getAge() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getAge());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLocation());
                }
                final Integer _tmp_5;
                if (value.getTravel() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getTravel() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_5);
                }
                if (value.getLastOnline() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getLastOnline());
                }
                final Integer _tmp_6;
                if (value.getDisallowCalls() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getDisallowCalls() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_6);
                }
                final Integer _tmp_7;
                if (value.getDisallowVideo() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getDisallowVideo() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_7);
                }
                // The user's own tag list is stored as JSON through myTagsToJson, and jsonToMyTags
                // reads it back.
                String _tmp_8 = converters.myTagsToJson(value.getMytags());
                stmt.bindString(23, _tmp_8);
                if (value.getHeight() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getHeight());
                }
                if (value.getSmokeId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getSmokeId());
                }

                // The embedded link has no table of its own; its two halves occupy columns 26–52
                // of the same row. A null link, a null forward half or a null reversed half each
                // binds NULL across its whole range, so the reader can tell an absent half from a
                // present one.
                final DTOLink link = value.getLink();
                if (link != null) {
                    final DTOForwardLinkSet forward = link.getForwardLink();
                    if (forward != null) {
                        // The forward state enum is stored as its integer code. A null state
                        // becomes NULL, and interactiveStateFromCode rebuilds the enum on read.
                        final PeopleInteractiveState _tmpForwardState = forward.getState();
                        final Integer _tmp_9;
                        if (_tmpForwardState == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmpForwardState.getCode();
                        }
                        if (_tmp_9 == null) {
                            stmt.bindNull(26);
                        } else {
                            stmt.bindLong(26, _tmp_9);
                        }
                        if (forward.getChatRestriction() == null) {
                            stmt.bindNull(27);
                        } else {
                            stmt.bindString(27, forward.getChatRestriction());
                        }
                        final Integer _tmp_10;
                        if (forward.getBlock() == null) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = forward.getBlock() ? 1 : 0;
                        }
                        if (_tmp_10 == null) {
                            stmt.bindNull(28);
                        } else {
                            stmt.bindLong(28, _tmp_10);
                        }
                        if (forward.getBlockDate() == null) {
                            stmt.bindNull(29);
                        } else {
                            stmt.bindLong(29, forward.getBlockDate());
                        }
                        if (forward.getTag() == null) {
                            stmt.bindNull(30);
                        } else {
                            stmt.bindString(30, forward.getTag());
                        }
                        if (forward.getTagDate() == null) {
                            stmt.bindNull(31);
                        } else {
                            stmt.bindLong(31, forward.getTagDate());
                        }
                        if (forward.getMessageDate() == null) {
                            stmt.bindNull(32);
                        } else {
                            stmt.bindLong(32, forward.getMessageDate());
                        }
                        if (forward.getReadDate() == null) {
                            stmt.bindNull(33);
                        } else {
                            stmt.bindLong(33, forward.getReadDate());
                        }
                        if (forward.getFirstMessageDate() == null) {
                            stmt.bindNull(34);
                        } else {
                            stmt.bindLong(34, forward.getFirstMessageDate());
                        }
                        // Forward photo likes are a string list serialized to JSON. This column is
                        // bound through bindString with no null branch, like the other converter
                        // outputs.
                        String _tmp_11 = converters.stringsToJson(forward.getPhotoLikes());
                        stmt.bindString(35, _tmp_11);
                        if (forward.getCallRequest() == null) {
                            stmt.bindNull(36);
                        } else {
                            stmt.bindString(36, forward.getCallRequest());
                        }
                        if (forward.getCallRequestExpiry() == null) {
                            stmt.bindNull(37);
                        } else {
                            stmt.bindLong(37, forward.getCallRequestExpiry());
                        }
                        if (forward.getCallRequested() == null) {
                            stmt.bindNull(38);
                        } else {
                            stmt.bindLong(38, forward.getCallRequested());
                        }
                    } else {
                        // With no forward half, all 13 forward positions are set to NULL. The
                        // reader builds a DTOForwardLinkSet only if at least one of these 13
                        // columns is non-NULL, so this branch reads back as a null forward half.
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                        stmt.bindNull(28);
                        stmt.bindNull(29);
                        stmt.bindNull(30);
                        stmt.bindNull(31);
                        stmt.bindNull(32);
                        stmt.bindNull(33);
                        stmt.bindNull(34);
                        stmt.bindNull(35);
                        stmt.bindNull(36);
                        stmt.bindNull(37);
                        stmt.bindNull(38);
                    }

                    // The reversed half follows the same pattern in positions 39–52. It carries
                    // three extra flags, unread, new message and new activity, and has no read
                    // date.
                    final DTOReversedLink reversed = link.getReverseLink();
                    if (reversed != null) {
                        // The reversed state is encoded with the same getCode mapping as the
                        // forward state, so the two state columns share one code space.
                        final PeopleInteractiveState _tmpReversedState = reversed.getState();
                        final Integer _tmp_12;
                        if (_tmpReversedState == null) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _tmpReversedState.getCode();
                        }
                        if (_tmp_12 == null) {
                            stmt.bindNull(39);
                        } else {
                            stmt.bindLong(39, _tmp_12);
                        }
                        final Integer _tmp_13;
                        if (reversed.getBlock() == null) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = reversed.getBlock() ? 1 : 0;
                        }
                        if (_tmp_13 == null) {
                            stmt.bindNull(40);
                        } else {
                            stmt.bindLong(40, _tmp_13);
                        }
                        if (reversed.getBlockDate() == null) {
                            stmt.bindNull(41);
                        } else {
                            stmt.bindLong(41, reversed.getBlockDate());
                        }
                        if (reversed.getTag() == null) {
                            stmt.bindNull(42);
                        } else {
                            stmt.bindString(42, reversed.getTag());
                        }
                        if (reversed.getTagDate() == null) {
                            stmt.bindNull(43);
                        } else {
                            stmt.bindLong(43, reversed.getTagDate());
                        }
                        if (reversed.getMessageDate() == null) {
                            stmt.bindNull(44);
                        } else {
                            stmt.bindLong(44, reversed.getMessageDate());
                        }
                        if (reversed.getFirstMessageDate() == null) {
                            stmt.bindNull(45);
                        } else {
                            stmt.bindLong(45, reversed.getFirstMessageDate());
                        }
                        // Reversed flags use the same 1, 0 or NULL encoding as the user flags. The
                        // reader maps any non-zero value back to true.
                        final Integer _tmp_14;
                        if (reversed.getUnread() == null) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = reversed.getUnread() ? 1 : 0;
                        }
                        if (_tmp_14 == null) {
                            stmt.bindNull(46);
                        } else {
                            stmt.bindLong(46, _tmp_14);
                        }
                        final Integer _tmp_15;
                        if (reversed.getNewMessage() == null) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = reversed.getNewMessage() ? 1 : 0;
                        }
                        if (_tmp_15 == null) {
                            stmt.bindNull(47);
                        } else {
                            stmt.bindLong(47, _tmp_15);
                        }
                        // Reversed photo likes are serialized with the same stringsToJson
                        // converter used for the forward half.
                        String _tmp_16 = converters.stringsToJson(reversed.getPhotoLikes());
                        stmt.bindString(48, _tmp_16);
                        final Integer _tmp_17;
                        if (reversed.getNewActivity() == null) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = reversed.getNewActivity() ? 1 : 0;
                        }
                        if (_tmp_17 == null) {
                            stmt.bindNull(49);
                        } else {
                            stmt.bindLong(49, _tmp_17);
                        }
                        if (reversed.getCallRequest() == null) {
                            stmt.bindNull(50);
                        } else {
                            stmt.bindString(50, reversed.getCallRequest());
                        }
                        if (reversed.getCallRequestExpiry() == null) {
                            stmt.bindNull(51);
                        } else {
                            stmt.bindLong(51, reversed.getCallRequestExpiry());
                        }
                        if (reversed.getCallRequested() == null) {
                            stmt.bindNull(52);
                        } else {
                            stmt.bindLong(52, reversed.getCallRequested());
                        }
                    } else {
                        // With no reversed half, all 14 reversed positions are set to NULL so the
                        // reader yields a null DTOReversedLink.
                        stmt.bindNull(39);
                        stmt.bindNull(40);
                        stmt.bindNull(41);
                        stmt.bindNull(42);
                        stmt.bindNull(43);
                        stmt.bindNull(44);
                        stmt.bindNull(45);
                        stmt.bindNull(46);
                        stmt.bindNull(47);
                        stmt.bindNull(48);
                        stmt.bindNull(49);
                        stmt.bindNull(50);
                        stmt.bindNull(51);
                        stmt.bindNull(52);
                    }
                } else {
                    // With no link at all, every one of the 27 link positions 26–52 is NULL. On
                    // read, this exact all-NULL case is the one that yields a null DTOLink.
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);

                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);

                }
            }
        };

        // Changes one column for one id and leaves every other column of the row as it was. If no
        // row has that id, nothing changes and no error is raised.
        this.forwardLinkStateUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE people_user SET link_forward_state = ? WHERE id = ?";
                return _query;
            }
        };

        // VALUES without a column list binds by the table's declared column order, not by name.
        // The four values must keep the order user id, last chat read, public key, last chat
        // message id, which is the order loadMetadata selects. OR REPLACE overwrites an existing
        // row that has a conflicting key.
        this.metadataInsertStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "INSERT OR REPLACE INTO people_user_metadata VALUES(?, ?, ?, ?);";
                return _query;
            }
        };
    }

    /**
     * Writes only the forward state code for one user. The work is deferred: the callable runs
     * each time the Completable is subscribed, and an exception from SQLite reaches the subscriber
     * as an error.
     */
    @Override
    public Completable markInteractiveState(final String userId, final int state) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired before binding and released in the finally
                // block, so it goes back to the wrapper even when the update throws.
                final SupportSQLiteStatement _stmt = forwardLinkStateUpdate.acquire();
                // The raw int is written as is. For the reader to decode it, it must be a code
                // that interactiveStateFromCode recognizes, the same code space that getCode
                // produces on insert.
                _stmt.bindLong(1, state);
                if (userId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, userId);
                }
                // Marking the transaction successful before endTransaction commits the change. If
                // executeUpdateDelete throws, that mark is skipped and endTransaction rolls the
                // change back. The number of affected rows is not checked.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    forwardLinkStateUpdate.release(_stmt);
                }
            }
        });
    }

    /**
     * Inserts or replaces every given user inside one transaction, so a failure on any element
     * rolls back the whole batch. With an empty array, the transaction opens and commits with no
     * rows written. Like the other writes, nothing runs until subscription.
     */
    @Override
    public Completable upsertUsers(final DTOUser... users) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    userInsertionAdapter.insert(users);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Writes one metadata row, with any of the four values allowed to be null. A call for an id
     * that already has a row replaces that row because of OR REPLACE.
     */
    @Override
    public Completable upsertUserMetadata(String userId, Long lastChatRead, String publicKey, String lastChatMsgId) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Each value is bound at the position that matches the table's column order; nulls
                // use bindNull for the same reason as in the user insert.
                final SupportSQLiteStatement _stmt = metadataInsertStatement.acquire();
                if (userId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, userId);
                }
                if (lastChatRead == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindLong(2, lastChatRead);
                }
                if (publicKey == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, publicKey);
                }
                if (lastChatMsgId == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, lastChatMsgId);
                }
                // The same commit-or-rollback pattern as markInteractiveState. The statement is
                // released only after the transaction has ended.
                database.beginTransaction();
                try {
                    _stmt.executeInsert();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    metadataInsertStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Watches one user by id and emits the user together with its metadata, recomputing whenever
     * either table changes.
     */
    @Override
    public Flowable<UserWithMetadata> getUserWithMetadata(String id) {
        final String _sql = "SELECT * FROM people_user WHERE id = ?";
        // The query object comes from Room's pool and has one argument slot. It is kept for the
        // life of the Flowable and returned to the pool in finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, outside the callable, so every re-run of the query uses the same
        // id.
        _statement.bindString(_argIndex, id);
        // Both table names are observed. A metadata write through upsertUserMetadata therefore
        // makes the Flowable emit again, just as a user write does, even though the SQL selects
        // only from people_user.
        return RxRoom.createFlowable(database, new String[]{"people_user_metadata", "people_user"}, new Callable<UserWithMetadata>() {
            @Override
            public UserWithMetadata call() throws Exception {
                // The cursor is read twice, once to collect ids and again to build the result. It
                // is closed in the finally block whatever happens in between.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    // Column positions are looked up by name, and getColumnIndexOrThrow fails if a
                    // name is missing. Renaming a column in the insert text must be matched here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
                    final int _cursorIndexOfEmojiDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji_description");
                    final int _cursorIndexOfFirstQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "first_question");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfLockedUntilDate = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_until_date");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfPubkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pubkey");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "travel");
                    final int _cursorIndexOfLastOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "last_online");
                    final int _cursorIndexOfDisallowCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "disallow_calls");
                    final int _cursorIndexOfDisallowVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "disallow_video");
                    final int _cursorIndexOfMytags = CursorUtil.getColumnIndexOrThrow(_cursor, "mytags");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfSmokeId = CursorUtil.getColumnIndexOrThrow(_cursor, "smoke_id");
                    final int _cursorIndexOfForwardState = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_state");
                    final int _cursorIndexOfForwardChatRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_chat_restriction");
                    final int _cursorIndexOfForwardBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_block");
                    final int _cursorIndexOfForwardBlockDate = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_block_date");
                    final int _cursorIndexOfForwardTag = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_tag");
                    final int _cursorIndexOfForwardTagDate = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_tag_date");
                    final int _cursorIndexOfForwardMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_message_date");
                    final int _cursorIndexOfForwardReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_read_date");
                    final int _cursorIndexOfForwardFirstMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_first_message_date");
                    final int _cursorIndexOfForwardPhotoLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_photolikes");
                    final int _cursorIndexOfForwardRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_request");
                    final int _cursorIndexOfForwardRequestExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_request_expiry");
                    final int _cursorIndexOfForwardCallRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "link_forward_call_requested");
                    final int _cursorIndexOfReversedState = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_state");
                    final int _cursorIndexOfReversedBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_block");
                    final int _cursorIndexOfReversedBlockDate = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_block_date");
                    final int _cursorIndexOfReversedTag = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_tag");
                    final int _cursorIndexOfReversedTagDate = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_tag_date");
                    final int _cursorIndexOfReversedMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_message_date");
                    final int _cursorIndexOfReversedFirstMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_first_message_date");
                    final int _cursorIndexOfReversedUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_unread");
                    final int _cursorIndexOfReversedNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_new_message");
                    final int _cursorIndexOfReversedPhotoLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_photolikes");
                    final int _cursorIndexOfReversedNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_new_activity");
                    final int _cursorIndexOfReversedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_request");
                    final int _cursorIndexOfReversedRequestExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_request_expiry");
                    final int _cursorIndexOfReversedCallRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "link_reversed_call_requested");
                    // Keys are the ids found in the result, each mapped to null until loadMetadata
                    // fills it. Rows with a NULL id are skipped, so the map never holds a null
                    // key.
                    final HashMap<String, DTOPeopleUserMetadata> _collectionMetadata = new HashMap<String, DTOPeopleUserMetadata>();
                    // The first pass only gathers ids, so that metadata for all of them can be
                    // fetched in one batched lookup instead of one query per row.
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            _collectionMetadata.put(_tmpKey, null);
                        }
                    }
                    // Rewinds to before the first row so the cursor can be walked again after the
                    // id pass has left it past the end.
                    _cursor.moveToPosition(-1);

                    // Replaces null values in the map with metadata rows that exist. Ids with no
                    // metadata row keep the value null.
                    loadMetadata(_collectionMetadata);

                    final UserWithMetadata _result;
                    // Only the first row is turned into a result. An empty cursor, meaning no user
                    // with that id, gives a null result.
                    if (_cursor.moveToFirst()) {
                        final DTOUser _tmpUser;
                        // The user object is null only when all 52 columns are NULL. A row with
                        // just an id and every other column NULL still produces a DTOUser whose
                        // other fields are null.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOccupation) && _cursor.isNull(_cursorIndexOfEmojiDesc) && _cursor.isNull(_cursorIndexOfFirstQuestion) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfLocked) && _cursor.isNull(_cursorIndexOfLockedUntilDate) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfPubkey) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDist) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfVerified) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfTravel) && _cursor.isNull(_cursorIndexOfLastOnline) && _cursor.isNull(_cursorIndexOfDisallowCalls) && _cursor.isNull(_cursorIndexOfDisallowVideo) && _cursor.isNull(_cursorIndexOfMytags) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSmokeId) && _cursor.isNull(_cursorIndexOfForwardState) && _cursor.isNull(_cursorIndexOfForwardChatRestriction) && _cursor.isNull(_cursorIndexOfForwardBlock) && _cursor.isNull(_cursorIndexOfForwardBlockDate) && _cursor.isNull(_cursorIndexOfForwardTag) && _cursor.isNull(_cursorIndexOfForwardTagDate) && _cursor.isNull(_cursorIndexOfForwardMessageDate) && _cursor.isNull(_cursorIndexOfForwardReadDate) && _cursor.isNull(_cursorIndexOfForwardFirstMessage) && _cursor.isNull(_cursorIndexOfForwardPhotoLikes) && _cursor.isNull(_cursorIndexOfForwardRequest) && _cursor.isNull(_cursorIndexOfForwardRequestExpiry) && _cursor.isNull(_cursorIndexOfForwardCallRequested) && _cursor.isNull(_cursorIndexOfReversedState) && _cursor.isNull(_cursorIndexOfReversedBlock) && _cursor.isNull(_cursorIndexOfReversedBlockDate) && _cursor.isNull(_cursorIndexOfReversedTag) && _cursor.isNull(_cursorIndexOfReversedTagDate) && _cursor.isNull(_cursorIndexOfReversedMessageDate) && _cursor.isNull(_cursorIndexOfReversedFirstMessage) && _cursor.isNull(_cursorIndexOfReversedUnread) && _cursor.isNull(_cursorIndexOfReversedNewMessage) && _cursor.isNull(_cursorIndexOfReversedPhotoLikes) && _cursor.isNull(_cursorIndexOfReversedNewActivity) && _cursor.isNull(_cursorIndexOfReversedRequest) && _cursor.isNull(_cursorIndexOfReversedRequestExpiry) && _cursor.isNull(_cursorIndexOfReversedCallRequested))) {
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpOccupation;
                            if (_cursor.isNull(_cursorIndexOfOccupation)) {
                                _tmpOccupation = null;
                            } else {
                                _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
                            }
                            final String _tmpEmojiDesc;
                            if (_cursor.isNull(_cursorIndexOfEmojiDesc)) {
                                _tmpEmojiDesc = null;
                            } else {
                                _tmpEmojiDesc = _cursor.getString(_cursorIndexOfEmojiDesc);
                            }
                            final String _tmpFirstQuestion;
                            if (_cursor.isNull(_cursorIndexOfFirstQuestion)) {
                                _tmpFirstQuestion = null;
                            } else {
                                _tmpFirstQuestion = _cursor.getString(_cursorIndexOfFirstQuestion);
                            }
                            // A NULL photos column passes null into jsonToPhotos. The list that
                            // comes back for null is whatever that converter returns.
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPhotos);
                            }
                            final List<DTOPhoto> _tmpPhotos;
                            _tmpPhotos = converters.jsonToPhotos(_tmp);
                            // The tri-state integer is decoded: NULL gives null, 0 gives false,
                            // and any other value gives true. For example, a stored 1 becomes
                            // Boolean.TRUE.
                            final Boolean _tmpLocked;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfLocked)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
                            }
                            if (_tmp_1 == null) {
                                _tmpLocked = null;
                            } else {
                                _tmpLocked = _tmp_1 != 0;
                            }
                            final Long _tmpLockedUntilDate;
                            if (_cursor.isNull(_cursorIndexOfLockedUntilDate)) {
                                _tmpLockedUntilDate = null;
                            } else {
                                _tmpLockedUntilDate = _cursor.getLong(_cursorIndexOfLockedUntilDate);
                            }
                            final Boolean _tmpDeleted;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                            }
                            if (_tmp_2 == null) {
                                _tmpDeleted = null;
                            } else {
                                _tmpDeleted = _tmp_2 != 0;
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfTags)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfTags);
                            }
                            final List<DTOTag> _tmpTags;
                            // Tags are decoded from JSON with jsonToTags, mirroring tagsToJson on
                            // write.
                            _tmpTags = converters.jsonToTags(_tmp_3);
                            final String _tmpPubkey;
                            if (_cursor.isNull(_cursorIndexOfPubkey)) {
                                _tmpPubkey = null;
                            } else {
                                _tmpPubkey = _cursor.getString(_cursorIndexOfPubkey);
                            }
                            final String _tmpDistance;
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
                            }
                            final String _tmpDist;
                            if (_cursor.isNull(_cursorIndexOfDist)) {
                                _tmpDist = null;
                            } else {
                                _tmpDist = _cursor.getString(_cursorIndexOfDist);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            }
                            final Boolean _tmpVerified;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfVerified)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfVerified);
                            }
                            if (_tmp_4 == null) {
                                _tmpVerified = null;
                            } else {
                                _tmpVerified = _tmp_4 != 0;
                            }
                            final Integer _tmpAge;
                            if (_cursor.isNull(_cursorIndexOfAge)) {
                                _tmpAge = null;
                            } else {
                                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                            }
                            final String _tmpLocation;
                            if (_cursor.isNull(_cursorIndexOfLocation)) {
                                _tmpLocation = null;
                            } else {
                                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                            }
                            final Boolean _tmpTravel;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfTravel)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfTravel);
                            }
                            if (_tmp_5 == null) {
                                _tmpTravel = null;
                            } else {
                                _tmpTravel = _tmp_5 != 0;
                            }
                            final Integer _tmpLastOnline;
                            if (_cursor.isNull(_cursorIndexOfLastOnline)) {
                                _tmpLastOnline = null;
                            } else {
                                _tmpLastOnline = _cursor.getInt(_cursorIndexOfLastOnline);
                            }
                            final Boolean _tmpDisallowCalls;
                            final Integer _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfDisallowCalls)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfDisallowCalls);
                            }
                            if (_tmp_6 == null) {
                                _tmpDisallowCalls = null;
                            } else {
                                _tmpDisallowCalls = _tmp_6 != 0;
                            }
                            final Boolean _tmpDisallowVideo;
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfDisallowVideo)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfDisallowVideo);
                            }
                            if (_tmp_7 == null) {
                                _tmpDisallowVideo = null;
                            } else {
                                _tmpDisallowVideo = _tmp_7 != 0;
                            }
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfMytags)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfMytags);
                            }
                            final List<DTOMyTag> _tmpMytags;
                            // The user's own tags are decoded with jsonToMyTags, mirroring
                            // myTagsToJson on write.
                            _tmpMytags = converters.jsonToMyTags(_tmp_8);
                            final String _tmpHeight;
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                            }
                            final Integer _tmpSmokeId;
                            if (_cursor.isNull(_cursorIndexOfSmokeId)) {
                                _tmpSmokeId = null;
                            } else {
                                _tmpSmokeId = _cursor.getInt(_cursorIndexOfSmokeId);
                            }
                            final DTOLink _tmpLink;
                            // The link is null only when all 27 link columns are NULL, which is
                            // exactly what the insert writes for a null link. One non-NULL column
                            // in either group creates a DTOLink.
                            if (_cursor.isNull(_cursorIndexOfForwardState) && _cursor.isNull(_cursorIndexOfForwardChatRestriction) && _cursor.isNull(_cursorIndexOfForwardBlock) && _cursor.isNull(_cursorIndexOfForwardBlockDate) && _cursor.isNull(_cursorIndexOfForwardTag) && _cursor.isNull(_cursorIndexOfForwardTagDate) && _cursor.isNull(_cursorIndexOfForwardMessageDate) && _cursor.isNull(_cursorIndexOfForwardReadDate) && _cursor.isNull(_cursorIndexOfForwardFirstMessage) && _cursor.isNull(_cursorIndexOfForwardPhotoLikes) && _cursor.isNull(_cursorIndexOfForwardRequest) && _cursor.isNull(_cursorIndexOfForwardRequestExpiry) && _cursor.isNull(_cursorIndexOfForwardCallRequested) && _cursor.isNull(_cursorIndexOfReversedState) && _cursor.isNull(_cursorIndexOfReversedBlock) && _cursor.isNull(_cursorIndexOfReversedBlockDate) && _cursor.isNull(_cursorIndexOfReversedTag) && _cursor.isNull(_cursorIndexOfReversedTagDate) && _cursor.isNull(_cursorIndexOfReversedMessageDate) && _cursor.isNull(_cursorIndexOfReversedFirstMessage) && _cursor.isNull(_cursorIndexOfReversedUnread) && _cursor.isNull(_cursorIndexOfReversedNewMessage) && _cursor.isNull(_cursorIndexOfReversedPhotoLikes) && _cursor.isNull(_cursorIndexOfReversedNewActivity) && _cursor.isNull(_cursorIndexOfReversedRequest) && _cursor.isNull(_cursorIndexOfReversedRequestExpiry) && _cursor.isNull(_cursorIndexOfReversedCallRequested)) {
                                _tmpLink = null;
                            } else {
                                final DTOForwardLinkSet _tmpForward;
                                // The forward half is checked on its own 13 columns. For example,
                                // if these are all NULL but link_reversed_unread holds 1, the
                                // result is a DTOLink with a null forward half and a non-null
                                // reversed half.
                                if (_cursor.isNull(_cursorIndexOfForwardState) && _cursor.isNull(_cursorIndexOfForwardChatRestriction) && _cursor.isNull(_cursorIndexOfForwardBlock) && _cursor.isNull(_cursorIndexOfForwardBlockDate) && _cursor.isNull(_cursorIndexOfForwardTag) && _cursor.isNull(_cursorIndexOfForwardTagDate) && _cursor.isNull(_cursorIndexOfForwardMessageDate) && _cursor.isNull(_cursorIndexOfForwardReadDate) && _cursor.isNull(_cursorIndexOfForwardFirstMessage) && _cursor.isNull(_cursorIndexOfForwardPhotoLikes) && _cursor.isNull(_cursorIndexOfForwardRequest) && _cursor.isNull(_cursorIndexOfForwardRequestExpiry) && _cursor.isNull(_cursorIndexOfForwardCallRequested)) {
                                    _tmpForward = null;
                                } else {
                                    final PeopleInteractiveState _tmpState;
                                    final Integer _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfForwardState)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getInt(_cursorIndexOfForwardState);
                                    }
                                    // A NULL state column passes null to interactiveStateFromCode.
                                    // Any integer written by markInteractiveState is decoded here
                                    // too.
                                    _tmpState = converters.interactiveStateFromCode(_tmp_9);
                                    final String _tmpChatRestriction;
                                    if (_cursor.isNull(_cursorIndexOfForwardChatRestriction)) {
                                        _tmpChatRestriction = null;
                                    } else {
                                        _tmpChatRestriction = _cursor.getString(_cursorIndexOfForwardChatRestriction);
                                    }
                                    final Boolean _tmpBlock;
                                    final Integer _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfForwardBlock)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getInt(_cursorIndexOfForwardBlock);
                                    }
                                    if (_tmp_10 == null) {
                                        _tmpBlock = null;
                                    } else {
                                        _tmpBlock = _tmp_10 != 0;
                                    }
                                    final Long _tmpBlockDate;
                                    if (_cursor.isNull(_cursorIndexOfForwardBlockDate)) {
                                        _tmpBlockDate = null;
                                    } else {
                                        _tmpBlockDate = _cursor.getLong(_cursorIndexOfForwardBlockDate);
                                    }
                                    final String _tmpTag;
                                    if (_cursor.isNull(_cursorIndexOfForwardTag)) {
                                        _tmpTag = null;
                                    } else {
                                        _tmpTag = _cursor.getString(_cursorIndexOfForwardTag);
                                    }
                                    final Long _tmpTagDate;
                                    if (_cursor.isNull(_cursorIndexOfForwardTagDate)) {
                                        _tmpTagDate = null;
                                    } else {
                                        _tmpTagDate = _cursor.getLong(_cursorIndexOfForwardTagDate);
                                    }
                                    final Long _tmpMessageDate;
                                    if (_cursor.isNull(_cursorIndexOfForwardMessageDate)) {
                                        _tmpMessageDate = null;
                                    } else {
                                        _tmpMessageDate = _cursor.getLong(_cursorIndexOfForwardMessageDate);
                                    }
                                    final Long _tmpReadDate;
                                    if (_cursor.isNull(_cursorIndexOfForwardReadDate)) {
                                        _tmpReadDate = null;
                                    } else {
                                        _tmpReadDate = _cursor.getLong(_cursorIndexOfForwardReadDate);
                                    }
                                    final Long _tmpFirstMessageDate;
                                    if (_cursor.isNull(_cursorIndexOfForwardFirstMessage)) {
                                        _tmpFirstMessageDate = null;
                                    } else {
                                        _tmpFirstMessageDate = _cursor.getLong(_cursorIndexOfForwardFirstMessage);
                                    }
                                    final String _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfForwardPhotoLikes)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getString(_cursorIndexOfForwardPhotoLikes);
                                    }
                                    final List<String> _tmpPhotoLikes;
                                    // Forward photo likes go back through jsonToStrings, including
                                    // the null case when the column is NULL.
                                    _tmpPhotoLikes = converters.jsonToStrings(_tmp_11);
                                    final String _tmpCallRequest;
                                    if (_cursor.isNull(_cursorIndexOfForwardRequest)) {
                                        _tmpCallRequest = null;
                                    } else {
                                        _tmpCallRequest = _cursor.getString(_cursorIndexOfForwardRequest);
                                    }
                                    final Long _tmpCallRequestExpiry;
                                    if (_cursor.isNull(_cursorIndexOfForwardRequestExpiry)) {
                                        _tmpCallRequestExpiry = null;
                                    } else {
                                        _tmpCallRequestExpiry = _cursor.getLong(_cursorIndexOfForwardRequestExpiry);
                                    }
                                    final Long _tmpCallRequested;
                                    if (_cursor.isNull(_cursorIndexOfForwardCallRequested)) {
                                        _tmpCallRequested = null;
                                    } else {
                                        _tmpCallRequested = _cursor.getLong(_cursorIndexOfForwardCallRequested);
                                    }
                                    // The constructor arguments follow the forward column order:
                                    // state, chat restriction, block, block date, tag, tag date,
                                    // message date, read date, first message date, likes, request,
                                    // expiry, requested.
                                    _tmpForward = new DTOForwardLinkSet(_tmpState, _tmpChatRestriction, _tmpBlock, _tmpBlockDate, _tmpTag, _tmpTagDate, _tmpMessageDate, _tmpReadDate, _tmpFirstMessageDate, _tmpPhotoLikes, _tmpCallRequest, _tmpCallRequestExpiry, _tmpCallRequested);
                                }
                                final DTOReversedLink _tmpReversed;
                                // The reversed half is null only when all 14 of its columns are
                                // NULL, independently of the forward half.
                                if (_cursor.isNull(_cursorIndexOfReversedState) && _cursor.isNull(_cursorIndexOfReversedBlock) && _cursor.isNull(_cursorIndexOfReversedBlockDate) && _cursor.isNull(_cursorIndexOfReversedTag) && _cursor.isNull(_cursorIndexOfReversedTagDate) && _cursor.isNull(_cursorIndexOfReversedMessageDate) && _cursor.isNull(_cursorIndexOfReversedFirstMessage) && _cursor.isNull(_cursorIndexOfReversedUnread) && _cursor.isNull(_cursorIndexOfReversedNewMessage) && _cursor.isNull(_cursorIndexOfReversedPhotoLikes) && _cursor.isNull(_cursorIndexOfReversedNewActivity) && _cursor.isNull(_cursorIndexOfReversedRequest) && _cursor.isNull(_cursorIndexOfReversedRequestExpiry) && _cursor.isNull(_cursorIndexOfReversedCallRequested)) {
                                    _tmpReversed = null;
                                } else {
                                    final PeopleInteractiveState _tmpState_1;
                                    final Integer _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfReversedState)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getInt(_cursorIndexOfReversedState);
                                    }
                                    // Uses the same decoder as the forward state, so both halves
                                    // share one set of state codes.
                                    _tmpState_1 = converters.interactiveStateFromCode(_tmp_12);
                                    final Boolean _tmpBlock_1;
                                    final Integer _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfReversedBlock)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getInt(_cursorIndexOfReversedBlock);
                                    }
                                    if (_tmp_13 == null) {
                                        _tmpBlock_1 = null;
                                    } else {
                                        _tmpBlock_1 = _tmp_13 != 0;
                                    }
                                    final Long _tmpBlockDate_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedBlockDate)) {
                                        _tmpBlockDate_1 = null;
                                    } else {
                                        _tmpBlockDate_1 = _cursor.getLong(_cursorIndexOfReversedBlockDate);
                                    }
                                    final String _tmpTag_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedTag)) {
                                        _tmpTag_1 = null;
                                    } else {
                                        _tmpTag_1 = _cursor.getString(_cursorIndexOfReversedTag);
                                    }
                                    final Long _tmpTagDate_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedTagDate)) {
                                        _tmpTagDate_1 = null;
                                    } else {
                                        _tmpTagDate_1 = _cursor.getLong(_cursorIndexOfReversedTagDate);
                                    }
                                    final Long _tmpMessageDate_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedMessageDate)) {
                                        _tmpMessageDate_1 = null;
                                    } else {
                                        _tmpMessageDate_1 = _cursor.getLong(_cursorIndexOfReversedMessageDate);
                                    }
                                    final Long _tmpFirstMessageDate_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedFirstMessage)) {
                                        _tmpFirstMessageDate_1 = null;
                                    } else {
                                        _tmpFirstMessageDate_1 = _cursor.getLong(_cursorIndexOfReversedFirstMessage);
                                    }
                                    final Boolean _tmpUnread;
                                    final Integer _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfReversedUnread)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getInt(_cursorIndexOfReversedUnread);
                                    }
                                    if (_tmp_14 == null) {
                                        _tmpUnread = null;
                                    } else {
                                        _tmpUnread = _tmp_14 != 0;
                                    }
                                    final Boolean _tmpNewMessage;
                                    final Integer _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfReversedNewMessage)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getInt(_cursorIndexOfReversedNewMessage);
                                    }
                                    if (_tmp_15 == null) {
                                        _tmpNewMessage = null;
                                    } else {
                                        _tmpNewMessage = _tmp_15 != 0;
                                    }
                                    final String _tmp_16;
                                    if (_cursor.isNull(_cursorIndexOfReversedPhotoLikes)) {
                                        _tmp_16 = null;
                                    } else {
                                        _tmp_16 = _cursor.getString(_cursorIndexOfReversedPhotoLikes);
                                    }
                                    final List<String> _tmpPhotoLikes_1;
                                    _tmpPhotoLikes_1 = converters.jsonToStrings(_tmp_16);
                                    final Boolean _tmpNewActivity;
                                    final Integer _tmp_17;
                                    if (_cursor.isNull(_cursorIndexOfReversedNewActivity)) {
                                        _tmp_17 = null;
                                    } else {
                                        _tmp_17 = _cursor.getInt(_cursorIndexOfReversedNewActivity);
                                    }
                                    if (_tmp_17 == null) {
                                        _tmpNewActivity = null;
                                    } else {
                                        _tmpNewActivity = _tmp_17 != 0;
                                    }
                                    final String _tmpCallRequest_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedRequest)) {
                                        _tmpCallRequest_1 = null;
                                    } else {
                                        _tmpCallRequest_1 = _cursor.getString(_cursorIndexOfReversedRequest);
                                    }
                                    final Long _tmpCallRequestExpiry_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedRequestExpiry)) {
                                        _tmpCallRequestExpiry_1 = null;
                                    } else {
                                        _tmpCallRequestExpiry_1 = _cursor.getLong(_cursorIndexOfReversedRequestExpiry);
                                    }
                                    final Long _tmpCallRequested_1;
                                    if (_cursor.isNull(_cursorIndexOfReversedCallRequested)) {
                                        _tmpCallRequested_1 = null;
                                    } else {
                                        _tmpCallRequested_1 = _cursor.getLong(_cursorIndexOfReversedCallRequested);
                                    }
                                    // The argument order follows the reversed columns, with unread
                                    // and new message placed before the likes and new activity
                                    // placed after them.
                                    _tmpReversed = new DTOReversedLink(_tmpState_1, _tmpBlock_1, _tmpBlockDate_1, _tmpTag_1, _tmpTagDate_1, _tmpMessageDate_1, _tmpFirstMessageDate_1, _tmpUnread, _tmpNewMessage, _tmpPhotoLikes_1, _tmpNewActivity, _tmpCallRequest_1, _tmpCallRequestExpiry_1, _tmpCallRequested_1);
                                }
                                // At least one half is non-null here, because the all-NULL case
                                // was handled above; the other half may still be null.
                                _tmpLink = new DTOLink(_tmpForward, _tmpReversed);
                            }
                            // The argument order differs from the column order: the link comes
                            // right after travel, ahead of last online. Check this carefully when
                            // adding or moving a field.
                            _tmpUser = new DTOUser(_tmpId, _tmpName, _tmpOccupation, _tmpEmojiDesc, _tmpFirstQuestion, _tmpPhotos, _tmpLocked, _tmpLockedUntilDate, _tmpDeleted, _tmpDescription, _tmpTags, _tmpPubkey, _tmpDistance, _tmpDist, _tmpCountry, _tmpVerified, _tmpAge, _tmpLocation, _tmpTravel, _tmpLink, _tmpLastOnline, _tmpDisallowCalls, _tmpDisallowVideo, _tmpMytags, _tmpHeight, _tmpSmokeId);
                        } else {
                            _tmpUser = null;
                        }
                        final DTOPeopleUserMetadata _tmpMetadata;
                        // Metadata is found by the row's id. A NULL id gives null, and an id with
                        // no metadata row also gives null, because its map value was left as null.
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpMetadata = _collectionMetadata.get(_tmpKey_1);
                        } else {
                            _tmpMetadata = null;
                        }
                        // A result is produced whenever a row exists, even if the user part is
                        // null. The metadata part may be null independently of the user part.
                        _result = new UserWithMetadata(_tmpUser, _tmpMetadata);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is garbage collected, because
            // every re-run triggered by a table change reuses the same bound query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills the values of the given map in place, one entry per user id. It never adds keys. A key
     * whose id has no metadata row keeps the value null. Callers must put the wanted ids in as
     * keys before calling.
     */
    public final void loadMetadata(HashMap<String, DTOPeopleUserMetadata> _map) {
        Set<String> _keySet = _map.keySet();
        // With no ids there is nothing to look up, so no query is built.
        if (_keySet.isEmpty()) {
            return;
        }
        // Load in chunks so a single query never exceeds SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Collects up to the bind limit of keys for one recursive call. Each call then stays
            // under the limit and takes the single-query branch below.
            HashMap<String, DTOPeopleUserMetadata> _tmpInnerMap = new HashMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final Iterator<String> _keyIterator = _keySet.iterator();
            int _tmpIndex = 0;
            while (_keyIterator.hasNext()) {
                _tmpInnerMap.put(_keyIterator.next(), null);
                _tmpIndex++;
                // A full chunk is loaded and copied back. For example, with a limit of 999 and
                // 2,500 keys, chunks of 999 and 999 are flushed here, and the remaining 502 are
                // flushed after the loop.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadMetadata(_tmpInnerMap);
                    // Copying back only replaces values for keys already in the map. That is not a
                    // structural change to a HashMap, so the iteration over its key set in
                    // progress can continue.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new HashMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial chunk. When the key count is an exact multiple of the
            // limit, _tmpIndex is 0 here and no empty query is run.
            if (_tmpIndex > 0) {
                loadMetadata(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // All chunks have been loaded, so the single-query code below must not run again for
            // the full map.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Selects the four metadata columns for the requested ids in one IN query. Only columns
        // are read here; the rows are matched to keys in the loop below.
        _stringBuilder.append("SELECT `userId`,`last_chat_read`,`public_key`,`last_chat_msg_id` FROM `people_user_metadata` WHERE `userId` IN (");
        final int _inputSize = _keySet.size();
        // Writes one placeholder per key, separated by commas. For example, three keys produce
        // "?,?,?" inside the parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding walks the same key set whose size set the placeholder count, so every
        // placeholder from 1 up to the size receives exactly one id.
        for (String _item : _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the result has no userId column, rows cannot be matched to keys, so the method
            // returns and every value stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfLastChatRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chat_read");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
            final int _cursorIndexOfLastChatMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chat_msg_id");
            // Each returned row is stored under its userId, but only if that id was requested. If
            // two rows share an id, the later one overwrites the earlier.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey)) {
                        final DTOPeopleUserMetadata _item_1;
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Long _tmpLastChatRead;
                        if (_cursor.isNull(_cursorIndexOfLastChatRead)) {
                            _tmpLastChatRead = null;
                        } else {
                            _tmpLastChatRead = _cursor.getLong(_cursorIndexOfLastChatRead);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final String _tmpLastChatMsgId;
                        if (_cursor.isNull(_cursorIndexOfLastChatMsgId)) {
                            _tmpLastChatMsgId = null;
                        } else {
                            _tmpLastChatMsgId = _cursor.getString(_cursorIndexOfLastChatMsgId);
                        }
                        // The metadata object keeps the stored user id from the row as well as
                        // being keyed by it in the map.
                        _item_1 = new DTOPeopleUserMetadata(_tmpUserId, _tmpLastChatRead, _tmpPublicKey, _tmpLastChatMsgId);
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on both the normal path and the early return when the userId
            // column is missing.
            _cursor.close();
        }
    }
}
