/*
 * Maps a DashboardEntity onto one INSERT OR ABORT into the Dashboard table, binding its six fields
 * in the column order written in createQuery.
 */
package app.data.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.DashboardEntity;

public final class DashboardInsertionAdapter extends EntityInsertionAdapter<DashboardEntity> {
  public DashboardInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Placeholders 1 to 6 follow this column list, so reordering either the list or bind requires
    // reordering the other.
    return "INSERT OR ABORT INTO `Dashboard` (`id`,`profileId`,`orderNumber`,`accountNumber`,`cardNumber`,`type`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, DashboardEntity value) {
    // Integer fields such as id and orderNumber are widened to long for bindLong. A null Integer
    // is bound with bindNull first, because unboxing it would throw NullPointerException.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    if (value.profileId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.profileId);
    }
    if (value.orderNumber == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, value.orderNumber);
    }
    if (value.accountNumber == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.accountNumber);
    }
    if (value.cardNumber == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.cardNumber);
    }
    if (value.type == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.type);
    }
  }
}
