/*
 * Rewrites all six columns of the Dashboard row whose id matches the entity's id, using one UPDATE
 * OR ABORT. bind supplies the six SET values in column order and then the id a seventh time for
 * the WHERE clause.
 */
package app.data.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.DashboardEntity;

public final class DashboardUpdateAdapter extends EntityDeletionOrUpdateAdapter<DashboardEntity> {
  public DashboardUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // id is both set and matched from the same field, so the row keeps its id. An entity whose id
    // has no row updates nothing.
    return "UPDATE OR ABORT `Dashboard` SET `id` = ?,`profileId` = ?,`orderNumber` = ?,`accountNumber` = ?,`cardNumber` = ?,`type` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, DashboardEntity value) {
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

    // The WHERE key. A null id binds NULL, so no row matches and nothing changes.
    if (value.id == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, value.id);
    }
  }
}
