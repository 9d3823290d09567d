/*
 * Provides a reusable prepared statement that deletes all dashboard rows whose profileId equals
 * its one bound argument.
 */
package app.data.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DashboardDeleteStatement extends SharedSQLiteStatement {
  public DashboardDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM dashboard WHERE profileId=?";
  }
}
