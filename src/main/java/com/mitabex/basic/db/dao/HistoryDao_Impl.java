/*
 * Maps History objects to rows of the SQLite history table and back, using Room's RoomDatabase,
 * statement adapters and pooled queries. Writes go through three entity adapters and two shared
 * fixed statements, all built once in the constructor against the same database. Each write method
 * runs inside its own transaction, which commits only when setTransactionSuccessful is reached
 * before endTransaction. Reads build a RoomSQLiteQuery, bind arguments by position, resolve column
 * indices by name and copy every column into a fresh History, turning serial between boolean and
 * 0/1 and categories through CategoriesConverter. List reads come back newest first by browseTime,
 * single-object lookups return null when nothing matches, and each cursor and pooled query is
 * closed or released in a finally block.
 */
package com.mitabex.basic.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torbebex.basic.bean.History;
import com.mitabex.basic.db.migration.CategoriesConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements HistoryDao over one RoomDatabase. The only state is the database handle and five
 * statement helpers, all final and all set in the constructor, so nothing here changes between
 * calls. Warnings about unchecked generic use are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class HistoryDao_Impl implements HistoryDao {
  /**
   * Database handle shared by every adapter and statement below. Each write method opens a
   * transaction on it, and each read runs its query through it via DBUtil.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement. insertHistory, insert and insertAll all go
   * through this one adapter, so a change to its column list or binding order affects all three.
   */
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  /**
   * Deletes by bookId alone. The other values of the passed History play no part in choosing the
   * row, so a stale copy of an object still deletes the stored row with the same bookId.
   */
  private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

  /**
   * Rewrites all 25 columns of the row whose bookId equals the object's bookId. update,
   * updateHistory and the list form of update all use it.
   */
  private final EntityDeletionOrUpdateAdapter<History> __updateAdapterOfHistory;

  /**
   * Reusable compiled DELETE with no WHERE clause, acquired and released around each
   * deleteAllHistories call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  /**
   * Reusable compiled delete of the rows holding the smallest browseTime, used by
   * deleteOldestHistory.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestStatement;

  /**
   * Wires every adapter and shared statement to the same database before any DAO method can run.
   * Each helper only supplies its SQL text through createQuery; the helper compiles that text when
   * it needs a statement.
   */
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with a stored one on a unique or primary key
        // constraint removes the old row first. Inserting a History whose key is already stored
        // therefore overwrites it instead of failing. The 25 placeholders follow the column order
        // listed, and bind below must fill them in exactly that order.
        return "INSERT OR REPLACE INTO `history` (`bookId`,`catalogId`,`name`,`cover`,`description`,`author`,`avatar`,`wordNumber`,`serial`,`score`,`scoreNumber`,`readNumber`,`majorCategory`,`minorCategory`,`chapterCount`,`categories`,`followNumber`,`sequence`,`offset`,`bookType`,`browseTime`,`browseType`,`reqId`,`styleType`,`raw_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 25 by position from the History getters. Each String value is
      // checked first and bound as SQL NULL when absent, because bindString takes a non-null
      // value.
      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // Slot 1 holds bookId. The delete and update adapters also use bookId as their WHERE key,
        // so this value identifies the row for later changes.
        if (value.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookId());
        }
        if (value.getCatalogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatalogId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        // Number values are bound directly with bindLong or bindDouble and have no null branch,
        // unlike the String columns around them.
        stmt.bindLong(8, value.getWordNumber());
        final int _tmp;
        // SQLite has no boolean type, so serial is stored as 1 for true and 0 for false. Every
        // reader in this class turns any nonzero stored value back into true.
        _tmp = value.getSerial() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // score is bound with bindDouble. All readers take it back out with getFloat.
        stmt.bindDouble(10, value.getScore());
        stmt.bindLong(11, value.getScoreNumber());
        stmt.bindLong(12, value.getReadNumber());
        if (value.getMajorCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMajorCategory());
        }
        if (value.getMinorCategory() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMinorCategory());
        }
        stmt.bindLong(15, value.getChapterCount());
        final String _tmp_1;
        // categories is stored as the text CategoriesConverter.toJson returns, and the column gets
        // NULL when that result is null. The readers reverse this with
        // CategoriesConverter.stringToObject, so the two conversions must stay compatible with
        // each other or stored categories will not read back.
        _tmp_1 = CategoriesConverter.toJson(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        stmt.bindLong(17, value.getFollowNumber());
        stmt.bindLong(18, value.getSequence());
        stmt.bindLong(19, value.getOffset());
        if (value.getBookType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookType());
        }
        // browseTime is the column that every list query and both latest lookups sort on, and
        // deleteOldestHistory picks its rows by its minimum. The value written here therefore
        // decides both the order rows are shown in and which rows are removed first.
        stmt.bindLong(21, value.getBrowseTime());
        // browseType is written as given. getDramaHistories and getLatestListenHistory later
        // compare it with the fixed texts drama and listen, so only rows holding exactly those
        // values appear there.
        if (value.getBrowseType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBrowseType());
        }
        if (value.getReqId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReqId());
        }
        stmt.bindLong(24, value.getStyleType());
        // raw_data is the one column whose SQL name does not match its getter's name. The readers
        // look it up by the name raw_data.
        if (value.getRawData() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRawData());
        }
      }
    };
    this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // A null bookId is bound as NULL, and bookId = NULL is never true in SQL, so such an
        // object deletes nothing.
        return "DELETE FROM `history` WHERE `bookId` = ?";
      }

      // Only slot 1 is bound. Every other value of the object may differ from the stored row and
      // the delete still matches it.
      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        if (value.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookId());
        }
      }
    };
    this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop this statement with an error. The
        // surrounding transaction is then rolled back, because setTransactionSuccessful is never
        // reached. Placeholder 26 is the WHERE key, so there are 26 slots to bind, one more than
        // the insert.
        return "UPDATE OR ABORT `history` SET `bookId` = ?,`catalogId` = ?,`name` = ?,`cover` = ?,`description` = ?,`author` = ?,`avatar` = ?,`wordNumber` = ?,`serial` = ?,`score` = ?,`scoreNumber` = ?,`readNumber` = ?,`majorCategory` = ?,`minorCategory` = ?,`chapterCount` = ?,`categories` = ?,`followNumber` = ?,`sequence` = ?,`offset` = ?,`bookType` = ?,`browseTime` = ?,`browseType` = ?,`reqId` = ?,`styleType` = ?,`raw_data` = ? WHERE `bookId` = ?";
      }

      // Slots 1 to 25 are filled in the same order and with the same null handling as the insert
      // binding. The two bindings must be changed together whenever a column is added or moved.
      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        if (value.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookId());
        }
        if (value.getCatalogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatalogId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        stmt.bindLong(8, value.getWordNumber());
        final int _tmp;
        _tmp = value.getSerial() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindDouble(10, value.getScore());
        stmt.bindLong(11, value.getScoreNumber());
        stmt.bindLong(12, value.getReadNumber());
        if (value.getMajorCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMajorCategory());
        }
        if (value.getMinorCategory() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMinorCategory());
        }
        stmt.bindLong(15, value.getChapterCount());
        final String _tmp_1;
        // This is the same categories conversion as the insert path, so an updated row stores
        // categories in the same form the readers expect.
        _tmp_1 = CategoriesConverter.toJson(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        stmt.bindLong(17, value.getFollowNumber());
        stmt.bindLong(18, value.getSequence());
        stmt.bindLong(19, value.getOffset());
        if (value.getBookType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookType());
        }
        stmt.bindLong(21, value.getBrowseTime());
        if (value.getBrowseType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBrowseType());
        }
        if (value.getReqId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReqId());
        }
        stmt.bindLong(24, value.getStyleType());
        if (value.getRawData() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRawData());
        }
        // Slot 26 repeats the object's own bookId, so the changed row is the one already stored
        // under that id, and slot 1 writes the same value back. A History whose bookId is not yet
        // stored updates zero rows and is not inserted.
        if (value.getBookId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBookId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row. A table that is already empty is simply left empty, with no error.
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldestStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery finds the earliest browseTime, and every row carrying that value is
        // removed. For example, two entries stored with the same smallest time are both deleted in
        // one call. On an empty table MIN yields NULL, the comparison matches nothing and no row
        // is removed.
        final String _query = "DELETE FROM history WHERE browseTime = (SELECT MIN(browseTime) FROM history)";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes. CategoriesConverter is reached only through static calls in this
   * class, so this class needs no converter instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one History under OR REPLACE and returns the row id SQLite reports for the written
   * row. If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
   * finally block rolls the change back.
   */
  @Override
  public long insertHistory(final History history) {
    // Throws if the caller is inside a suspending transaction on this database. The check runs
    // before any transaction is opened here, so a rejected call leaves nothing to clean up.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the object through the adapter's bind method, executes the insert
      // and gives back the row id. The id is kept in _result so it can be returned after the
      // commit flag is set.
      long _result = __insertionAdapterOfHistory.insertAndReturnId(history);
      // Marks the transaction for commit. Without this call, endTransaction would roll the insert
      // back even though it ran without error.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both success and failure, so this method does not leave the
      // transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Follows the same path as insertHistory through the same adapter. Both replace on conflict and
   * both return the row id.
   */
  @Override
  public long insert(final History t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHistory.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row that matches the object's bookId. The count handle returns is dropped, so
   * callers cannot tell from this method whether any row matched.
   */
  @Override
  public void delete(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the bookId delete once for each array element inside one transaction. Either all of the
   * deletes take effect or, if one throws, none of them do. An empty array commits a transaction
   * that changed nothing.
   */
  @Override
  public void delete(final History... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistory.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the varargs delete, with the same all-or-nothing behaviour. Duplicate entries do
   * no harm, because the second delete of a bookId matches no row.
   */
  @Override
  public void delete(final List<History> tList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistory.handleMultiple(tList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the update changed, which is 0 when no stored row has the object's
   * bookId. The total starts at 0 and adds the single handle result.
   */
  @Override
  public int update(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Identical to update(History): same adapter, same transaction steps and same returned count.
   */
  @Override
  public int updateHistory(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each listed History inside one transaction and returns the summed count. For example,
   * a list of three objects of which two bookIds are stored returns 2; the missing one adds 0 and
   * raises no error.
   */
  @Override
  public int update(final List<History> tList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfHistory.handleMultiple(tList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The shared statement is acquired before the transaction opens and released
   * in the finally block after endTransaction, so it is handed back even when the delete throws
   * and the next caller can use it again.
   */
  @Override
  public void deleteAllHistories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows went, but this method does not return that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  /**
   * Removes the earliest-browsed rows in one statement. Calling it repeatedly trims the history
   * one browseTime value at a time, oldest first. Acquire and release follow the same order as in
   * deleteAllHistories.
   */
  @Override
  public void deleteOldestHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldestStatement.release(_stmt);
    }
  }

  /**
   * Writes all listed rows in one transaction. Because of OR REPLACE, if the list holds two
   * objects with the same key, the one later in list order is the one that stays stored.
   */
  @Override
  public void insertAll(final List<History> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This insert returns nothing, unlike insertAndReturnId, so no row ids are collected for the
      // batch.
      __insertionAdapterOfHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table into memory, newest browseTime first. An empty table gives an empty
   * list, not null. Rows that share a browseTime come back in whatever order SQLite produces.
   */
  @Override
  public List<History> getAllHistories() {
    final String _sql = "SELECT * FROM history ORDER BY browseTime DESC";
    // Takes a pooled query object sized for zero bound arguments. It must be released once the
    // cursor is finished with, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null passes no cancellation signal, so rows are read
    // straight from the live cursor and nothing outside can cancel the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once, before the loop, and reused for every row. The
      // mapping therefore does not depend on the column order SELECT * returns, and a renamed or
      // missing column makes getColumnIndexOrThrow throw instead of reading the wrong data.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNumber");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfMajorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "majorCategory");
      final int _cursorIndexOfMinorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "minorCategory");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfFollowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followNumber");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browseTime");
      final int _cursorIndexOfBrowseType = CursorUtil.getColumnIndexOrThrow(_cursor, "browseType");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
      // getCount presizes the list to the number of rows in the result, so adding rows in the loop
      // does not grow the backing array.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row. With no rows the body never runs.
      while(_cursor.moveToNext()) {
        final History _item;
        final String _tmpBookId;
        // Each String column is checked with isNull and mapped to Java null, so a SQL NULL reaches
        // the History as null.
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        // The History is built empty and then filled only through setters, one per column, in the
        // same order the columns were resolved.
        _item = new History();
        _item.setBookId(_tmpBookId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _item.setCatalogId(_tmpCatalogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setWordNumber(_cursor.getInt(_cursorIndexOfWordNumber));
        final boolean _tmpSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSerial);
        // Any nonzero serial value becomes true: 1 gives true, 0 gives false, and a stored 2 would
        // also give true.
        _tmpSerial = _tmp != 0;
        _item.setSerial(_tmpSerial);
        _item.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _item.setScoreNumber(_cursor.getInt(_cursorIndexOfScoreNumber));
        _item.setReadNumber(_cursor.getInt(_cursorIndexOfReadNumber));
        final String _tmpMajorCategory;
        if (_cursor.isNull(_cursorIndexOfMajorCategory)) {
          _tmpMajorCategory = null;
        } else {
          _tmpMajorCategory = _cursor.getString(_cursorIndexOfMajorCategory);
        }
        _item.setMajorCategory(_tmpMajorCategory);
        final String _tmpMinorCategory;
        if (_cursor.isNull(_cursorIndexOfMinorCategory)) {
          _tmpMinorCategory = null;
        } else {
          _tmpMinorCategory = _cursor.getString(_cursorIndexOfMinorCategory);
        }
        _item.setMinorCategory(_tmpMinorCategory);
        _item.setChapterCount(_cursor.getInt(_cursorIndexOfChapterCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        // stringToObject is called even when the column is NULL. In that case it receives null,
        // and what categories becomes for such rows depends on that method.
        _item.setCategories(CategoriesConverter.stringToObject(_tmp_1));
        _item.setFollowNumber(_cursor.getInt(_cursorIndexOfFollowNumber));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        // browseTime is read with getLong, which matches the bindLong used when writing it.
        _item.setBrowseTime(_cursor.getLong(_cursorIndexOfBrowseTime));
        final String _tmpBrowseType;
        if (_cursor.isNull(_cursorIndexOfBrowseType)) {
          _tmpBrowseType = null;
        } else {
          _tmpBrowseType = _cursor.getString(_cursorIndexOfBrowseType);
        }
        _item.setBrowseType(_tmpBrowseType);
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        _item.setReqId(_tmpReqId);
        _item.setStyleType(_cursor.getInt(_cursorIndexOfStyleType));
        final String _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
        }
        _item.setRawData(_tmpRawData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query stays held for the
      // whole read. Both steps run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose browseType is exactly the text drama and whose styleType equals the
   * argument, newest first. browseType is fixed in the SQL while styleType is bound, so only
   * styleType varies between calls. Rows written with any other browseType text are not matched.
   */
  @Override
  public List<History> getDramaHistories(final int styleType) {
    final String _sql = "SELECT * FROM history WHERE browseType = 'drama' AND styleType = ? ORDER BY browseTime DESC";
    // The pooled query is sized for the one styleType argument. Bind indices start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int styleType is widened to long for binding and compared numerically with the stored
    // styleType.
    _statement.bindLong(_argIndex, styleType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNumber");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfMajorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "majorCategory");
      final int _cursorIndexOfMinorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "minorCategory");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfFollowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followNumber");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browseTime");
      final int _cursorIndexOfBrowseType = CursorUtil.getColumnIndexOrThrow(_cursor, "browseType");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      // Same row mapping as getAllHistories. Each row becomes a new History added in cursor order,
      // so the list keeps the descending browseTime order.
      while(_cursor.moveToNext()) {
        final History _item;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item = new History();
        _item.setBookId(_tmpBookId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _item.setCatalogId(_tmpCatalogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setWordNumber(_cursor.getInt(_cursorIndexOfWordNumber));
        final boolean _tmpSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSerial);
        _tmpSerial = _tmp != 0;
        _item.setSerial(_tmpSerial);
        _item.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _item.setScoreNumber(_cursor.getInt(_cursorIndexOfScoreNumber));
        _item.setReadNumber(_cursor.getInt(_cursorIndexOfReadNumber));
        final String _tmpMajorCategory;
        if (_cursor.isNull(_cursorIndexOfMajorCategory)) {
          _tmpMajorCategory = null;
        } else {
          _tmpMajorCategory = _cursor.getString(_cursorIndexOfMajorCategory);
        }
        _item.setMajorCategory(_tmpMajorCategory);
        final String _tmpMinorCategory;
        if (_cursor.isNull(_cursorIndexOfMinorCategory)) {
          _tmpMinorCategory = null;
        } else {
          _tmpMinorCategory = _cursor.getString(_cursorIndexOfMinorCategory);
        }
        _item.setMinorCategory(_tmpMinorCategory);
        _item.setChapterCount(_cursor.getInt(_cursorIndexOfChapterCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        // Categories are rebuilt here from the stored text for every drama row, the same way as in
        // the other readers.
        _item.setCategories(CategoriesConverter.stringToObject(_tmp_1));
        _item.setFollowNumber(_cursor.getInt(_cursorIndexOfFollowNumber));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        _item.setBrowseTime(_cursor.getLong(_cursorIndexOfBrowseTime));
        final String _tmpBrowseType;
        if (_cursor.isNull(_cursorIndexOfBrowseType)) {
          _tmpBrowseType = null;
        } else {
          _tmpBrowseType = _cursor.getString(_cursorIndexOfBrowseType);
        }
        _item.setBrowseType(_tmpBrowseType);
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        _item.setReqId(_tmpReqId);
        _item.setStyleType(_cursor.getInt(_cursorIndexOfStyleType));
        final String _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
        }
        _item.setRawData(_tmpRawData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, so a later acquire never
      // gets a query this read is still using.
      _statement.release();
    }
  }

  /**
   * Returns every row with the given browseType, newest first. Passing null binds NULL, and
   * browseType = NULL is never true, so null returns an empty list, not the rows whose browseType
   * is NULL.
   */
  @Override
  public List<History> getHistoriesByBrowseType(final String browseType) {
    final String _sql = "SELECT * FROM history WHERE browseType = ? ORDER BY browseTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (browseType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, browseType);
    }
    __db.assertNotSuspendingTransaction();
    // Nothing in this read opens a transaction, unlike the write methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNumber");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfMajorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "majorCategory");
      final int _cursorIndexOfMinorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "minorCategory");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfFollowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followNumber");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browseTime");
      final int _cursorIndexOfBrowseType = CursorUtil.getColumnIndexOrThrow(_cursor, "browseType");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      // An unknown browseType leaves the cursor empty, so the loop is skipped and an empty list is
      // returned.
      while(_cursor.moveToNext()) {
        final History _item;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item = new History();
        _item.setBookId(_tmpBookId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _item.setCatalogId(_tmpCatalogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setWordNumber(_cursor.getInt(_cursorIndexOfWordNumber));
        final boolean _tmpSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSerial);
        _tmpSerial = _tmp != 0;
        _item.setSerial(_tmpSerial);
        _item.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _item.setScoreNumber(_cursor.getInt(_cursorIndexOfScoreNumber));
        _item.setReadNumber(_cursor.getInt(_cursorIndexOfReadNumber));
        final String _tmpMajorCategory;
        if (_cursor.isNull(_cursorIndexOfMajorCategory)) {
          _tmpMajorCategory = null;
        } else {
          _tmpMajorCategory = _cursor.getString(_cursorIndexOfMajorCategory);
        }
        _item.setMajorCategory(_tmpMajorCategory);
        final String _tmpMinorCategory;
        if (_cursor.isNull(_cursorIndexOfMinorCategory)) {
          _tmpMinorCategory = null;
        } else {
          _tmpMinorCategory = _cursor.getString(_cursorIndexOfMinorCategory);
        }
        _item.setMinorCategory(_tmpMinorCategory);
        _item.setChapterCount(_cursor.getInt(_cursorIndexOfChapterCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        // This is the same categories reconversion as the other readers, so rows of every
        // browseType come back with categories in one form.
        _item.setCategories(CategoriesConverter.stringToObject(_tmp_1));
        _item.setFollowNumber(_cursor.getInt(_cursorIndexOfFollowNumber));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        _item.setBrowseTime(_cursor.getLong(_cursorIndexOfBrowseTime));
        final String _tmpBrowseType;
        if (_cursor.isNull(_cursorIndexOfBrowseType)) {
          _tmpBrowseType = null;
        } else {
          _tmpBrowseType = _cursor.getString(_cursorIndexOfBrowseType);
        }
        _item.setBrowseType(_tmpBrowseType);
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        _item.setReqId(_tmpReqId);
        _item.setStyleType(_cursor.getInt(_cursorIndexOfStyleType));
        final String _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
        }
        _item.setRawData(_tmpRawData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by bookId and returns it, or null when no row matches. Only the first cursor
   * row is read; any further rows with the same bookId would be ignored.
   */
  @Override
  public History getHistoryByBookId(final String bookId) {
    final String _sql = "SELECT * FROM history WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookId binds NULL, which matches no row, so the method returns null.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNumber");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfMajorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "majorCategory");
      final int _cursorIndexOfMinorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "minorCategory");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfFollowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followNumber");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browseTime");
      final int _cursorIndexOfBrowseType = CursorUtil.getColumnIndexOrThrow(_cursor, "browseType");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
      final History _result;
      // moveToFirst returns false on an empty result, and that is the only path to the null return
      // below.
      if(_cursor.moveToFirst()) {
        _result = new History();
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _result.setCatalogId(_tmpCatalogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        _result.setWordNumber(_cursor.getInt(_cursorIndexOfWordNumber));
        final boolean _tmpSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSerial);
        _tmpSerial = _tmp != 0;
        _result.setSerial(_tmpSerial);
        _result.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _result.setScoreNumber(_cursor.getInt(_cursorIndexOfScoreNumber));
        _result.setReadNumber(_cursor.getInt(_cursorIndexOfReadNumber));
        final String _tmpMajorCategory;
        if (_cursor.isNull(_cursorIndexOfMajorCategory)) {
          _tmpMajorCategory = null;
        } else {
          _tmpMajorCategory = _cursor.getString(_cursorIndexOfMajorCategory);
        }
        _result.setMajorCategory(_tmpMajorCategory);
        final String _tmpMinorCategory;
        if (_cursor.isNull(_cursorIndexOfMinorCategory)) {
          _tmpMinorCategory = null;
        } else {
          _tmpMinorCategory = _cursor.getString(_cursorIndexOfMinorCategory);
        }
        _result.setMinorCategory(_tmpMinorCategory);
        _result.setChapterCount(_cursor.getInt(_cursorIndexOfChapterCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        _result.setCategories(CategoriesConverter.stringToObject(_tmp_1));
        _result.setFollowNumber(_cursor.getInt(_cursorIndexOfFollowNumber));
        _result.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _result.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _result.setBookType(_tmpBookType);
        _result.setBrowseTime(_cursor.getLong(_cursorIndexOfBrowseTime));
        final String _tmpBrowseType;
        if (_cursor.isNull(_cursorIndexOfBrowseType)) {
          _tmpBrowseType = null;
        } else {
          _tmpBrowseType = _cursor.getString(_cursorIndexOfBrowseType);
        }
        _result.setBrowseType(_tmpBrowseType);
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        _result.setReqId(_tmpReqId);
        _result.setStyleType(_cursor.getInt(_cursorIndexOfStyleType));
        final String _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
        }
        _result.setRawData(_tmpRawData);
      } else {
        // No default History is built for a miss, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binding order matters here: the SQL puts LIMIT before OFFSET, so limtNum goes to slot 1 and
   * startNum to slot 2, in the order HistoryDao declares them. Swapping them would return the
   * wrong page without any error. For example, startNum 20 and limtNum 10 returns
   * rows 21 to 30 by newest browseTime. In SQLite a negative LIMIT means no limit, so limtNum of
   * -1 returns everything from startNum onward.
   */
  @Override
  public List<History> getHistoryPage(final long limtNum, final long startNum) {
    // An OFFSET at or past the row count gives an empty list. For example, startNum 50 on a 45-row
    // table returns nothing, and startNum 40 with limtNum 10 returns only the last 5 rows.
    final String _sql = "SELECT * FROM history ORDER BY browseTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limtNum);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNumber");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfMajorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "majorCategory");
      final int _cursorIndexOfMinorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "minorCategory");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfFollowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followNumber");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browseTime");
      final int _cursorIndexOfBrowseType = CursorUtil.getColumnIndexOrThrow(_cursor, "browseType");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
      // The list is presized to the page's row count, which is never more than limtNum when
      // limtNum is not negative.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item = new History();
        _item.setBookId(_tmpBookId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _item.setCatalogId(_tmpCatalogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        _item.setWordNumber(_cursor.getInt(_cursorIndexOfWordNumber));
        final boolean _tmpSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSerial);
        _tmpSerial = _tmp != 0;
        _item.setSerial(_tmpSerial);
        _item.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _item.setScoreNumber(_cursor.getInt(_cursorIndexOfScoreNumber));
        _item.setReadNumber(_cursor.getInt(_cursorIndexOfReadNumber));
        final String _tmpMajorCategory;
        if (_cursor.isNull(_cursorIndexOfMajorCategory)) {
          _tmpMajorCategory = null;
        } else {
          _tmpMajorCategory = _cursor.getString(_cursorIndexOfMajorCategory);
        }
        _item.setMajorCategory(_tmpMajorCategory);
        final String _tmpMinorCategory;
        if (_cursor.isNull(_cursorIndexOfMinorCategory)) {
          _tmpMinorCategory = null;
        } else {
          _tmpMinorCategory = _cursor.getString(_cursorIndexOfMinorCategory);
        }
        _item.setMinorCategory(_tmpMinorCategory);
        _item.setChapterCount(_cursor.getInt(_cursorIndexOfChapterCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        _item.setCategories(CategoriesConverter.stringToObject(_tmp_1));
        _item.setFollowNumber(_cursor.getInt(_cursorIndexOfFollowNumber));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        _item.setBrowseTime(_cursor.getLong(_cursorIndexOfBrowseTime));
        final String _tmpBrowseType;
        if (_cursor.isNull(_cursorIndexOfBrowseType)) {
          _tmpBrowseType = null;
        } else {
          _tmpBrowseType = _cursor.getString(_cursorIndexOfBrowseType);
        }
        _item.setBrowseType(_tmpBrowseType);
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        _item.setReqId(_tmpReqId);
        _item.setStyleType(_cursor.getInt(_cursorIndexOfStyleType));
        final String _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
        }
        _item.setRawData(_tmpRawData);
        _result.add(_item);
      }
      // The page keeps cursor order, so the first element has the newest browseTime within this
      // slice.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single most recent row by browseTime, or null on an empty table. When several rows
   * share the top browseTime, SQLite decides which one is returned.
   */
  @Override
  public History getLatestHistory() {
    final String _sql = "SELECT * FROM history ORDER BY browseTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNumber");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfMajorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "majorCategory");
      final int _cursorIndexOfMinorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "minorCategory");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfFollowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followNumber");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browseTime");
      final int _cursorIndexOfBrowseType = CursorUtil.getColumnIndexOrThrow(_cursor, "browseType");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
      final History _result;
      // With LIMIT 1 the cursor holds at most one row, so moveToFirst either lands on it or
      // reports that there is no data.
      if(_cursor.moveToFirst()) {
        _result = new History();
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _result.setCatalogId(_tmpCatalogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        _result.setWordNumber(_cursor.getInt(_cursorIndexOfWordNumber));
        final boolean _tmpSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSerial);
        _tmpSerial = _tmp != 0;
        _result.setSerial(_tmpSerial);
        _result.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _result.setScoreNumber(_cursor.getInt(_cursorIndexOfScoreNumber));
        _result.setReadNumber(_cursor.getInt(_cursorIndexOfReadNumber));
        final String _tmpMajorCategory;
        if (_cursor.isNull(_cursorIndexOfMajorCategory)) {
          _tmpMajorCategory = null;
        } else {
          _tmpMajorCategory = _cursor.getString(_cursorIndexOfMajorCategory);
        }
        _result.setMajorCategory(_tmpMajorCategory);
        final String _tmpMinorCategory;
        if (_cursor.isNull(_cursorIndexOfMinorCategory)) {
          _tmpMinorCategory = null;
        } else {
          _tmpMinorCategory = _cursor.getString(_cursorIndexOfMinorCategory);
        }
        _result.setMinorCategory(_tmpMinorCategory);
        _result.setChapterCount(_cursor.getInt(_cursorIndexOfChapterCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        // Categories are rebuilt from the stored text the same way as in the list readers.
        _result.setCategories(CategoriesConverter.stringToObject(_tmp_1));
        _result.setFollowNumber(_cursor.getInt(_cursorIndexOfFollowNumber));
        _result.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _result.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _result.setBookType(_tmpBookType);
        _result.setBrowseTime(_cursor.getLong(_cursorIndexOfBrowseTime));
        final String _tmpBrowseType;
        if (_cursor.isNull(_cursorIndexOfBrowseType)) {
          _tmpBrowseType = null;
        } else {
          _tmpBrowseType = _cursor.getString(_cursorIndexOfBrowseType);
        }
        _result.setBrowseType(_tmpBrowseType);
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        _result.setReqId(_tmpReqId);
        _result.setStyleType(_cursor.getInt(_cursorIndexOfStyleType));
        final String _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
        }
        _result.setRawData(_tmpRawData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getLatestHistory but looks only at rows whose browseType is the text listen. It
   * returns null when no such row exists, even if rows of other types are stored.
   */
  @Override
  public History getLatestListenHistory() {
    final String _sql = "SELECT * FROM history WHERE browseType = 'listen' ORDER BY browseTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNumber");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfScoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfMajorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "majorCategory");
      final int _cursorIndexOfMinorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "minorCategory");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfFollowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followNumber");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
      final int _cursorIndexOfBrowseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "browseTime");
      final int _cursorIndexOfBrowseType = CursorUtil.getColumnIndexOrThrow(_cursor, "browseType");
      final int _cursorIndexOfReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "reqId");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
      final History _result;
      // A table holding only rows of other browseTypes also ends up here with no row, giving the
      // null branch below.
      if(_cursor.moveToFirst()) {
        _result = new History();
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _result.setCatalogId(_tmpCatalogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        _result.setWordNumber(_cursor.getInt(_cursorIndexOfWordNumber));
        final boolean _tmpSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSerial);
        _tmpSerial = _tmp != 0;
        _result.setSerial(_tmpSerial);
        _result.setScore(_cursor.getFloat(_cursorIndexOfScore));
        _result.setScoreNumber(_cursor.getInt(_cursorIndexOfScoreNumber));
        _result.setReadNumber(_cursor.getInt(_cursorIndexOfReadNumber));
        final String _tmpMajorCategory;
        if (_cursor.isNull(_cursorIndexOfMajorCategory)) {
          _tmpMajorCategory = null;
        } else {
          _tmpMajorCategory = _cursor.getString(_cursorIndexOfMajorCategory);
        }
        _result.setMajorCategory(_tmpMajorCategory);
        final String _tmpMinorCategory;
        if (_cursor.isNull(_cursorIndexOfMinorCategory)) {
          _tmpMinorCategory = null;
        } else {
          _tmpMinorCategory = _cursor.getString(_cursorIndexOfMinorCategory);
        }
        _result.setMinorCategory(_tmpMinorCategory);
        _result.setChapterCount(_cursor.getInt(_cursorIndexOfChapterCount));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        }
        _result.setCategories(CategoriesConverter.stringToObject(_tmp_1));
        _result.setFollowNumber(_cursor.getInt(_cursorIndexOfFollowNumber));
        _result.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _result.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _result.setBookType(_tmpBookType);
        _result.setBrowseTime(_cursor.getLong(_cursorIndexOfBrowseTime));
        final String _tmpBrowseType;
        if (_cursor.isNull(_cursorIndexOfBrowseType)) {
          _tmpBrowseType = null;
        } else {
          _tmpBrowseType = _cursor.getString(_cursorIndexOfBrowseType);
        }
        _result.setBrowseType(_tmpBrowseType);
        final String _tmpReqId;
        if (_cursor.isNull(_cursorIndexOfReqId)) {
          _tmpReqId = null;
        } else {
          _tmpReqId = _cursor.getString(_cursorIndexOfReqId);
        }
        _result.setReqId(_tmpReqId);
        _result.setStyleType(_cursor.getInt(_cursorIndexOfStyleType));
        final String _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
        }
        _result.setRawData(_tmpRawData);
      } else {
        // A null result here means only that no listen row exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows. COUNT(*) yields exactly one row, with 0 for an empty table, so the else
   * branch below is a fallback for a cursor with no rows.
   */
  @Override
  public long getCount() {
    final String _sql = "SELECT COUNT(*) FROM history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position, since the count is the only column in the result.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closed and released in the same order as the other reads, so this pooled query is also
      // returned even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
