/*
 * Implements DashboardDao on a RoomDatabase. Single-entity inserts and deletes run through their
 * adapters inside a transaction that is committed only after the adapter returns.
 * deleteByProfileId binds its argument into a shared prepared statement and runs it in its own
 * transaction. Reads acquire a pooled RoomSQLiteQuery, map each cursor row to a DashboardEntity by
 * column name, and close the cursor and release the query in finally. Every method first asserts
 * that no suspending Room transaction is active.
 */
package app.data.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.DashboardEntity;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDaoImpl implements DashboardDao {
  public final RoomDatabase __db;

  public final DashboardInsertionAdapter __insertionAdapterOfDashboardEntity;

  public final DashboardDeletionAdapter __deletionAdapterOfDashboardEntity;

  // A reused DELETE-by-profile statement. Each call must acquire it before binding and release it
  // afterwards so that later calls can take it again.
  public final DashboardDeleteStatement __preparedStmtOfDeleteByProfileId;

  public DashboardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardEntity = new DashboardInsertionAdapter(__db);
    this.__deletionAdapterOfDashboardEntity = new DashboardDeletionAdapter(__db);
    // The update adapter is created but not kept; no method uses it.
    new DashboardUpdateAdapter(__db);
    this.__preparedStmtOfDeleteByProfileId = new DashboardDeleteStatement(__db);
  }

  @Override
  public Long insertAndReturnId(final DashboardEntity dashboardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDashboardEntity.insertAndReturnId(dashboardEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DashboardEntity dashboardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDashboardEntity.handle(dashboardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProfileId(final String profileId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The finally block
    // releases it after endTransaction, so the shared statement is freed for the next caller even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProfileId.acquire();
    int _argIndex = 1;
    // A null profileId binds NULL. Since profileId = NULL is never true in SQL, no rows are
    // deleted.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProfileId.release(_stmt);
    }
  }

  @Override
  public ArrayList<DashboardEntity> getByProfileId(final String profileId) {
    final String _sql = "SELECT * FROM dashboard WHERE profileId=? ORDER BY orderNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so this mapping doesn't depend on the table's physical column
      // order. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final ArrayList<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardEntity _item;
        // id and orderNumber are read into Integer so that SQL NULL stays null instead of turning
        // into 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final Integer _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        }
        final String _tmpAccountNumber;
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        }
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new DashboardEntity(_tmpId,_tmpProfileId,_tmpOrderNumber,_tmpAccountNumber,_tmpCardNumber,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<DashboardEntity> getAll() {
    final String _sql = "SELECT * FROM dashboard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final ArrayList<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final Integer _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        }
        final String _tmpAccountNumber;
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        }
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new DashboardEntity(_tmpId,_tmpProfileId,_tmpOrderNumber,_tmpAccountNumber,_tmpCardNumber,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
