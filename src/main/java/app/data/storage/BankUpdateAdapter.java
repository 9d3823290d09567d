/*
 * Writes every column of a BankEntity back to the Bank row whose code matches, using one UPDATE OR
 * ABORT. bind fills seven placeholders: the six SET values in column order, then the code again
 * for the WHERE clause.
 */
package app.data.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.BankEntity;

public final class BankUpdateAdapter extends EntityDeletionOrUpdateAdapter<BankEntity> {
  public BankUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Placeholders 1 and 7 both come from value.code, so the row's code is rewritten with the same
    // value it was matched by and can't be changed through this statement.
    return "UPDATE OR ABORT `Bank` SET `code` = ?,`name` = ?,`publicKey` = ?,`minPinLength` = ?,`maxPinLength` = ?,`modifyTime` = ? WHERE `code` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, BankEntity value) {
    if (value.code == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.code);
    }
    if (value.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.name);
    }
    if (value.publicKey == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.publicKey);
    }
    if (value.minPinLength == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.minPinLength);
    }
    if (value.maxPinLength == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.maxPinLength);
    }

    // Uses the same epoch-millisecond conversion as insertion, so values written here read back
    // unchanged through BankDaoImpl.
    Long _tmpModifyTime = value.modifyTime == null ? null : value.modifyTime.getTime();
    if (_tmpModifyTime == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmpModifyTime);
    }

    // This is the WHERE key. A null code binds NULL, matches no row, and the update changes
    // nothing.
    if (value.code == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.code);
    }
  }
}
