/*
 * Implements BankDao against one RoomDatabase. Writes hand the entity to the insertion or update
 * adapter inside a transaction that is marked successful only after the adapter returns, so an
 * exception rolls the write back. Reads acquire a pooled RoomSQLiteQuery, bind any argument, open
 * a cursor and map rows to BankEntity by column name. They then close the cursor and release the
 * query in finally. Every method first calls assertNotSuspendingTransaction, which rejects calls
 * made from inside a suspending Room transaction.
 */
package app.data.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.entity.BankEntity;

import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankDaoImpl implements BankDao {
  // The one database that every adapter, statement and query in this class runs against.
  public final RoomDatabase __db;

  public final BankInsertionAdapter __insertionAdapterOfBankEntity;

  public final BankUpdateAdapter __updateAdapterOfBankEntity;

  // Builds one adapter per write operation, all bound to the same database, so each call reuses an
  // existing statement object instead of creating one.
  public BankDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankEntity = new BankInsertionAdapter(__db);
    // The deletion adapter and the delete statement are created but not kept; no method uses them.
    new BankDeletionAdapter(__db);
    this.__updateAdapterOfBankEntity = new BankUpdateAdapter(__db);
    new BankDeleteStatement(__db);
  }

  @Override
  public void insert(final BankEntity bank) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankEntity.insert(bank);
      // Reached only if the adapter did not throw; without this call, endTransaction would roll
      // back even a successful insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BankEntity bank) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBankEntity.handle(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BankEntity get(final String code) {
    final String _sql = "SELECT * FROM bank WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL. Because code = NULL is never true in SQL, a null argument
    // always produces a null result.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before any row is read. A missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfMinPinLength = CursorUtil.getColumnIndexOrThrow(_cursor, "minPinLength");
      final int _cursorIndexOfMaxPinLength = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPinLength");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final BankEntity _result;
      // Only the first row is mapped. If several rows shared a code, the others would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        // The PIN length columns are read as text, matching the String arguments the BankEntity
        // constructor receives.
        final String _tmpMinPinLength;
        if (_cursor.isNull(_cursorIndexOfMinPinLength)) {
          _tmpMinPinLength = null;
        } else {
          _tmpMinPinLength = _cursor.getString(_cursorIndexOfMinPinLength);
        }
        final String _tmpMaxPinLength;
        if (_cursor.isNull(_cursorIndexOfMaxPinLength)) {
          _tmpMaxPinLength = null;
        } else {
          _tmpMaxPinLength = _cursor.getString(_cursorIndexOfMaxPinLength);
        }
        final Date _tmpModifyTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfModifyTime);
        }
        // modifyTime is kept as epoch milliseconds. A stored 1500 becomes a Date 1500 ms after the
        // epoch, while SQL NULL stays a null Date rather than becoming 0.
        _tmpModifyTime = _tmp == null ? null : new Date(_tmp);
        _result = new BankEntity(_tmpCode,_tmpName,_tmpPublicKey,_tmpMinPinLength,_tmpMaxPinLength,_tmpModifyTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled query in finally happens even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<BankEntity> getAll() {
    final String _sql = "SELECT * FROM bank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfMinPinLength = CursorUtil.getColumnIndexOrThrow(_cursor, "minPinLength");
      final int _cursorIndexOfMaxPinLength = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPinLength");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // The list is presized to the row count. The loop itself still ends when moveToNext returns
      // false, so the size is only a capacity hint.
      final ArrayList<BankEntity> _result = new ArrayList<BankEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        final String _tmpMinPinLength;
        if (_cursor.isNull(_cursorIndexOfMinPinLength)) {
          _tmpMinPinLength = null;
        } else {
          _tmpMinPinLength = _cursor.getString(_cursorIndexOfMinPinLength);
        }
        final String _tmpMaxPinLength;
        if (_cursor.isNull(_cursorIndexOfMaxPinLength)) {
          _tmpMaxPinLength = null;
        } else {
          _tmpMaxPinLength = _cursor.getString(_cursorIndexOfMaxPinLength);
        }
        final Date _tmpModifyTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfModifyTime);
        }
        _tmpModifyTime = _tmp == null ? null : new Date(_tmp);
        _item = new BankEntity(_tmpCode,_tmpName,_tmpPublicKey,_tmpMinPinLength,_tmpMaxPinLength,_tmpModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
