/*
 * Deletes one bank row per entity, matching on the entity's code; bind fills the single
 * placeholder before each execution.
 */
package app.data.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.BankEntity;

public final class BankDeletionAdapter extends EntityDeletionOrUpdateAdapter<BankEntity> {
  public BankDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Bank` WHERE `code` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, BankEntity value) {
    // A null code binds SQL NULL, which matches no row, so such an entity deletes nothing.
    if (value.code == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.code);
    }
  }
}
