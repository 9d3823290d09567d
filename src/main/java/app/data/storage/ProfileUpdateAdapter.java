/*
 * Turns a Profile into an UPDATE for ProfileDaoImpl.update, which runs it inside a transaction.
 * The statement rewrites all thirteen columns of the row whose localId matches the entity's own.
 * Placeholders 1 to 13 take the new column values, and placeholder 14 selects the row.
 */
package app.data.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.Profile;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileUpdateAdapter extends EntityDeletionOrUpdateAdapter<Profile> {
  public ProfileUpdateAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // The WHERE placeholder is bound from the same localId as the first SET placeholder, so the
    // key is written back as its own value and the row keeps its id. OR ABORT makes a constraint
    // conflict throw and undo the statement.
    return "UPDATE OR ABORT `Profile` SET `localId` = ?,`profileId` = ?,`minPinCodeLength` = ?,`maxPinCodeLength` = ?,`name` = ?,`system` = ?,`bankCode` = ?,`fcmToken` = ?,`aes` = ?,`aesSpec` = ?,`fingerprint` = ?,`defaultProfile` = ?,`gpcKey` = ? WHERE `localId` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final Profile entity) {
    // Null fields bind SQL NULL because bindLong and bindString need a value. A field left null on
    // the entity therefore clears that column in the stored row.
    if (entity.localId == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.localId);
    }
    if (entity.profileId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.profileId);
    }
    if (entity.minPinCodeLength == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.minPinCodeLength);
    }
    if (entity.maxPinCodeLength == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.maxPinCodeLength);
    }
    if (entity.name == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.name);
    }
    if (entity.system == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.system);
    }
    if (entity.bankCode == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.bankCode);
    }
    if (entity.fcmToken == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.fcmToken);
    }
    if (entity.aes == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.aes);
    }
    if (entity.aesSpec == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.aesSpec);
    }
    final int _tmp;
    // Flags are stored as 1 for true and 0 for false, the same encoding the insert adapter writes.
    _tmp = entity.fingerprint ? 1 : 0;
    statement.bindLong(11, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.defaultProfile ? 1 : 0;
    statement.bindLong(12, _tmp_1);
    if (entity.gpcKey == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.gpcKey);
    }
    // Key for the WHERE clause
    if (entity.localId == null) {
      // With a null localId the condition localId = NULL matches no row, so the update changes
      // nothing.
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.localId);
    }
  }
}
