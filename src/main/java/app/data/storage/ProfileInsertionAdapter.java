/*
 * Turns a Profile into an INSERT of all thirteen columns for ProfileDaoImpl.insert, which runs it
 * inside a transaction and gets the new row id back. The base adapter prepares the statement from
 * createQuery and calls bind with each entity before executing it.
 */
package app.data.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.Profile;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileInsertionAdapter extends EntityInsertionAdapter<Profile> {
  public ProfileInsertionAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // Placeholders are numbered 1 to 13 in the column order listed here, and bind must use exactly
    // those numbers. OR ABORT makes a constraint conflict throw and undo this statement.
    return "INSERT OR ABORT INTO `Profile` (`localId`,`profileId`,`minPinCodeLength`,`maxPinCodeLength`,`name`,`system`,`bankCode`,`fcmToken`,`aes`,`aesSpec`,`fingerprint`,`defaultProfile`,`gpcKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final Profile entity) {
    // Each nullable field binds SQL NULL when it is null. bindLong needs an unboxed value and
    // bindString rejects null, so the check must come first.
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
    // The two flags are stored as integers: true binds 1 and false binds 0. This matches the
    // nonzero test the DAO's reads use to turn them back into booleans.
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
  }
}
