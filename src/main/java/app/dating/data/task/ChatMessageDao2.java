/*
 * Stores and reads chat messages in the chat_list table of a Room database, filling in the
 * RxJava-based ChatMessageDao methods. The constructor sets up one insertion adapter and five
 * reusable SQL statements against the given database. Each write method wraps one of them in a
 * Completable that, once subscribed, binds its arguments, runs in a transaction and hands the
 * statement back. A message is flattened into 29 columns on insert, with its nested MessageBody
 * spread over the last 13. getChatMessages rebuilds messages from the same columns and returns a
 * Flowable that runs its query again whenever chat_list changes.
 */
package app.dating.data.task;

import android.database.Cursor;

import app.data.local.repository.DataSourceHolder;

import com.tordatix.helium.datamodel.ChatMessageStatus;
import com.tordatix.helium.datamodel.MessageBody;
import com.tordatix.helium.datasource.local.room.dto.DTOChatMessage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the bodies of the ChatMessageDao methods; the adapter and statements below are created
 * once per instance and shared by every call on it.
 */
public final class ChatMessageDao2 extends ChatMessageDao {
    public final DataSourceHolder statusConverter = new DataSourceHolder();

    /**
     * Database that every statement is built against and every write opens its transaction on; it
     * is also the source of the table-change notices that drive getChatMessages.
     */
    public final RoomDatabase database;

    /**
     * Writes one whole message row, taking every column from a DTOChatMessage through bind below.
     */
    public final EntityInsertionAdapter<DTOChatMessage> insertionAdapter;

    /**
     * Deletes every message sent from or to a single id; the same value is bound into both
     * placeholders.
     */
    public final SharedSQLiteStatement deleteByChatStatement;

    /**
     * Deletes every row whose message_id matches, whatever its placeholder flag.
     */
    public final SharedSQLiteStatement deleteByMessageIdStatement;

    /**
     * Deletes a row with the given message_id only while its placeholder column is exactly 1.
     */
    public final SharedSQLiteStatement deletePlaceholderStatement;

    /**
     * Rewrites the text and type of rows with a given message_id and sets is_recalled to 1,
     * leaving the other columns as they were.
     */
    public final SharedSQLiteStatement recallMessageStatement;

    /**
     * Deletes rows that are older than an age limit and have one outbound status; the age test is
     * traced at its SQL.
     */
    public final SharedSQLiteStatement deleteExpiredStatement;

    /**
     * Only supplies SQL text and binding code; each statement is built from its createQuery string
     * when Room first needs it.
     */
    public ChatMessageDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DTOChatMessage>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets a new row take the place of an existing row that clashes
                // on a unique or primary key, so writing the same message again overwrites it
                // rather than failing. The column order here fixes the parameter numbers used in
                // bind.
                return "INSERT OR REPLACE INTO `chat_list` (`local_id`,`type`,`ebody`,`key`,`encrypted`,`blurred`,`message_date`,`message_id`,`chat_from`,`chat_to`,`recall_message_id`,`is_recalled`,`placeholder`,`placeholder_message_id`,`outbound_date`,`outbound_status`,`title`,`message`,`question`,`image`,`latitude`,`longitude`,`tag`,`isRetag`,`style`,`height`,`width`,`photo`,`tap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DTOChatMessage value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLocalId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getEbody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEbody());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKey());
                }
                final int _tmp;
                // encrypted is a primitive boolean, so its column always gets 1 or 0 and never
                // NULL; getChatMessages reads any nonzero value back as true.
                _tmp = value.getEncrypted() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // blurred and message_date are primitives and are always bound; message_date is
                // the column getChatMessages sorts on.
                stmt.bindLong(6, value.getBlurred());
                stmt.bindLong(7, value.getMessageDate());
                if (value.getMessageId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMessageId());
                }
                if (value.getFrom() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFrom());
                }
                if (value.getTo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTo());
                }
                if (value.getRecallMessageId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRecallMessageId());
                }
                final int _tmp_1;
                _tmp_1 = value.isRecalled() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                // placeholder is a nullable Boolean, so the column can hold NULL, 1 or 0.
                // deletePlaceholderStatement matches only 1, which means rows holding NULL or 0
                // survive it.
                final Integer _tmp_2;
                if (value.getPlaceholder() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getPlaceholder() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_2);
                }
                if (value.getPlaceholderMessageId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPlaceholderMessageId());
                }
                // outbound_date is nullable. A row left NULL here never passes the age test in
                // deleteExpiredStatement, because arithmetic on NULL yields NULL.
                if (value.getOutboundDate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getOutboundDate());
                }
                // The status is stored by its enum constant name.
                final ChatMessageStatus _tmpStatus = value.getOutboundStatus();
                final String _tmp_3;
                if (_tmpStatus == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _tmpStatus.name();
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_3);
                }
                // The nested body's 13 fields map to columns 17 to 29. Latitude and longitude are
                // bound as doubles, height and width as integers, and isRetag as 1, 0 or NULL.
                final MessageBody _tmp_4;
                _tmp_4 = value.getBody();
                if (_tmp_4 != null) {
                    if (_tmp_4.getTitle() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmp_4.getTitle());
                    }
                    if (_tmp_4.getMessage() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmp_4.getMessage());
                    }
                    if (_tmp_4.getQuestion() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmp_4.getQuestion());
                    }
                    if (_tmp_4.getImage() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmp_4.getImage());
                    }
                    if (_tmp_4.getLatitude() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindDouble(21, _tmp_4.getLatitude());
                    }
                    if (_tmp_4.getLongitude() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindDouble(22, _tmp_4.getLongitude());
                    }
                    if (_tmp_4.getTag() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmp_4.getTag());
                    }
                    final Integer _tmp_5;
                    if (_tmp_4.isRetag() == null) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _tmp_4.isRetag() ? 1 : 0;
                    }
                    if (_tmp_5 == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindLong(24, _tmp_5);
                    }
                    if (_tmp_4.getStyle() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmp_4.getStyle());
                    }
                    if (_tmp_4.getHeight() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindLong(26, _tmp_4.getHeight());
                    }
                    if (_tmp_4.getWidth() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindLong(27, _tmp_4.getWidth());
                    }
                    if (_tmp_4.getPhoto() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmp_4.getPhoto());
                    }
                    if (_tmp_4.getTap() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmp_4.getTap());
                    }
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
            }
        };
        this.deleteByChatStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from chat_list where chat_from = ? OR chat_to = ?";
            }
        };
        this.deleteByMessageIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from chat_list where message_id = ?";
            }
        };
        this.deletePlaceholderStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from chat_list where message_id = ? AND placeholder = 1";
            }
        };
        this.recallMessageStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE chat_list SET message = ?, is_recalled = 1, type = ?  WHERE message_id = ?";
            }
        };
        this.deleteExpiredStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // strftime('%s000','now') gives the current Unix time in seconds with three zeros
                // appended, which works as milliseconds in the subtraction. Example: now is 100 s,
                // so the value is 100000; with outbound_date 40000 the age is 60000, and a limit
                // of 30000 deletes the row. IN (?) has one parameter, so it acts as an equality
                // test on a single status.
                return "delete from chat_list WHERE (((strftime('%s000','now') - outbound_date) > ?)) AND (outbound_status IN (?))";
            }
        };
    }

    /**
     * Nothing runs until the Completable is subscribed. The insert then runs inside its own
     * transaction. If insert throws, endTransaction runs without setTransactionSuccessful, so the
     * write is rolled back and the exception reaches the subscriber as an error.
     */
    @Override
    public Completable insertChatMessage(final DTOChatMessage message) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(message);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes every row whose message_id equals the argument. A null id binds NULL, which = never
     * matches, so no row is removed.
     */
    @Override
    public Completable deleteConversation(final String messageId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction. The shared statement is therefore handed back even when the
                // delete throws, and the next caller can acquire it.
                final SupportSQLiteStatement _stmt = deleteByMessageIdStatement.acquire();
                if (messageId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, messageId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteByMessageIdStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes every message whose chat_from or chat_to equals chatId, so all rows of the exchange
     * with that id are removed in one statement.
     */
    @Override
    public Completable markChatRead(final String chatId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByChatStatement.acquire();
                // The query has two placeholders, so the same chatId is bound twice. A null chatId
                // makes both comparisons NULL and removes nothing.
                if (chatId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, chatId);
                }
                if (chatId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, chatId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteByChatStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes the row with this message_id only if its placeholder column is 1. Rows with the same
     * id and a placeholder of 0 or NULL are kept.
     */
    @Override
    public Completable deleteChatMessages(final String messageId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deletePlaceholderStatement.acquire();
                if (messageId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, messageId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deletePlaceholderStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Updates existing rows and never inserts. Every row with this message_id gets the new message
     * text and type and has is_recalled set to 1. If no row has the id, nothing changes and the
     * Completable still completes normally.
     */
    @Override
    public Completable upsertChatMessage(final String messageId, final String message,
            final String type) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = recallMessageStatement.acquire();
                // Parameters are bound in the order the SQL names them: message, then type, then
                // messageId. This differs from the method's own argument order.
                if (message == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, message);
                }
                if (type == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, type);
                }
                if (messageId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, messageId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    recallMessageStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes rows whose outbound_date lies more than time milliseconds in the past and whose
     * outbound_status equals status. Because bind stores a status as its enum constant name,
     * status only matches when it is spelled the same way.
     */
    @Override
    public Completable updateChatMessageStatus(final long time, final String status) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteExpiredStatement.acquire();
                // time is bound as parameter 1 and compared against the millisecond difference, so
                // a limit of 0 matches any row stamped before the current second.
                _stmt.bindLong(1, time);
                if (status == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, status);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteExpiredStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * The query is built and bound once, here, rather than on each run. RxRoom runs call again
     * each time chat_list is changed through this database and emits the fresh list, ordered by
     * message_date ascending. Rows with equal dates come out in no fixed order.
     */
    @Override
    public Flowable<List<DTOChatMessage>> getChatMessages(final String chatId) {
        final RoomSQLiteQuery __sql = RoomSQLiteQuery.acquire("SELECT * FROM chat_list WHERE chat_from = ? OR chat_to = ? ORDER BY message_date", 2);
        __sql.bindString(1, chatId);
        __sql.bindString(2, chatId);
        return RxRoom.createFlowable(database, new String[]{"chat_list"}, new Callable<List<DTOChatMessage>>() {
            @Override
            public List<DTOChatMessage> call() throws Exception {
                // Each run opens a new cursor on the same bound query and closes it in finally,
                // even when a column lookup or a conversion throws.
                final Cursor _cursor = DBUtil.query(database, __sql, false, null);
                try {
                    // Column indices are looked up by name once per run, so the loop does not
                    // depend on the column order that SELECT * returns. A missing column throws
                    // right away and fails that run.
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfEbody = CursorUtil.getColumnIndexOrThrow(_cursor, "ebody");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
                    final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
                    final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "message_date");
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_from");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_to");
                    final int _cursorIndexOfRecallMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "recall_message_id");
                    final int _cursorIndexOfRecalled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recalled");
                    final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
                    final int _cursorIndexOfPlaceholderMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder_message_id");
                    final int _cursorIndexOfOutboundDate = CursorUtil.getColumnIndexOrThrow(_cursor, "outbound_date");
                    final int _cursorIndexOfOutboundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "outbound_status");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final int _cursorIndexOfIsRetag = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetag");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
                    final int _cursorIndexOfTap = CursorUtil.getColumnIndexOrThrow(_cursor, "tap");
                    // The list is sized from the row count, so an empty result is an empty list
                    // and never null.
                    final List<DTOChatMessage> _result = new ArrayList<DTOChatMessage>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DTOChatMessage _item;
                        final String _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpEbody;
                        if (_cursor.isNull(_cursorIndexOfEbody)) {
                            _tmpEbody = null;
                        } else {
                            _tmpEbody = _cursor.getString(_cursorIndexOfEbody);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        // encrypted and is_recalled come back as primitive booleans, with any
                        // nonzero integer read as true, which mirrors the 1 and 0 that bind
                        // writes.
                        final boolean _tmpEncrypted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEncrypted);
                        _tmpEncrypted = _tmp != 0;
                        final int _tmpBlurred;
                        _tmpBlurred = _cursor.getInt(_cursorIndexOfBlurred);
                        final long _tmpMessageDate;
                        _tmpMessageDate = _cursor.getLong(_cursorIndexOfMessageDate);
                        final String _tmpMessageId;
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                        }
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpTo;
                        if (_cursor.isNull(_cursorIndexOfTo)) {
                            _tmpTo = null;
                        } else {
                            _tmpTo = _cursor.getString(_cursorIndexOfTo);
                        }
                        final String _tmpRecallMessageId;
                        if (_cursor.isNull(_cursorIndexOfRecallMessageId)) {
                            _tmpRecallMessageId = null;
                        } else {
                            _tmpRecallMessageId = _cursor.getString(_cursorIndexOfRecallMessageId);
                        }
                        final boolean _tmpRecalled;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRecalled);
                        _tmpRecalled = _tmp_1 != 0;
                        // placeholder is read as a nullable Integer first, so NULL stays null and
                        // only a stored number becomes true or false.
                        final Integer _tmpPlaceholder;
                        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
                            _tmpPlaceholder = null;
                        } else {
                            _tmpPlaceholder = _cursor.getInt(_cursorIndexOfPlaceholder);
                        }
                        final Boolean _tmpPlaceholder_1;
                        if (_tmpPlaceholder == null) {
                            _tmpPlaceholder_1 = null;
                        } else {
                            _tmpPlaceholder_1 = _tmpPlaceholder != 0;
                        }
                        final String _tmpPlaceholderMessageId;
                        if (_cursor.isNull(_cursorIndexOfPlaceholderMessageId)) {
                            _tmpPlaceholderMessageId = null;
                        } else {
                            _tmpPlaceholderMessageId = _cursor.getString(_cursorIndexOfPlaceholderMessageId);
                        }
                        // outbound_date stays null when the column is NULL, matching the nullable
                        // Long that bind accepts.
                        final Long _tmpOutboundDate;
                        if (_cursor.isNull(_cursorIndexOfOutboundDate)) {
                            _tmpOutboundDate = null;
                        } else {
                            _tmpOutboundDate = _cursor.getLong(_cursorIndexOfOutboundDate);
                        }
                        final ChatMessageStatus _tmpOutboundStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfOutboundStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfOutboundStatus);
                        }
                        if (_tmp_2 == null) {
                            _tmpOutboundStatus = null;
                        } else {
                            // valueOf turns the stored constant name back into the enum. A name
                            // that matches no constant throws IllegalArgumentException, which ends
                            // this run with an error.
                            _tmpOutboundStatus = ChatMessageStatus.valueOf(_tmp_2);
                        }
                        final MessageBody _tmpBody;
                        // The embedded body is absent only when all of its columns are null.
                        if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfIsRetag) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfTap))) {
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpMessage;
                            if (_cursor.isNull(_cursorIndexOfMessage)) {
                                _tmpMessage = null;
                            } else {
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            }
                            final String _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfQuestion)) {
                                _tmpQuestion = null;
                            } else {
                                _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                            }
                            final String _tmpImage;
                            if (_cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            }
                            final Double _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            }
                            final Double _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            }
                            final String _tmpTag;
                            if (_cursor.isNull(_cursorIndexOfTag)) {
                                _tmpTag = null;
                            } else {
                                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                            }
                            // isRetag goes through the same NULL, 1 or 0 mapping as placeholder,
                            // so the body can carry a null Boolean.
                            final Integer _tmpIsRetag;
                            if (_cursor.isNull(_cursorIndexOfIsRetag)) {
                                _tmpIsRetag = null;
                            } else {
                                _tmpIsRetag = _cursor.getInt(_cursorIndexOfIsRetag);
                            }
                            final Boolean _tmpIsRetag_1;
                            if (_tmpIsRetag == null) {
                                _tmpIsRetag_1 = null;
                            } else {
                                _tmpIsRetag_1 = _tmpIsRetag != 0;
                            }
                            final String _tmpStyle;
                            if (_cursor.isNull(_cursorIndexOfStyle)) {
                                _tmpStyle = null;
                            } else {
                                _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                            }
                            final Integer _tmpHeight;
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            }
                            final Integer _tmpWidth;
                            if (_cursor.isNull(_cursorIndexOfWidth)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            }
                            final String _tmpPhoto;
                            if (_cursor.isNull(_cursorIndexOfPhoto)) {
                                _tmpPhoto = null;
                            } else {
                                _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                            }
                            final String _tmpTap;
                            if (_cursor.isNull(_cursorIndexOfTap)) {
                                _tmpTap = null;
                            } else {
                                _tmpTap = _cursor.getString(_cursorIndexOfTap);
                            }
                            // The arguments follow MessageBody's constructor order, which here
                            // matches the column order 17 to 29.
                            _tmpBody = new MessageBody(_tmpTitle, _tmpMessage, _tmpQuestion, _tmpImage, _tmpLatitude, _tmpLongitude, _tmpTag, _tmpIsRetag_1, _tmpStyle, _tmpHeight, _tmpWidth, _tmpPhoto, _tmpTap);
                        } else {
                            _tmpBody = null;
                        }
                        // The constructor order differs from the column order: the body comes
                        // third, before ebody and key, so the arguments must be kept in this
                        // sequence.
                        _item = new DTOChatMessage(_tmpLocalId, _tmpType, _tmpBody, _tmpEbody, _tmpKey, _tmpEncrypted, _tmpBlurred, _tmpMessageDate, _tmpMessageId, _tmpFrom, _tmpTo, _tmpRecallMessageId, _tmpRecalled, _tmpPlaceholder_1, _tmpPlaceholderMessageId, _tmpOutboundDate, _tmpOutboundStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs when this callable is garbage-collected and returns the query to Room's pool.
            // It cannot be released after a single run because every later run of call reuses
            // __sql.
            @Override
            public void finalize() {
                __sql.release();
            }
        });
    }
}
