/*
 * Deletes one Dashboard row per entity, matching on the entity's id alone; bind fills the single
 * placeholder before each execution.
 */
package app.data.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.DashboardEntity;

public final class DashboardDeletionAdapter extends EntityDeletionOrUpdateAdapter<DashboardEntity> {
  public DashboardDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Dashboard` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, DashboardEntity value) {
    // The Integer id is bound as a long. A null id binds NULL, which matches no row.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
  }
}
