/*
 * Turns a BankEntity into one INSERT OR ABORT on the Bank table. bind fills the six placeholders
 * in exactly the column order written in createQuery, so the column list and the bind positions
 * must always change together.
 */
package app.data.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.BankEntity;

public final class BankInsertionAdapter extends EntityInsertionAdapter<BankEntity> {
  public BankInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation throw and undo this statement's changes.
    return "INSERT OR ABORT INTO `Bank` (`code`,`name`,`publicKey`,`minPinLength`,`maxPinLength`,`modifyTime`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, BankEntity value) {
    // Each nullable field is checked and bound with bindNull when absent, because passing a null
    // String to bindString is rejected.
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

    // The Date is stored as its epoch milliseconds: a Date 1500 ms after the epoch binds the long
    // 1500, and a null Date binds NULL.
    Long _tmpModifyTime = value.modifyTime == null ? null : value.modifyTime.getTime();
    if (_tmpModifyTime == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmpModifyTime);
    }
  }
}
