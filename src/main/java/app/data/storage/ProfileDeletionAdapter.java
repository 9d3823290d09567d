/*
 * Deletes a Profile row by the entity's localId. Only that field is bound, so all other fields are
 * ignored, and a null localId binds SQL NULL, which matches no row.
 */
package app.data.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.Profile;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDeletionAdapter extends EntityDeletionOrUpdateAdapter<Profile> {
  public ProfileDeletionAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Profile` WHERE `localId` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final Profile entity) {
    if (entity.localId == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.localId);
    }
  }
}
