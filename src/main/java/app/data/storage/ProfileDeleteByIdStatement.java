/*
 * Holds the one DELETE by localId that ProfileDaoImpl.deleteByLocalId acquires, binds at position
 * 1, runs and releases; a null id deletes nothing.
 */
package app.data.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDeleteByIdStatement extends SharedSQLiteStatement {
  public ProfileDeleteByIdStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM profile WHERE localId = ?";
    return _query;
  }
}
