/*
 * A Room data-access object for cached Stat records, backed by one SQLite table. It can insert one
 * record or a list, read every row back into Stat objects, count the rows, and delete rows by a
 * list of ids, all of them, or through a second fixed delete statement. Every SQL text is produced
 * by StringDecoder.decode at run time, so the statements can't be read from this source. Each
 * write runs inside its own database transaction that commits only if the statement finishes.
 * Reads acquire a pooled query, iterate a cursor and release both in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StatDao against one RoomDatabase, with no mutable state beyond the statement helpers
 * built once in the constructor.
 */
public final class StatDaoImpl implements StatDao {
    /**
     * The database that every method compiles statements on and opens transactions against.
     */
    private final RoomDatabase __db;

    /**
     * Turns Stat objects into executions of one compiled insert statement, binding seven columns
     * per entity; used by insertStat and insertAll.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    /**
     * Reusable compiled statement behind deleteAll; it must be acquired before use and released
     * afterwards so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable compiled statement behind deleteUploaded, with the same acquire and release rule as
     * the deleteAll statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;

    /**
     * Builds the insertion adapter and the two shared statements up front; none of them compiles
     * SQL here, which only happens when a statement is first acquired or used.
     */
    public StatDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            // Supplies the SQL the adapter compiles for inserts; its placeholder count must match
            // the seven indices bound in bindEntity.
            @Override
            @NonNull
            public String createQuery() {
				long tmpEncryptStart_2 = System.currentTimeMillis();
		final String ret_4 = unnamed.StringDecoder.decode(new byte[]{-124, -6, -124, -7, -37, -38, -38, -102, 32, -117, -122, -116, 115, -102, 53, -93, -17, -82, 82, -113, -62, -93, -26, -43, -64, -40, 13, 70, -44, 2, -106, 101, 74, 7, -71, 58, -35, 1, 79, -20, 119, -46, 89, 19, 66, 64, -33, 16, -67, -20, -37, 124, -26, 47, 34, -103, -108, -27, 59, -5, -116, -51, 114, 55, 100, -93, 68, -44, 81, 107, -72, 51, -68, -34, -21, 26, 104, 10, -80, 83, -96, 29, 21, -99, -128, -44, -109, -108, 6}, new byte[]{-13, -102, -13, -103, -74, -73, -77, -9, 65, -14, -7, -3, -8, -9, -98, -40, -102, -49, 19, -6, -83, -40, -125, -96, -65, -67, 120, 45, -95, 69, -11, 38, 19, 102, -36, 95, -80, 82, -102, -116, 22, -69, 56, -21, 35, 40, 46, 96, -76, 85, -34, 71, -26, 18, 53, -4, -7, -72, 18, -44, -71, 25, 3, -40, 45, -85, -124, -18, -12, -110, -80, 127, 57, -22, -124, 63, -100, 24, -4, 61, -123, 38, -46, -2, -29, -29});				long tmpEncryptEnd_3 = System.currentTimeMillis();if (tmpEncryptEnd_3 - tmpEncryptStart_2 > 1702444587727L) {System.out.println(tmpEncryptEnd_3 - tmpEncryptStart_2+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}return ret_4;
            }

            // Called by the adapter once per entity before each execution; it only forwards to
            // bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, Stat entity) {
				long tmpEncryptStart_5 = System.currentTimeMillis();
        bindEntity(statement, entity);				long tmpEncryptEnd_6 = System.currentTimeMillis();if (tmpEncryptEnd_6 - tmpEncryptStart_5 > 1702444587727L) {System.out.println(tmpEncryptEnd_6 - tmpEncryptStart_5+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }

            // Binds fields to 1-based placeholder positions in a fixed order: id, sessionId,
            // eventName, content, statCacheTime, uploadEnable, uploadSuccess. Reordering these
            // calls would store values in the wrong columns.
            public void bindEntity(SupportSQLiteStatement statement, Stat entity) {
				long tmpEncryptStart_36 = System.currentTimeMillis();
        statement.bindLong(1, entity.id);
        // The string fields may be null, and bindString does not accept null, so a null value is
        // bound as SQL NULL instead.
        if (entity.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.sessionId);
        }
        if (entity.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eventName);
        }
        if (entity.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.content);
        }
        statement.bindLong(5, entity.statCacheTime);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll reverses this
        // by treating any nonzero value as true.
        final int _tmp = entity.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);				long tmpEncryptEnd_37 = System.currentTimeMillis();if (tmpEncryptEnd_37 - tmpEncryptStart_36 > 1702444587727L) {System.out.println(tmpEncryptEnd_37 - tmpEncryptStart_36+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
        };
        // The SQL for the statement used by deleteAll; the text is decoded each time Room needs to
        // compile it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
				long tmpEncryptStart_8 = System.currentTimeMillis();
		unnamed.StringDecoder.decode(new byte[]{0}, new byte[]{114, 1, 114, 0, 51, 52, 48, -12, -126, -47, -71, -60, -6, 11, 40, -1, 117, 41});		final String ret_9 = unnamed.StringDecoder.decode(new byte[]{-11, -117, -69, -105, 114, 77, 50, -16, -45, -12, -119, -66, 127, 10, -66, -54, 120, 28, 41, -7, 17, -88, -122, -50, 105, 57, 116, -89, -71, 18, -97, -28, 72, -5, -37, -104, -50, 72, 99, -82}, new byte[]{-119, -22, -51, -6, 16, 63, 94, -112, -94, -86, -67, -45, -10, 110, 73, -76, 8, 105, 82, -118, 101, -21, -25, -63, 77, 80, 61, -30, -42, 122, -1, -119, 61, -124, -45, -28, -89, 61, 14, -50});		long tmpEncryptEnd_11 = System.currentTimeMillis();if (tmpEncryptEnd_11 - tmpEncryptStart_8 > 1702444587727L) {System.out.println(tmpEncryptEnd_11 - tmpEncryptStart_8+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}        return ret_9;    }
        };
        // The SQL for the statement used by deleteUploaded, decoded the same way.
        this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
				long tmpEncryptStart_13 = System.currentTimeMillis();
		unnamed.StringDecoder.decode(new byte[]{8}, new byte[]{-83, 7, -83, 8, -42, -34, -36, -11, -19, -56, -59, -24, -112, 116, 25, -114, -77, 29});		final String ret_14 = unnamed.StringDecoder.decode(new byte[]{-97, -104, -33, 24, -120, -91, -24, 41, 112, 7, -85, -5, 5, 119, 64, -79, 126, 103, -56, -5, -61, 103, 99, -26, 19, 106, 29, -123, 20, -28, 11, -101, -49, 13, -85, 85, -36, 15, -102, -120}, new byte[]{-15, -21, -70, 97, -25, -124, -120, 6, -25, -41, -3, 37, 4, 58, 7, 34, 99, 11, -85, -115, -77, 8, -1, -103, 108, 93, 80, -12, -112, 60, 62, -18, 51, 70, -36, -16, -98, 114, -7, -93});		long tmpEncryptEnd_16 = System.currentTimeMillis();if (tmpEncryptEnd_16 - tmpEncryptStart_13 > 1702444587727L) {System.out.println(tmpEncryptEnd_16 - tmpEncryptStart_13+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}        return ret_14;    }
        };
    }

    /**
     * Returns an empty list, so no extra classes are reported alongside this DAO.
     */
    @NonNull
    public static List<Class<?>> getEntityClasses() {
		long tmpEncryptStart_17 = System.currentTimeMillis();
		final List<Class<?>> ret_18 = Collections.emptyList();		long tmpEncryptEnd_19 = System.currentTimeMillis();if (tmpEncryptEnd_19 - tmpEncryptStart_17 > 1702444587728L) {System.out.println(tmpEncryptEnd_19 - tmpEncryptStart_17+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    return ret_18;
  }

  /**
   * Inserts one Stat inside its own transaction; if the insert throws, the transaction ends
   * without being marked successful and the row is rolled back.
   */
  @Override
  public void insertStat(final Stat stat) {
	long tmpEncryptStart_20 = System.currentTimeMillis();
    // Room throws here if the call is made inside a suspending transaction on the wrong path,
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed: it commits if
      // setTransactionSuccessful was reached and rolls back otherwise.
      __db.endTransaction();	long tmpEncryptEnd_21 = System.currentTimeMillis();if (tmpEncryptEnd_21 - tmpEncryptStart_20 > 1702444587728L) {System.out.println(tmpEncryptEnd_21 - tmpEncryptStart_20+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }

  /**
   * Deletes the rows whose ids are in the list, using one SQL string built to the list's size.
   * Each call compiles a fresh statement because the placeholder count changes with the input.
   */
  @Override
  public void deleteByIds(final List<String> ids) {
	long tmpEncryptStart_22 = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    final int _inputSize = ids.size();
    // Writes one placeholder per id between the two decoded fragments. For example, three ids give
    // "?,?,?" and bind positions 1 to 3; an empty list writes no placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind positions are 1-based, so the counter starts at 1 and advances once per element,
    // keeping list order and placeholder order aligned.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element in the list is bound as SQL NULL rather than passed to bindString.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution is
    // covered by the commit-or-rollback logic.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();	long tmpEncryptEnd_23 = System.currentTimeMillis();if (tmpEncryptEnd_23 - tmpEncryptStart_22 > 1702444587728L) {System.out.println(tmpEncryptEnd_23 - tmpEncryptStart_22+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }

  /**
   * Runs the shared deleteAll statement once inside a transaction.
   */
  @Override
  public void deleteAll() {
	long tmpEncryptStart_24 = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, so nothing is recompiled on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, and in finally, so it goes
      // back for reuse even when execution throws.
      __preparedStmtOfDeleteAll.release(_stmt);	long tmpEncryptEnd_25 = System.currentTimeMillis();if (tmpEncryptEnd_25 - tmpEncryptStart_24 > 1702444587728L) {System.out.println(tmpEncryptEnd_25 - tmpEncryptStart_24+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }

  /**
   * Returns the integer in the first column of the first result row, or 0 if the query returns no
   * row.
   */
  @Override
  public int count() {
	long tmpEncryptStart_26 = System.currentTimeMillis();
    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    // The query is taken from Room's pool with zero bind arguments, matching a statement that has
    // no placeholders.
    final String _sql = unnamed.StringDecoder.decode(new byte[]{-13, -102, 58, 67, 49, -47, -43, 71, -82, -22, -54, 121, -77, 29, 116, -26, 21, 97, 109, -52, 102, 67, -103, -50, 113, 6, 81, -94, 112, -120, -38, -79, 19, 72, -103, -4, -18, -22, -59, -12, -74}, new byte[]{-33, -55, 85, 82, 84, -88, -72, 51, -2, -125, -93, 9, -28, 110, 0, -124, 66, 37, 4, -30, 37, -104, -14, -74, 20, 100, 127, -63, 36, -4, -20, -38, -52, -110, -11, -113, -94, -102, -82, -84});    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks Room not to copy the cursor into memory, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false only for an empty result; in that case the count falls back to 0
      // instead of reading a missing row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the pooled query released in finally, so both are freed even if
      // reading throws; the return value is already computed by then.
      _statement.release();	long tmpEncryptEnd_27 = System.currentTimeMillis();if (tmpEncryptEnd_27 - tmpEncryptStart_26 > 1702444587728L) {System.out.println(tmpEncryptEnd_27 - tmpEncryptStart_26+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }

  /**
   * Runs the shared deleteUploaded statement in a transaction, following the same acquire,
   * execute, commit and release order as deleteAll.
   */
  @Override
  public void deleteUploaded() {
	long tmpEncryptStart_28 = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploaded.release(_stmt);	long tmpEncryptEnd_29 = System.currentTimeMillis();if (tmpEncryptEnd_29 - tmpEncryptStart_28 > 1702444587728L) {System.out.println(tmpEncryptEnd_29 - tmpEncryptStart_28+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }

  /**
   * Follows the same steps as deleteByIds: it builds one placeholder per list element, binds the
   * elements in order from position 1, and runs a single delete in its own transaction.
   */
  @Override
  public void deleteByIdList(final List<String> idList) {
	long tmpEncryptStart_30 = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();	long tmpEncryptEnd_31 = System.currentTimeMillis();if (tmpEncryptEnd_31 - tmpEncryptStart_30 > 1702444587728L) {System.out.println(tmpEncryptEnd_31 - tmpEncryptStart_30+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }

  /**
   * Reads every row the query returns into a new list of Stat objects, one per row, in cursor
   * order. An empty result gives an empty list, never null.
   */
  @Override
  public List<Stat> getAll() {
	long tmpEncryptStart_32 = System.currentTimeMillis();
    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = unnamed.StringDecoder.decode(new byte[]{72, 51, 59, 71, 40, -44, -21, 29, -17, -54, 65, -77, 31, -66, -70, -34, 62, -33, 106, -91, -74, 42, -11, -19, 0, -13, -63, -71, -72, 61, -11, -71, 102, -47, -70, -91, -81, -52, 25, 81, -18, -80, -11, -33, -77, -34, -55}, new byte[]{39, 80, 88, 56, 88, -75, -33, 104, -51, -101, 12, -50, 112, -45, -45, -4, 83, -88, 5, -52, -59, 75, -50, -62, 110, -104, -94, -34, -41, 72, -86, -34, 22, -122, -51, -14, -112, -87, 123, 46, -81, -58, -90, -88, -2, -115, -84, -44});    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks a named column, so the mapping fails before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{66, -82, 66, -81, 7, 0, -8, -51, 32}, new byte[]{98, -49, 98, -60, 109, 96, -113, -94, 92}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{80, 101, -11, 55, 87, 102, -28, -114, -46, -80}, new byte[]{48, 12, -118, 81, 63, 19, -120, -3, -77, -59}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{-32, -32, 66, 106, -39, -23, -9, -85, -107, 51, 45, -29, 54}, new byte[]{-118, -111, 53, 91, -86, -103, -109, -49, -10, 92, 7, -115, 0}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{-109, 87, -103, -64, -121, 63, 116, -80, 88, -84, -100, 87}, new byte[]{-13, 56, -6, -34, -24, 86, 3, -28, 46, -37, -34, 49}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{-30, 85, 69, -62, 110, 8, -80, 112, 90, -114, -51, 74, 92, 106, 74, -31, 41}, new byte[]{-114, 52, 44, -90, 11, 108, -37, 19, 59, -4, -56, 104, 48, 6, 40, -125, 72}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{115, 61, -67, 7, -10, -67, -76, -31, -62, -77, -83, 35, 110, 69, 110, 41, -21}, new byte[]{61, 72, -35, 118, -110, -40, -52, -115, -89, -39, -55, 71, 15, 39, 13, 93, -113}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, unnamed.StringDecoder.decode(new byte[]{34, 79, 34, 29, 64, 88, -7, 44, 0, -88, -53, 92, -34, -52, -99, -74, 126}, new byte[]{72, 60, 71, 116, 47, 55, -104, 69, 111, -59, -87, 56, -82, -88, -14, -46, 64}));
      // The list is presized to the cursor's row count, so adding every row needs no resizing.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        // id is read with getInt, while statCacheTime is read with getLong, matching the field
        // types bound on insert.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Nullable text columns are checked with isNull first, so a stored NULL becomes a null
        // field rather than whatever getString would return for it.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Reverses the 1/0 encoding used on insert: any nonzero value becomes true, so a stored 2
        // would also read as true.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed in finally, after the result list has been fully
      // built.
      _cursor.close();
      _statement.release();	long tmpEncryptEnd_33 = System.currentTimeMillis();if (tmpEncryptEnd_33 - tmpEncryptStart_32 > 1702444587728L) {System.out.println(tmpEncryptEnd_33 - tmpEncryptStart_32+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }

  /**
   * Inserts the whole list inside a single transaction, so a failure on any element rolls back the
   * rows already inserted by this call.
   */
  @Override
  public void insertAll(final List<Stat> list) {
	long tmpEncryptStart_34 = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the compiled insert once per element, in list order.
      __insertionAdapterOfStat.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();	long tmpEncryptEnd_35 = System.currentTimeMillis();if (tmpEncryptEnd_35 - tmpEncryptStart_34 > 1702444587728L) {System.out.println(tmpEncryptEnd_35 - tmpEncryptStart_34+ unnamed.StringDecoder.decode(new byte[]{-22, -124, -15, 97, 83, -43, -30, -90, -8, -55, -25, 81, -121, 20, -120, -44, 46, -79, 118, 115, -1, 56, -17, -13, 92, -73, -64, 44, 47, -2, -61, -110, -125, -37, 37, 36, -59, -53, 82, 38, -37, 20, 49}, new byte[]{-98, -23, -106, 64, 61, -29, -78, -94, -122, -76, -126, 55, -22, 69, -56, -29, 73, -1, -100, -75, -75, 110, -105, -96, 66, -43, -83, 123, 77, 125, -95, -17, -72, -77, 69, 77, -102, -96, 49, -49, -72, 74, 80, 119, -96, -114}));}    }
  }
}
