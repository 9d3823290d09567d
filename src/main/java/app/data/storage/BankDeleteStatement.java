/*
 * Holds a reusable shared statement that deletes bank rows whose code equals its single bound
 * argument.
 */
package app.data.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BankDeleteStatement extends SharedSQLiteStatement {
  public BankDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM bank WHERE code = ?";
  }
}
