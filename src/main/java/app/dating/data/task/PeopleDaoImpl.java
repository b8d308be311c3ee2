/*
 * Stores and reads people records in three tables with the same fourteen columns
 * (people_conversation, people_nearby and people_hi), plus read-only joins into
 * people_user_metadata and chat_list. Writes go through insertion adapters or shared prepared
 * statements, each run inside its own database transaction. Most writes are deferred Completables
 * that do nothing until subscribed, while the three update methods run at once and return a row
 * count. Reads are Flowables from RxRoom that re-run their query whenever an observed table
 * changes. The "hi with metadata" read fills a map of person ids, then asks loadUserMetadata to
 * fill it, which in turn asks loadChatMessages to fill a map of message ids, so data flows down
 * two levels and back up by key.
 */
package app.dating.data.task;

import android.database.Cursor;

import com.tordatix.helium.datamodel.ChatMessageStatus;
import com.tordatix.helium.datamodel.MessageBody;
import com.tordatix.helium.datasource.local.room.dto.DTOChatMessage;
import com.tordatix.helium.datasource.local.room.dto.DTOMyTag;
import com.tordatix.helium.datasource.local.room.dto.DTOPeople;
import com.tordatix.helium.datasource.local.room.dto.DTOPeopleUserMetadata;
import com.tordatix.helium.datasource.local.room.dto.DTOPhoto;
import com.tordatix.helium.datasource.local.room.dto.HiPeopleWithMetadata;
import com.tordatix.helium.datasource.local.room.dto.MetadataWithChatMessage;

import app.data.local.repository.DataSourceHolder;
import app.data.local.repository.PeopleTypeConverters;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PeopleDaoImpl extends PeopleDao {
  /**
   * Shared by every adapter and reader: turns the photo list and tag list into the text stored in
   * the photos and mytags columns, and turns that text back into lists when rows are read.
   */
  public final PeopleTypeConverters converters = new PeopleTypeConverters();

  public final DataSourceHolder statusConverter = new DataSourceHolder();

  /**
   * The database every adapter, shared statement and query in this class runs against; it also
   * supplies the begin, mark-successful and end transaction calls that wrap each write.
   */
  public final RoomDatabase __db;

  /**
   * One insertion adapter per table; all three bind the same fourteen columns in the same order,
   * so a change to the column list must be made in all three createQuery strings and bind methods
   * together.
   */
  public final EntityInsertionAdapter<DTOPeople.Conversation> __insertionAdapterOfConversation;

  public final EntityInsertionAdapter<DTOPeople.Nearby> __insertionAdapterOfNearby;

  public final EntityInsertionAdapter<DTOPeople.Hi> __insertionAdapterOfHi;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the compiled statement out through
   * acquire; every caller must release it afterwards or later callers cannot reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllConversations;

  public final SharedSQLiteStatement __preparedStmtOfUpdateConversation;

  public final SharedSQLiteStatement __preparedStmtOfSetNewActivity;

  /**
   * Used only by deleteNearbyNotInStates, whose three bound values are the interaction states to
   * keep.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteNearbyNotInStates;

  public final SharedSQLiteStatement __preparedStmtOfUpdateNearby;

  public final SharedSQLiteStatement __preparedStmtOfDeleteNearby;

  public final SharedSQLiteStatement __preparedStmtOfUpdateInteractionState;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHi;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllHi;

  /**
   * Builds every adapter and shared statement up front against the given database; none of them
   * runs SQL until a DAO method uses it.
   */
  public PeopleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<DTOPeople.Conversation>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row's key or unique
        // constraint replaces that row instead of failing, so re-inserting a known person
        // overwrites all fourteen columns.
        return "INSERT OR REPLACE INTO `people_conversation` (`id`,`name`,`occupation`,`photos`,`primary_photo_id`,`chat_photo_id`,`ranking`,`new_activity`,`interaction_state`,`age`,`expire_soon`,`distance`,`just_joined`,`mytags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds placeholders 1 to 14 in the column order of createQuery; a nullable field binds SQL
      // NULL, and every other field binds its text or number form.
      @Override
      public void bind(SupportSQLiteStatement stmt, DTOPeople.Conversation value) {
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
        // Photos have no null branch: the converter's output is always bound as text, so the
        // converter alone decides what an absent photo list looks like in the column.
        stmt.bindString(4, converters.photosToJson(value.getPhotos()));
        if (value.getPrimaryPhotoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryPhotoId());
        }
        if (value.getChatPhotoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatPhotoId());
        }
        if (value.getRanking() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRanking());
        }
        final Integer _tmp;
        // Keeps three states for a Boolean: null stays NULL, true becomes 1 and false becomes 0,
        // so the column can tell "unknown" apart from "false".
        _tmp = value.getNewActivity() == null ? null : (value.getNewActivity() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getInteractionState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getInteractionState());
        }
        if (value.getAge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAge());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getExpireSoon() == null ? null : (value.getExpireSoon() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getDistance() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistance());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getJustJoined() == null ? null : (value.getJustJoined() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        // Tags, like photos, are always bound through the converter with no null branch.
        stmt.bindString(14, converters.myTagsToJson(value.getMytags()));
      }
    };
    // Same fourteen-column binding as the conversation adapter, but it writes into people_nearby.
    this.__insertionAdapterOfNearby = new EntityInsertionAdapter<DTOPeople.Nearby>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `people_nearby` (`id`,`name`,`occupation`,`photos`,`primary_photo_id`,`chat_photo_id`,`ranking`,`new_activity`,`interaction_state`,`age`,`expire_soon`,`distance`,`just_joined`,`mytags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DTOPeople.Nearby value) {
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
        stmt.bindString(4, converters.photosToJson(value.getPhotos()));
        if (value.getPrimaryPhotoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryPhotoId());
        }
        if (value.getChatPhotoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatPhotoId());
        }
        if (value.getRanking() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRanking());
        }
        final Integer _tmp;
        _tmp = value.getNewActivity() == null ? null : (value.getNewActivity() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getInteractionState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getInteractionState());
        }
        if (value.getAge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAge());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getExpireSoon() == null ? null : (value.getExpireSoon() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getDistance() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistance());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getJustJoined() == null ? null : (value.getJustJoined() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        stmt.bindString(14, converters.myTagsToJson(value.getMytags()));
      }
    };
    // Same fourteen-column binding again, writing into people_hi.
    this.__insertionAdapterOfHi = new EntityInsertionAdapter<DTOPeople.Hi>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `people_hi` (`id`,`name`,`occupation`,`photos`,`primary_photo_id`,`chat_photo_id`,`ranking`,`new_activity`,`interaction_state`,`age`,`expire_soon`,`distance`,`just_joined`,`mytags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DTOPeople.Hi value) {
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
        stmt.bindString(4, converters.photosToJson(value.getPhotos()));
        if (value.getPrimaryPhotoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryPhotoId());
        }
        if (value.getChatPhotoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatPhotoId());
        }
        if (value.getRanking() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRanking());
        }
        final Integer _tmp;
        _tmp = value.getNewActivity() == null ? null : (value.getNewActivity() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getInteractionState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getInteractionState());
        }
        if (value.getAge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAge());
        }
        final Integer _tmp_1;
        _tmp_1 = value.getExpireSoon() == null ? null : (value.getExpireSoon() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getDistance() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistance());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getJustJoined() == null ? null : (value.getJustJoined() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        stmt.bindString(14, converters.myTagsToJson(value.getMytags()));
      }
    };
    new AtomicBoolean(false);
    // Deleting a single row by id; with a NULL id bound, "id = ?" matches no row, because a
    // comparison with NULL is never true in SQL.
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM people_conversation WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM people_conversation";
      }
    };
    this.__preparedStmtOfUpdateConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE people_conversation SET interaction_state = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfSetNewActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE people_conversation SET new_activity = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteNearbyNotInStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose state differs from all three bound values. For example, with 1,
        // 2 and 3 bound, a row in state 4 is deleted and a row in state 2 is kept. A row with a
        // NULL state is kept, because "NULL <> ?" is not true.
        return "DELETE FROM people_nearby WHERE (interaction_state <> ? AND interaction_state <> ? AND interaction_state <> ?)";
      }
    };
    this.__preparedStmtOfUpdateNearby = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE people_nearby SET interaction_state = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteNearby = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM people_nearby WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateInteractionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE people_hi SET interaction_state = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteHi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM people_hi WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllHi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM people_hi";
      }
    };
  }

  /**
   * Builds a nearby entry from the current cursor row; columns missing from the cursor are left null.
   */
  public static DTOPeople.Nearby readNearby(PeopleDaoImpl dao, Cursor _cursor) {
    // The dao is used only for its converters; a null dao fails here with a NullPointerException
    // before any column is read.
    Objects.requireNonNull(dao);
    // getColumnIndex returns -1 for a column the cursor lacks, so a caller's query may select only
    // some of the columns; each -1 below yields a null field rather than an exception.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfOccupation = _cursor.getColumnIndex("occupation");
    final int _cursorIndexOfPhotos = _cursor.getColumnIndex("photos");
    final int _cursorIndexOfPrimaryPhotoId = _cursor.getColumnIndex("primary_photo_id");
    final int _cursorIndexOfChatPhotoId = _cursor.getColumnIndex("chat_photo_id");
    final int _cursorIndexOfRanking = _cursor.getColumnIndex("ranking");
    final int _cursorIndexOfNewActivity = _cursor.getColumnIndex("new_activity");
    final int _cursorIndexOfInteractionState = _cursor.getColumnIndex("interaction_state");
    final int _cursorIndexOfAge = _cursor.getColumnIndex("age");
    final int _cursorIndexOfExpireSoon = _cursor.getColumnIndex("expire_soon");
    final int _cursorIndexOfDistance = _cursor.getColumnIndex("distance");
    final int _cursorIndexOfJustJoined = _cursor.getColumnIndex("just_joined");
    final int _cursorIndexOfMytags = _cursor.getColumnIndex("mytags");
    final String _tmpId;
    if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpOccupation;
    if (_cursorIndexOfOccupation == -1 || _cursor.isNull(_cursorIndexOfOccupation)) {
      _tmpOccupation = null;
    } else {
      _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
    }
    final List<DTOPhoto> _tmpPhotos;
    // A missing photos column gives null without calling the converter, while a present column
    // holding NULL still passes null to the converter, so the two cases can give different
    // results.
    if (_cursorIndexOfPhotos == -1) {
      _tmpPhotos = null;
    } else {
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfPhotos)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfPhotos);
      }
      _tmpPhotos = dao.converters.jsonToPhotos(_tmp);
    }
    final String _tmpPrimaryPhotoId;
    if (_cursorIndexOfPrimaryPhotoId == -1 || _cursor.isNull(_cursorIndexOfPrimaryPhotoId)) {
      _tmpPrimaryPhotoId = null;
    } else {
      _tmpPrimaryPhotoId = _cursor.getString(_cursorIndexOfPrimaryPhotoId);
    }
    final String _tmpChatPhotoId;
    if (_cursorIndexOfChatPhotoId == -1 || _cursor.isNull(_cursorIndexOfChatPhotoId)) {
      _tmpChatPhotoId = null;
    } else {
      _tmpChatPhotoId = _cursor.getString(_cursorIndexOfChatPhotoId);
    }
    final Long _tmpRanking;
    if (_cursorIndexOfRanking == -1 || _cursor.isNull(_cursorIndexOfRanking)) {
      _tmpRanking = null;
    } else {
      _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
    }
    final Boolean _tmpNewActivity;
    // Boolean columns are decoded the same way for new_activity, expire_soon and just_joined: a
    // missing column or NULL gives null, and any non-zero integer gives true, so a stored 2 reads
    // as true and 0 reads as false.
    if (_cursorIndexOfNewActivity == -1) {
      _tmpNewActivity = null;
    } else {
      final Integer _tmp_1;
      if (_cursor.isNull(_cursorIndexOfNewActivity)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getInt(_cursorIndexOfNewActivity);
      }
      if (_tmp_1 == null) {
        _tmpNewActivity = null;
      } else {
        _tmpNewActivity = _tmp_1 != 0;
      }
    }
    final Integer _tmpInteractionState;
    if (_cursorIndexOfInteractionState == -1 || _cursor.isNull(_cursorIndexOfInteractionState)) {
      _tmpInteractionState = null;
    } else {
      _tmpInteractionState = _cursor.getInt(_cursorIndexOfInteractionState);
    }
    final Integer _tmpAge;
    if (_cursorIndexOfAge == -1 || _cursor.isNull(_cursorIndexOfAge)) {
      _tmpAge = null;
    } else {
      _tmpAge = _cursor.getInt(_cursorIndexOfAge);
    }
    final Boolean _tmpExpireSoon;
    if (_cursorIndexOfExpireSoon == -1) {
      _tmpExpireSoon = null;
    } else {
      final Integer _tmp_2;
      if (_cursor.isNull(_cursorIndexOfExpireSoon)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getInt(_cursorIndexOfExpireSoon);
      }
      if (_tmp_2 == null) {
        _tmpExpireSoon = null;
      } else {
        _tmpExpireSoon = _tmp_2 != 0;
      }
    }
    final String _tmpDistance;
    if (_cursorIndexOfDistance == -1 || _cursor.isNull(_cursorIndexOfDistance)) {
      _tmpDistance = null;
    } else {
      _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
    }
    final Boolean _tmpJustJoined;
    if (_cursorIndexOfJustJoined == -1) {
      _tmpJustJoined = null;
    } else {
      final Integer _tmp_3;
      if (_cursor.isNull(_cursorIndexOfJustJoined)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getInt(_cursorIndexOfJustJoined);
      }
      if (_tmp_3 == null) {
        _tmpJustJoined = null;
      } else {
        _tmpJustJoined = _tmp_3 != 0;
      }
    }
    // Tags follow the photos rule: the converter runs only when the column exists, even if its
    // value is NULL.
    List<DTOMyTag> _tmpMytags = null;

    if (_cursorIndexOfMytags != -1) {
      final String _tmp_4;
      if (_cursor.isNull(_cursorIndexOfMytags)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_cursorIndexOfMytags);
      }
      _tmpMytags = dao.converters.jsonToMyTags(_tmp_4);
    }
    // The constructor arguments follow the table's column order; reordering the columns means
    // changing this call and every adapter bind to match.
    return new DTOPeople.Nearby(_tmpId, _tmpName, _tmpOccupation, _tmpPhotos, _tmpPrimaryPhotoId, _tmpChatPhotoId, _tmpRanking, _tmpNewActivity, _tmpInteractionState, _tmpAge, _tmpExpireSoon, _tmpDistance, _tmpJustJoined, _tmpMytags);
  }

  /**
   * Deferred: the insert runs on each subscription, on whatever thread subscribes, not when this
   * method is called.
   */
  @Override
  public Completable insertConversations(final DTOPeople.Conversation... conversations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // All rows in the array go into one transaction, so if one bind or insert throws,
        // endTransaction runs without setTransactionSuccessful and none of the array's rows are
        // kept; an empty array commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversation.insert(conversations);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertNearby(final DTOPeople.Nearby... nearbys) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNearby.insert(nearbys);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertHis(final DTOPeople.Hi... his) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHi.insert(his);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs at once on the caller's thread and returns how many nearby rows had their
   * interaction_state set; 0 means no row had this id.
   */
  @Override
  public int updateNearby(final String id, final int interactionState) {
    // Room's guard against running this blocking call inside a transaction that is suspended in a
    // coroutine; it throws instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // Placeholder 1 is the new state and placeholder 2 the id, matching "SET interaction_state = ?
    // WHERE id = ?".
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNearby.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, interactionState);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows, which becomes the method's result
      // once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens in finally after endTransaction, so the shared statement goes back to the
      // pool even if the update throws.
      __preparedStmtOfUpdateNearby.release(_stmt);
    }
  }

  /**
   * Same update, applied to people_conversation; it returns the number of changed conversation
   * rows.
   */
  @Override
  public int updateConversation(final String id, final int interactionState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConversation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, interactionState);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateConversation.release(_stmt);
    }
  }

  /**
   * Updates people_hi rows only; the count is 0 when no hi row has this id.
   */
  @Override
  public int updateInteractionState(final String id, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInteractionState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInteractionState.release(_stmt);
    }
  }

  /**
   * Deferred like the inserts; it flags or clears the new_activity marker of one conversation,
   * stored as 1 for true and 0 for false.
   */
  @Override
  public Completable setNewActivity(final String id, final boolean newActivity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewActivity.acquire();
        int _argIndex = 1;
        final int _tmp = newActivity ? 1 : 0;
        _stmt.bindLong(_argIndex, (long) _tmp);
        _argIndex = 2;
        // A null id binds NULL, which matches no row, so the Completable still completes and
        // simply changes nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetNewActivity.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * The three states are bound in the order given; passing the same value twice is allowed and
   * just keeps fewer distinct states.
   */
  @Override
  public Completable deleteNearbyNotInStates(final int state1, final int state2, final int state3) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNearbyNotInStates.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state1);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, state2);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, state3);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNearbyNotInStates.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Clears every row in people_hi when subscribed.
   */
  @Override
  public Completable deleteAllHi() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHi.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } catch (Throwable _error) {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHi.release(_stmt);
          throw _error;
        }
        // On the success path, endTransaction commits, because setTransactionSuccessful ran, and
        // then the statement goes back to the pool.
        __db.endTransaction();
        __preparedStmtOfDeleteAllHi.release(_stmt);
        return null;
      }
    });
  }

  /**
   * Clears every row in people_conversation, with the same rollback-and-rethrow path on error as
   * deleteAllHi.
   */
  @Override
  public Completable deleteAllConversations() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversations.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } catch (Throwable _error) {
          __db.endTransaction();
          __preparedStmtOfDeleteAllConversations.release(_stmt);
          throw _error;
        }
        __db.endTransaction();
        __preparedStmtOfDeleteAllConversations.release(_stmt);
        return null;
      }
    });
  }

  /**
   * Deletes one hi row by id; a null id binds NULL and deletes nothing.
   */
  @Override
  public Completable deleteHi(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHi.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } catch (Throwable _error) {
          __db.endTransaction();
          __preparedStmtOfDeleteHi.release(_stmt);
          throw _error;
        }
        __db.endTransaction();
        __preparedStmtOfDeleteHi.release(_stmt);
        return null;
      }
    });
  }

  /**
   * Deletes one nearby row by id with the same null and error handling as deleteHi.
   */
  @Override
  public Completable deleteNearby(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNearby.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } catch (Throwable _error) {
          __db.endTransaction();
          __preparedStmtOfDeleteNearby.release(_stmt);
          throw _error;
        }
        __db.endTransaction();
        __preparedStmtOfDeleteNearby.release(_stmt);
        return null;
      }
    });
  }

  /**
   * Deletes one conversation row by id with the same null and error handling as deleteHi.
   */
  @Override
  public Completable deleteConversation(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } catch (Throwable _error) {
          __db.endTransaction();
          __preparedStmtOfDeleteConversation.release(_stmt);
          throw _error;
        }
        __db.endTransaction();
        __preparedStmtOfDeleteConversation.release(_stmt);
        return null;
      }
    });
  }

    /**
     * Emits the full conversation list on subscription and again after every change to
     * people_conversation, in descending ranking; SQLite orders NULL below any number, so unranked
     * rows come last.
     */
    @Override
    public Flowable<List<DTOPeople.Conversation>> getConversations() {
        final String _sql = "SELECT `people_conversation`.`id` AS `id`, `people_conversation`.`name` AS `name`, `people_conversation`.`occupation` AS `occupation`, `people_conversation`.`photos` AS `photos`, `people_conversation`.`primary_photo_id` AS `primary_photo_id`, `people_conversation`.`chat_photo_id` AS `chat_photo_id`, `people_conversation`.`ranking` AS `ranking`, `people_conversation`.`new_activity` AS `new_activity`, `people_conversation`.`interaction_state` AS `interaction_state`, `people_conversation`.`age` AS `age`, `people_conversation`.`expire_soon` AS `expire_soon`, `people_conversation`.`distance` AS `distance`, `people_conversation`.`just_joined` AS `just_joined`, `people_conversation`.`mytags` AS `mytags` FROM people_conversation ORDER BY ranking DESC";
        // The query has no arguments, so it is acquired from Room's query pool with zero bind
        // slots and reused on every re-run of the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The listed table names are what RxRoom watches; only writes to people_conversation
        // trigger a re-query here.
        return RxRoom.createFlowable(__db, new String[]{"people_conversation"}, new Callable<List<DTOPeople.Conversation>>() {
            @Override
            public List<DTOPeople.Conversation> call() {
                // The cursor is opened fresh on each re-run; the acquired statement is shared
                // across runs, which is why it is not released here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Unlike readNearby, missing columns here throw IllegalArgumentException,
                    // because this SQL names every column itself.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfPrimaryPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_photo_id");
                    final int _cursorIndexOfChatPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_photo_id");
                    final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
                    final int _cursorIndexOfNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "new_activity");
                    final int _cursorIndexOfInteractionState = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_state");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfExpireSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_soon");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfJustJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "just_joined");
                    final int _cursorIndexOfMytags = CursorUtil.getColumnIndexOrThrow(_cursor, "mytags");
                    // getCount sizes the list up front so that adding one item per row never grows
                    // it.
                    final List<DTOPeople.Conversation> _result = new ArrayList<DTOPeople.Conversation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DTOPeople.Conversation _item;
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
                        final List<DTOPhoto> _tmpPhotos;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPhotos)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPhotos);
                        }
                        // A NULL photos value is still passed to the converter, so the entity gets
                        // whatever the converter returns for null.
                        _tmpPhotos = converters.jsonToPhotos(_tmp);
                        final String _tmpPrimaryPhotoId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryPhotoId)) {
                            _tmpPrimaryPhotoId = null;
                        } else {
                            _tmpPrimaryPhotoId = _cursor.getString(_cursorIndexOfPrimaryPhotoId);
                        }
                        final String _tmpChatPhotoId;
                        if (_cursor.isNull(_cursorIndexOfChatPhotoId)) {
                            _tmpChatPhotoId = null;
                        } else {
                            _tmpChatPhotoId = _cursor.getString(_cursorIndexOfChatPhotoId);
                        }
                        final Long _tmpRanking;
                        if (_cursor.isNull(_cursorIndexOfRanking)) {
                            _tmpRanking = null;
                        } else {
                            _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
                        }
                        final Boolean _tmpNewActivity;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfNewActivity)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNewActivity);
                        }
                        // NULL stays null, while any non-zero stored integer becomes true.
                        if (_tmp_1 == null) {
                            _tmpNewActivity = null;
                        } else {
                            _tmpNewActivity = _tmp_1 != 0;
                        }
                        final Integer _tmpInteractionState;
                        if (_cursor.isNull(_cursorIndexOfInteractionState)) {
                            _tmpInteractionState = null;
                        } else {
                            _tmpInteractionState = _cursor.getInt(_cursorIndexOfInteractionState);
                        }
                        final Integer _tmpAge;
                        if (_cursor.isNull(_cursorIndexOfAge)) {
                            _tmpAge = null;
                        } else {
                            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        }
                        final Boolean _tmpExpireSoon;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpireSoon)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpireSoon);
                        }
                        if (_tmp_2 == null) {
                            _tmpExpireSoon = null;
                        } else {
                            _tmpExpireSoon = _tmp_2 != 0;
                        }
                        final String _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
                        }
                        final Boolean _tmpJustJoined;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfJustJoined)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfJustJoined);
                        }
                        if (_tmp_3 == null) {
                            _tmpJustJoined = null;
                        } else {
                            _tmpJustJoined = _tmp_3 != 0;
                        }
                        final List<DTOMyTag> _tmpMytags;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMytags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMytags);
                        }
                        _tmpMytags = converters.jsonToMyTags(_tmp_4);
                        _item = new DTOPeople.Conversation(_tmpId, _tmpName, _tmpOccupation, _tmpPhotos, _tmpPrimaryPhotoId, _tmpChatPhotoId, _tmpRanking, _tmpNewActivity, _tmpInteractionState, _tmpAge, _tmpExpireSoon, _tmpDistance, _tmpJustJoined, _tmpMytags);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so a conversion error while reading a row
                    // does not leak it.
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room only when the callable is garbage-collected,
            // because the Flowable may run call many times before that.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches people_hi and re-reads one person by id each time that table changes.
     */
    @Override
    public Flowable<DTOPeople.Hi> getHi(final String id) {
        final String _sql = "SELECT * FROM people_hi WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id is bound once, when the Flowable is built; every re-run uses that same id.
        _statement.bindString(1, id);
        return RxRoom.createFlowable(__db, new String[]{"people_hi"}, new Callable<DTOPeople.Hi>() {
            @Override
            public DTOPeople.Hi call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfPrimaryPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_photo_id");
                    final int _cursorIndexOfChatPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_photo_id");
                    final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
                    final int _cursorIndexOfNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "new_activity");
                    final int _cursorIndexOfInteractionState = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_state");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfExpireSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_soon");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfJustJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "just_joined");
                    final int _cursorIndexOfMytags = CursorUtil.getColumnIndexOrThrow(_cursor, "mytags");
                    final DTOPeople.Hi _result;
                    // Only the first matching row is read; any further rows with the same id are
                    // ignored.
                    if (_cursor.moveToFirst()) {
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
                        final List<DTOPhoto> _tmpPhotos;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPhotos)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPhotos);
                        }
                        _tmpPhotos = converters.jsonToPhotos(_tmp);
                        final String _tmpPrimaryPhotoId;
                        if (_cursor.isNull(_cursorIndexOfPrimaryPhotoId)) {
                            _tmpPrimaryPhotoId = null;
                        } else {
                            _tmpPrimaryPhotoId = _cursor.getString(_cursorIndexOfPrimaryPhotoId);
                        }
                        final String _tmpChatPhotoId;
                        if (_cursor.isNull(_cursorIndexOfChatPhotoId)) {
                            _tmpChatPhotoId = null;
                        } else {
                            _tmpChatPhotoId = _cursor.getString(_cursorIndexOfChatPhotoId);
                        }
                        final Long _tmpRanking;
                        if (_cursor.isNull(_cursorIndexOfRanking)) {
                            _tmpRanking = null;
                        } else {
                            _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
                        }
                        final Boolean _tmpNewActivity;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfNewActivity)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNewActivity);
                        }
                        if (_tmp_1 == null) {
                            _tmpNewActivity = null;
                        } else {
                            _tmpNewActivity = _tmp_1 != 0;
                        }
                        final Integer _tmpInteractionState;
                        if (_cursor.isNull(_cursorIndexOfInteractionState)) {
                            _tmpInteractionState = null;
                        } else {
                            _tmpInteractionState = _cursor.getInt(_cursorIndexOfInteractionState);
                        }
                        final Integer _tmpAge;
                        if (_cursor.isNull(_cursorIndexOfAge)) {
                            _tmpAge = null;
                        } else {
                            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        }
                        final Boolean _tmpExpireSoon;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpireSoon)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpireSoon);
                        }
                        if (_tmp_2 == null) {
                            _tmpExpireSoon = null;
                        } else {
                            _tmpExpireSoon = _tmp_2 != 0;
                        }
                        final String _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
                        }
                        final Boolean _tmpJustJoined;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfJustJoined)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfJustJoined);
                        }
                        if (_tmp_3 == null) {
                            _tmpJustJoined = null;
                        } else {
                            _tmpJustJoined = _tmp_3 != 0;
                        }
                        final List<DTOMyTag> _tmpMytags;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMytags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMytags);
                        }
                        _tmpMytags = converters.jsonToMyTags(_tmp_4);
                        _result = new DTOPeople.Hi(_tmpId, _tmpName, _tmpOccupation, _tmpPhotos, _tmpPrimaryPhotoId, _tmpChatPhotoId, _tmpRanking, _tmpNewActivity, _tmpInteractionState, _tmpAge, _tmpExpireSoon, _tmpDistance, _tmpJustJoined, _tmpMytags);
                    } else {
                        // With no matching row, call returns null instead of an entity.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs a query the caller builds, so its text and arguments are the caller's to set; each row
     * is decoded by readNearby, which copes with any subset of the fourteen columns.
     */
    @Override
    public Flowable<List<DTOPeople.Nearby>> nearby(final SupportSQLiteQuery query) {
        // Only people_nearby is watched; if the caller's query reads other tables, changes there
        // do not cause a re-emit. The caller's query is not released here.
        return RxRoom.createFlowable(__db, new String[]{"people_nearby"}, new Callable<List<DTOPeople.Nearby>>() {
            @Override
            public List<DTOPeople.Nearby> call() {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                    final List<DTOPeople.Nearby> _result = new ArrayList<DTOPeople.Nearby>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Passing this DAO gives readNearby access to the same converters the
                        // adapters write with.
                        _result.add(readNearby(PeopleDaoImpl.this, _cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits each hi person paired with their user metadata and last chat message, re-run whenever
     * any of the three watched tables changes, in descending ranking.
     */
    @Override
    public Flowable<List<HiPeopleWithMetadata>> getHiWithMetadata() {
        final String _sql = "SELECT `people_hi`.`id` AS `id`, `people_hi`.`name` AS `name`, `people_hi`.`occupation` AS `occupation`, `people_hi`.`photos` AS `photos`, `people_hi`.`primary_photo_id` AS `primary_photo_id`, `people_hi`.`chat_photo_id` AS `chat_photo_id`, `people_hi`.`ranking` AS `ranking`, `people_hi`.`new_activity` AS `new_activity`, `people_hi`.`interaction_state` AS `interaction_state`, `people_hi`.`age` AS `age`, `people_hi`.`expire_soon` AS `expire_soon`, `people_hi`.`distance` AS `distance`, `people_hi`.`just_joined` AS `just_joined`, `people_hi`.`mytags` AS `mytags` FROM people_hi ORDER BY ranking DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // All three tables are watched because the result depends on people_hi rows, their
        // metadata rows and the referenced chat rows.
        return RxRoom.createFlowable(__db, new String[]{"chat_list","people_user_metadata","people_hi"}, new Callable<List<HiPeopleWithMetadata>>() {
            @Override
            public List<HiPeopleWithMetadata> call() {
                // Passes true for the copy flag here; loadChatMessages passes false.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfPrimaryPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_photo_id");
                    final int _cursorIndexOfChatPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_photo_id");
                    final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
                    final int _cursorIndexOfNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "new_activity");
                    final int _cursorIndexOfInteractionState = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_state");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfExpireSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_soon");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfJustJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "just_joined");
                    final int _cursorIndexOfMytags = CursorUtil.getColumnIndexOrThrow(_cursor, "mytags");
                    // First pass: every person id becomes a key with a null value, and
                    // loadUserMetadata later replaces a value only for ids that have a metadata
                    // row.
                    final HashMap<String, MetadataWithChatMessage> _collectionLastMessage = new HashMap<String, MetadataWithChatMessage>();
                    while (_cursor.moveToNext()) {
                        _collectionLastMessage.put(_cursor.getString(_cursorIndexOfId), null);
                    }
                    // Rewinds to before the first row so the second loop starts again from row
                    // one; without it the second loop would read nothing.
                    _cursor.moveToPosition(-1);
                    // Fills the map in place; ids without a metadata row keep null, and each item
                    // then carries null metadata.
                    loadUserMetadata(_collectionLastMessage);
                    final List<HiPeopleWithMetadata> _result = new ArrayList<HiPeopleWithMetadata>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HiPeopleWithMetadata _item;
                        final DTOPeople.Hi _tmpPeople;
                        final boolean _tmp_1;
                        // The person entity becomes null only when all fourteen columns are NULL;
                        // a single non-NULL column yields an entity.
                        _tmp_1 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOccupation) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfPrimaryPhotoId) && _cursor.isNull(_cursorIndexOfChatPhotoId) && _cursor.isNull(_cursorIndexOfRanking) && _cursor.isNull(_cursorIndexOfNewActivity) && _cursor.isNull(_cursorIndexOfInteractionState) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfExpireSoon) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfJustJoined) && _cursor.isNull(_cursorIndexOfMytags);
                        if (_tmp_1) {
                            _tmpPeople = null;
                        } else {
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
                            final List<DTOPhoto> _tmpPhotos;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPhotos);
                            }
                            _tmpPhotos = converters.jsonToPhotos(_tmp);
                            final String _tmpPrimaryPhotoId;
                            if (_cursor.isNull(_cursorIndexOfPrimaryPhotoId)) {
                                _tmpPrimaryPhotoId = null;
                            } else {
                                _tmpPrimaryPhotoId = _cursor.getString(_cursorIndexOfPrimaryPhotoId);
                            }
                            final String _tmpChatPhotoId;
                            if (_cursor.isNull(_cursorIndexOfChatPhotoId)) {
                                _tmpChatPhotoId = null;
                            } else {
                                _tmpChatPhotoId = _cursor.getString(_cursorIndexOfChatPhotoId);
                            }
                            final Long _tmpRanking;
                            if (_cursor.isNull(_cursorIndexOfRanking)) {
                                _tmpRanking = null;
                            } else {
                                _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
                            }
                            final Boolean _tmpNewActivity;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfNewActivity)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfNewActivity);
                            }
                            if (_tmp_2 == null) {
                                _tmpNewActivity = null;
                            } else {
                                _tmpNewActivity = _tmp_2 != 0;
                            }
                            final Integer _tmpInteractionState;
                            if (_cursor.isNull(_cursorIndexOfInteractionState)) {
                                _tmpInteractionState = null;
                            } else {
                                _tmpInteractionState = _cursor.getInt(_cursorIndexOfInteractionState);
                            }
                            final Integer _tmpAge;
                            if (_cursor.isNull(_cursorIndexOfAge)) {
                                _tmpAge = null;
                            } else {
                                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                            }
                            final Boolean _tmpExpireSoon;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfExpireSoon)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfExpireSoon);
                            }
                            if (_tmp_3 == null) {
                                _tmpExpireSoon = null;
                            } else {
                                _tmpExpireSoon = _tmp_3 != 0;
                            }
                            final String _tmpDistance;
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
                            }
                            final Boolean _tmpJustJoined;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfJustJoined)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfJustJoined);
                            }
                            if (_tmp_4 == null) {
                                _tmpJustJoined = null;
                            } else {
                                _tmpJustJoined = _tmp_4 != 0;
                            }
                            final List<DTOMyTag> _tmpMytags;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfMytags)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfMytags);
                            }
                            _tmpMytags = converters.jsonToMyTags(_tmp_5);
                            _tmpPeople = new DTOPeople.Hi(_tmpId, _tmpName, _tmpOccupation, _tmpPhotos, _tmpPrimaryPhotoId, _tmpChatPhotoId, _tmpRanking, _tmpNewActivity, _tmpInteractionState, _tmpAge, _tmpExpireSoon, _tmpDistance, _tmpJustJoined, _tmpMytags);
                        }
                        final MetadataWithChatMessage _tmpLastMessage_1;
                        // The metadata is looked up by the same id string used as the key in the
                        // first pass; equal ids share one metadata value.
                        _tmpLastMessage_1 = _collectionLastMessage.get(_cursor.getString(_cursorIndexOfId));
                        _item = new HiPeopleWithMetadata(_tmpPeople,_tmpLastMessage_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills the map passed in: each key that is a userId in people_user_metadata gets that row
     * plus its last chat message, and every other key keeps its value. The map is both input and
     * output.
     */
    public final void loadUserMetadata(final HashMap<String, MetadataWithChatMessage> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map would produce "IN ()", so the method returns before building any query.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // check if the size is too big, then split into multiple queries
        if (_map.size() > 999) {
            // split to multiple queries
            HashMap<String, MetadataWithChatMessage> _tmpInnerMap = new HashMap<String, MetadataWithChatMessage>(999);
            // Large maps are handled in chunks of at most 999 keys, a common SQLite limit on bound
            // parameters. For example, 2500 keys run as chunks of 999, 999 and 502, each through a
            // recursive call that takes the small-map path.
            int _tmpIndex = 0;
            int _limit = 999;
            for(String key : _map.keySet()) {
                _tmpInnerMap.put(key, null);
                _tmpIndex++;
                if (_tmpIndex == _limit) {
                    loadUserMetadata(_tmpInnerMap);
                    // The chunk holds only keys already in the map, so putAll only replaces
                    // values; it never adds keys, so the keySet iteration in progress stays valid.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new HashMap<String, MetadataWithChatMessage>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the last partial chunk; with an exact multiple of 999 keys it is empty and
            // skipped.
            if (_tmpIndex > 0) {
                loadUserMetadata(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // The chunked path has already filled the map, so the single-query path below must not
            // run.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `userId`,`last_chat_read`,`public_key`,`last_chat_msg_id` FROM `people_user_metadata` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one "?" per key joined by commas; three keys give "IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in keySet iteration order; placeholder count and bind count both come from
        // the same set, so they always agree.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // Guard for a result without a userId column; returning inside try still closes the
            // cursor in finally and leaves the map values unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfLastChatRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chat_read");
            final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
            final int _cursorIndexOfLastChatMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chat_msg_id");
            // Collects the distinct non-NULL last message ids of the returned rows so they can be
            // fetched in a single batched lookup.
            HashMap<String, DTOChatMessage> _rawLastMessage = new HashMap<String, DTOChatMessage>();
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfLastChatMsgId)) {
                    _rawLastMessage.put(_cursor.getString(_cursorIndexOfLastChatMsgId), null);
                }
            }
            // Rewinds so the second pass can read the same rows again after the chat messages are
            // loaded.
            _cursor.moveToPosition(-1);
            // After this call, each message id found in chat_list maps to its message, and ids
            // that were not found stay null.
            loadChatMessages(_rawLastMessage);
            while(_cursor.moveToNext()) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                // Only rows whose userId was requested are stored; a returned id outside the key
                // set is skipped.
                if (__mapKeySet.contains(_tmpKey_1)) {
                    final DTOPeopleUserMetadata _tmpItem;
                    final boolean _tmp;
                    // The metadata object is null only if all four selected columns are NULL.
                    _tmp = _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLastChatRead) && _cursor.isNull(_cursorIndexOfPublicKey) && _cursor.isNull(_cursorIndexOfLastChatMsgId);
                    if (_tmp) {
                        _tmpItem = null;
                    } else {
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
                        _tmpItem = new DTOPeopleUserMetadata(_tmpUserId, _tmpLastChatRead, _tmpPublicKey, _tmpLastChatMsgId);
                    }
                    final DTOChatMessage _tmpLastMessage;
                    // The last message is null when the row has no last_chat_msg_id or when that
                    // id was not found in chat_list.
                    _tmpLastMessage = _cursor.isNull(_cursorIndexOfLastChatMsgId) ? null : _rawLastMessage.get(_cursor.getString(_cursorIndexOfLastChatMsgId));
                    // If two rows shared one userId, the later row would overwrite the earlier one
                    // in the map.
                    _map.put(_tmpKey_1, new MetadataWithChatMessage(_tmpItem,_tmpLastMessage));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the map passed in with the chat_list row for each message id key; keys with no row
     * keep their value. It uses the same empty check and 999-key chunking as loadUserMetadata.
     */
    public final void loadChatMessages(final HashMap<String, DTOChatMessage> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // check if the size is too big, then split into multiple queries
        if (_map.size() > 999) {
            // split to multiple queries
            HashMap<String, DTOChatMessage> _tmpInnerMap = new HashMap<String, DTOChatMessage>(999);
            // Same chunking as in loadUserMetadata: full chunks of 999 keys, then a remainder,
            // with putAll only replacing values of keys already in the map.
            int _tmpIndex = 0;
            int _limit = 999;
            for(String key : _map.keySet()) {
                _tmpInnerMap.put(key, null);
                _tmpIndex++;
                if (_tmpIndex == _limit) {
                    loadChatMessages(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new HashMap<String, DTOChatMessage>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadChatMessages(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Selects all twenty-nine chat_list columns, matching the fields the loop below reads into
        // a message and its body.
        _stringBuilder.append("SELECT `local_id`,`type`,`ebody`,`key`,`encrypted`,`blurred`,`message_date`,`message_id`,`chat_from`,`chat_to`,`recall_message_id`,`is_recalled`,`placeholder`,`placeholder_message_id`,`outbound_date`,`outbound_status`,`title`,`message`,`question`,`image`,`latitude`,`longitude`,`tag`,`isRetag`,`style`,`height`,`width`,`photo`,`tap` FROM `chat_list` WHERE `message_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The cursor is closed in finally on every path, including the early return below.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "message_id");
            // Without a message_id column no row could be matched to a key, so the map is left
            // unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEbody = CursorUtil.getColumnIndexOrThrow(_cursor, "ebody");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
            final int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
            final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "message_date");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfChatFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_from");
            final int _cursorIndexOfChatTo = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_to");
            final int _cursorIndexOfRecallMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "recall_message_id");
            final int _cursorIndexOfIsRecalled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recalled");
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
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                // A row with a NULL message_id cannot match any key and is skipped before anything
                // else is read from it.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only rows whose message_id was requested are decoded; other rows are skipped.
                if (__mapKeySet.contains(_tmpKey)) {
                    final DTOChatMessage _item_1;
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
                    final String _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                    }
                    // encrypted, blurred and message_date are read straight into primitives with
                    // no null check, unlike the nullable columns around them; a non-zero encrypted
                    // value gives true.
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
                    if (_cursor.isNull(_cursorIndexOfChatFrom)) {
                        _tmpFrom = null;
                    } else {
                        _tmpFrom = _cursor.getString(_cursorIndexOfChatFrom);
                    }
                    final String _tmpTo;
                    if (_cursor.isNull(_cursorIndexOfChatTo)) {
                        _tmpTo = null;
                    } else {
                        _tmpTo = _cursor.getString(_cursorIndexOfChatTo);
                    }
                    final String _tmpRecallMessageId;
                    if (_cursor.isNull(_cursorIndexOfRecallMessageId)) {
                        _tmpRecallMessageId = null;
                    } else {
                        _tmpRecallMessageId = _cursor.getString(_cursorIndexOfRecallMessageId);
                    }
                    final boolean _tmpIsRecalled;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecalled);
                    _tmpIsRecalled = _tmp_1 != 0;
                    // placeholder keeps three states: NULL gives null, 0 gives false and any other
                    // integer gives true.
                    final Boolean _tmpPlaceholder;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPlaceholder);
                    }
                    if (_tmp_2 == null) {
                        _tmpPlaceholder = null;
                    } else {
                        _tmpPlaceholder = _tmp_2 != 0;
                    }
                    final String _tmpPlaceholderMessageId;
                    if (_cursor.isNull(_cursorIndexOfPlaceholderMessageId)) {
                        _tmpPlaceholderMessageId = null;
                    } else {
                        _tmpPlaceholderMessageId = _cursor.getString(_cursorIndexOfPlaceholderMessageId);
                    }
                    final Long _tmpOutboundDate;
                    if (_cursor.isNull(_cursorIndexOfOutboundDate)) {
                        _tmpOutboundDate = null;
                    } else {
                        _tmpOutboundDate = _cursor.getLong(_cursorIndexOfOutboundDate);
                    }
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfOutboundStatus)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfOutboundStatus);
                    }
                    Objects.requireNonNull(statusConverter);
                    final ChatMessageStatus _tmpOutboundStatus;
                    if (_tmp_3 == null) {
                        _tmpOutboundStatus = null;
                    } else {
                        // The stored text must exactly match a ChatMessageStatus constant name;
                        // any other text makes valueOf throw IllegalArgumentException, which ends
                        // the whole load.
                        _tmpOutboundStatus = ChatMessageStatus.valueOf(_tmp_3);
                    }
                    final MessageBody _tmpBody;
                    final boolean _tmp_4;
                    // The message body is null only when all thirteen body columns are NULL; for
                    // example, a row with only title set yields a body whose other twelve fields
                    // are null.
                    _tmp_4 = _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfQuestion) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfIsRetag) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfTap);
                    if (_tmp_4) {
                        _tmpBody = null;
                    } else {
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
                        final Boolean _tmpIsRetag;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsRetag)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRetag);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsRetag = null;
                        } else {
                            _tmpIsRetag = _tmp_5 != 0;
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
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTap)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfTap);
                        }
                        _tmpBody = new MessageBody(_tmpTitle, _tmpMessage, _tmpQuestion, _tmpImage, _tmpLatitude, _tmpLongitude, _tmpTag, _tmpIsRetag, _tmpStyle, _tmpHeight, _tmpWidth, _tmpPhoto, _tmp_6);
                    }
                    // The argument order differs from the SELECT order: the body goes third,
                    // before ebody, so a change to either list needs this call checked.
                    _item_1 = new DTOChatMessage(_tmpLocalId, _tmpType, _tmpBody, _tmpEbody, _tmpKey_1, _tmpEncrypted, _tmpBlurred, _tmpMessageDate, _tmpMessageId, _tmpFrom, _tmpTo, _tmpRecallMessageId, _tmpIsRecalled, _tmpPlaceholder, _tmpPlaceholderMessageId, _tmpOutboundDate, _tmpOutboundStatus);
                    // Rows with the same message_id overwrite one another, so the last row read
                    // wins for that key.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
