/*
 * Maps rows of the profile table to Profile objects and back, on top of a RoomDatabase. Writes
 * (insert, update and delete by localId) each run inside their own database transaction, using
 * adapters and a shared statement that the constructor builds once and that live as long as this
 * object. Reads borrow a pooled query, bind at most one argument, walk the returned cursor and
 * turn rows into Profile objects. Each read closes the cursor and releases the query in a finally
 * block, whether mapping succeeds or throws. Every call is blocking and goes through the one
 * database instance held in __db.
 */
package app.data.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.Profile;

import java.util.ArrayList;

/**
 * Implements ProfileDao with direct SQL against the profile table. The lowercase table name in the
 * queries here and the quoted `Profile` in the adapters name the same table, because SQLite
 * matches table names without regard to case.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl implements ProfileDao {
  // Every method here runs against this database. Each adapter is built on it too, so their
  // statements take part in the transactions these methods open.
  public final RoomDatabase __db;

  // Binds all thirteen columns of a Profile into an INSERT OR ABORT statement; only insert uses
  // it.
  public final ProfileInsertionAdapter __insertionAdapterOfProfile;

  // Rewrites every column of the row whose localId matches the entity's own localId; only update
  // uses it.
  public final ProfileUpdateAdapter __updateAdapterOfProfile;

  // Compiled DELETE by localId, shared between calls. Every acquire must be paired with a release
  // so the next call can reuse the statement.
  public final ProfileDeleteByIdStatement __preparedStmtOfDeleteByLocalId;

  // Builds every helper once, each tied to the same database, so later calls only bind values and
  // run them.
  public ProfileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new ProfileInsertionAdapter(__db);
    new ProfileDeletionAdapter(__db);
    this.__updateAdapterOfProfile = new ProfileUpdateAdapter(__db);
    this.__preparedStmtOfDeleteByLocalId = new ProfileDeleteByIdStatement(__db);
  }

  // Inserts one profile and returns the id of the new row.
  @Override
  public Long insert(final Profile profile) {
    // Fails fast when called from inside a suspending (coroutine) transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR ABORT makes a constraint conflict throw here. The transaction is then never
      // marked successful, so endTransaction in the finally block rolls it back and nothing is
      // written.
      final Long _result = __insertionAdapterOfProfile.insertAndReturnId(profile);
      // Must come after the write and before endTransaction; without it endTransaction rolls the
      // insert back even though no error occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same localId as the given profile.
  @Override
  public void update(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The WHERE clause uses the entity's own localId. A Profile whose localId is null, or
      // matches no row, therefore changes nothing and raises no error. The affected-row count that
      // handle returns is not used here.
      __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with this localId, if there is one.
  @Override
  public void deleteByLocalId(final Integer localId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the finally block below hands it back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and localId = NULL is never true in SQL, so nothing is deleted.
    // For localId 7 the statement runs as DELETE FROM profile WHERE localId = 7.
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned for reuse whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteByLocalId.release(_stmt);
    }
  }

  // Returns the first row whose localId equals the argument, or null when no row does. A null
  // argument binds SQL NULL, matches no row and so also gives null.
  @Override
  public Profile findByLocalId(final Integer localId) {
    final String _sql = "SELECT * FROM profile WHERE localId = ?";
    // Borrows a pooled query with one argument slot. The finally block returns it to the pool, and
    // it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The cursor starts before the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column by name once, before any row is read. This fails if the result lacks
      // any of these thirteen names, so a renamed column surfaces as an exception instead of a
      // wrong value.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfMinPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "minPinCodeLength");
      final int _cursorIndexOfMaxPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPinCodeLength");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCode");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfAes = CursorUtil.getColumnIndexOrThrow(_cursor, "aes");
      final int _cursorIndexOfAesSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "aesSpec");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProfile");
      final int _cursorIndexOfGpcKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gpcKey");
      final Profile _result;
      // Only the first row is mapped and any further rows are ignored. With an empty result
      // moveToFirst is false and the method returns null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpLocalId;
        // Each nullable column is checked with isNull first, so a stored NULL reaches the Profile
        // as null. The same pattern repeats for every column except the two flags.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final Integer _tmpMinPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMinPinCodeLength)) {
          _tmpMinPinCodeLength = null;
        } else {
          _tmpMinPinCodeLength = _cursor.getInt(_cursorIndexOfMinPinCodeLength);
        }
        final Integer _tmpMaxPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMaxPinCodeLength)) {
          _tmpMaxPinCodeLength = null;
        } else {
          _tmpMaxPinCodeLength = _cursor.getInt(_cursorIndexOfMaxPinCodeLength);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpBankCode;
        if (_cursor.isNull(_cursorIndexOfBankCode)) {
          _tmpBankCode = null;
        } else {
          _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
        }
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        final String _tmpAes;
        if (_cursor.isNull(_cursorIndexOfAes)) {
          _tmpAes = null;
        } else {
          _tmpAes = _cursor.getString(_cursorIndexOfAes);
        }
        final String _tmpAesSpec;
        if (_cursor.isNull(_cursorIndexOfAesSpec)) {
          _tmpAesSpec = null;
        } else {
          _tmpAesSpec = _cursor.getString(_cursorIndexOfAesSpec);
        }
        // The two flags are stored as integers and read without a null check. Any nonzero value
        // counts as true: 1 gives true and 0 gives false.
        final boolean _tmpFingerprint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFingerprint);
        _tmpFingerprint = _tmp != 0;
        final boolean _tmpDefaultProfile;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultProfile);
        _tmpDefaultProfile = _tmp_1 != 0;
        final String _tmpGpcKey;
        if (_cursor.isNull(_cursorIndexOfGpcKey)) {
          _tmpGpcKey = null;
        } else {
          _tmpGpcKey = _cursor.getString(_cursorIndexOfGpcKey);
        }
        // Argument order must match the Profile constructor's parameters; every value except the
        // two flags may be null.
        _result = new Profile(_tmpLocalId,_tmpProfileId,_tmpMinPinCodeLength,_tmpMaxPinCodeLength,_tmpName,_tmpSystem,_tmpBankCode,_tmpFcmToken,_tmpAes,_tmpAesSpec,_tmpFingerprint,_tmpDefaultProfile,_tmpGpcKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup and mapping as findByLocalId, but keyed on the profileId text column. A null
  // profileId matches nothing and returns null, and if several rows share a profileId only the
  // first is returned.
  @Override
  public Profile get(final String profileId) {
    final String _sql = "SELECT * FROM profile WHERE profileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // As in findByLocalId, the cursor starts before the first row and is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfMinPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "minPinCodeLength");
      final int _cursorIndexOfMaxPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPinCodeLength");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCode");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfAes = CursorUtil.getColumnIndexOrThrow(_cursor, "aes");
      final int _cursorIndexOfAesSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "aesSpec");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProfile");
      final int _cursorIndexOfGpcKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gpcKey");
      final Profile _result;
      // At most one row becomes a Profile; no match gives null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final Integer _tmpMinPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMinPinCodeLength)) {
          _tmpMinPinCodeLength = null;
        } else {
          _tmpMinPinCodeLength = _cursor.getInt(_cursorIndexOfMinPinCodeLength);
        }
        final Integer _tmpMaxPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMaxPinCodeLength)) {
          _tmpMaxPinCodeLength = null;
        } else {
          _tmpMaxPinCodeLength = _cursor.getInt(_cursorIndexOfMaxPinCodeLength);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpBankCode;
        if (_cursor.isNull(_cursorIndexOfBankCode)) {
          _tmpBankCode = null;
        } else {
          _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
        }
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        final String _tmpAes;
        if (_cursor.isNull(_cursorIndexOfAes)) {
          _tmpAes = null;
        } else {
          _tmpAes = _cursor.getString(_cursorIndexOfAes);
        }
        final String _tmpAesSpec;
        if (_cursor.isNull(_cursorIndexOfAesSpec)) {
          _tmpAesSpec = null;
        } else {
          _tmpAesSpec = _cursor.getString(_cursorIndexOfAesSpec);
        }
        final boolean _tmpFingerprint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFingerprint);
        _tmpFingerprint = _tmp != 0;
        final boolean _tmpDefaultProfile;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultProfile);
        _tmpDefaultProfile = _tmp_1 != 0;
        final String _tmpGpcKey;
        if (_cursor.isNull(_cursorIndexOfGpcKey)) {
          _tmpGpcKey = null;
        } else {
          _tmpGpcKey = _cursor.getString(_cursorIndexOfGpcKey);
        }
        // Same constructor order as in findByLocalId; a change to Profile's parameters must be
        // made in every read method.
        _result = new Profile(_tmpLocalId,_tmpProfileId,_tmpMinPinCodeLength,_tmpMaxPinCodeLength,_tmpName,_tmpSystem,_tmpBankCode,_tmpFcmToken,_tmpAes,_tmpAesSpec,_tmpFingerprint,_tmpDefaultProfile,_tmpGpcKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells whether any row has exactly this name. The query always yields one row, with 1 or 0 in
  // its first column.
  @Override
  public boolean existsByName(final String name) {
    // EXISTS only checks for a match, so none of the matching rows' columns are read back here.
    final String _sql = "SELECT CASE WHEN EXISTS (SELECT * FROM profile WHERE name = ?) THEN CAST(1 AS BIT) ELSE CAST(0 AS BIT) END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. Since name = NULL is never true, the answer is false even if
    // some row stores a null name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 holds the single CASE result, and a nonzero value means a match. For example, 1
        // gives true.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Reached only if the query returns no row at all, which is treated as no match.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a profile whose defaultProfile flag is set (stored value above zero), or null when no
  // row has it set.
  @Override
  public Profile findDefault() {
    // There is no ORDER BY. If more than one row has the flag set, the query does not fix which
    // comes first, and only that first row is returned.
    final String _sql = "SELECT * FROM profile where defaultProfile>0 ";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfMinPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "minPinCodeLength");
      final int _cursorIndexOfMaxPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPinCodeLength");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCode");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfAes = CursorUtil.getColumnIndexOrThrow(_cursor, "aes");
      final int _cursorIndexOfAesSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "aesSpec");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProfile");
      final int _cursorIndexOfGpcKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gpcKey");
      final Profile _result;
      // Maps a single row exactly as findByLocalId does; an empty result gives null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final Integer _tmpMinPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMinPinCodeLength)) {
          _tmpMinPinCodeLength = null;
        } else {
          _tmpMinPinCodeLength = _cursor.getInt(_cursorIndexOfMinPinCodeLength);
        }
        final Integer _tmpMaxPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMaxPinCodeLength)) {
          _tmpMaxPinCodeLength = null;
        } else {
          _tmpMaxPinCodeLength = _cursor.getInt(_cursorIndexOfMaxPinCodeLength);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpBankCode;
        if (_cursor.isNull(_cursorIndexOfBankCode)) {
          _tmpBankCode = null;
        } else {
          _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
        }
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        final String _tmpAes;
        if (_cursor.isNull(_cursorIndexOfAes)) {
          _tmpAes = null;
        } else {
          _tmpAes = _cursor.getString(_cursorIndexOfAes);
        }
        final String _tmpAesSpec;
        if (_cursor.isNull(_cursorIndexOfAesSpec)) {
          _tmpAesSpec = null;
        } else {
          _tmpAesSpec = _cursor.getString(_cursorIndexOfAesSpec);
        }
        final boolean _tmpFingerprint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFingerprint);
        _tmpFingerprint = _tmp != 0;
        final boolean _tmpDefaultProfile;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultProfile);
        _tmpDefaultProfile = _tmp_1 != 0;
        final String _tmpGpcKey;
        if (_cursor.isNull(_cursorIndexOfGpcKey)) {
          _tmpGpcKey = null;
        } else {
          _tmpGpcKey = _cursor.getString(_cursorIndexOfGpcKey);
        }
        _result = new Profile(_tmpLocalId,_tmpProfileId,_tmpMinPinCodeLength,_tmpMaxPinCodeLength,_tmpName,_tmpSystem,_tmpBankCode,_tmpFcmToken,_tmpAes,_tmpAesSpec,_tmpFingerprint,_tmpDefaultProfile,_tmpGpcKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every profile row as a Profile, in the order the query yields them. An empty table
  // gives an empty list, never null.
  @Override
  public ArrayList<Profile> getAll() {
    final String _sql = "SELECT * FROM profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No filter and no ORDER BY, so the list order is whatever the database returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfMinPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "minPinCodeLength");
      final int _cursorIndexOfMaxPinCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPinCodeLength");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCode");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfAes = CursorUtil.getColumnIndexOrThrow(_cursor, "aes");
      final int _cursorIndexOfAesSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "aesSpec");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProfile");
      final int _cursorIndexOfGpcKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gpcKey");
      // Sized from the row count up front, so adding every row needs no regrowth.
      final ArrayList<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row. With no rows the body never runs.
      while (_cursor.moveToNext()) {
        final Profile _item;
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final Integer _tmpMinPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMinPinCodeLength)) {
          _tmpMinPinCodeLength = null;
        } else {
          _tmpMinPinCodeLength = _cursor.getInt(_cursorIndexOfMinPinCodeLength);
        }
        final Integer _tmpMaxPinCodeLength;
        if (_cursor.isNull(_cursorIndexOfMaxPinCodeLength)) {
          _tmpMaxPinCodeLength = null;
        } else {
          _tmpMaxPinCodeLength = _cursor.getInt(_cursorIndexOfMaxPinCodeLength);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSystem;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmpSystem = null;
        } else {
          _tmpSystem = _cursor.getString(_cursorIndexOfSystem);
        }
        final String _tmpBankCode;
        if (_cursor.isNull(_cursorIndexOfBankCode)) {
          _tmpBankCode = null;
        } else {
          _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
        }
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        final String _tmpAes;
        if (_cursor.isNull(_cursorIndexOfAes)) {
          _tmpAes = null;
        } else {
          _tmpAes = _cursor.getString(_cursorIndexOfAes);
        }
        final String _tmpAesSpec;
        if (_cursor.isNull(_cursorIndexOfAesSpec)) {
          _tmpAesSpec = null;
        } else {
          _tmpAesSpec = _cursor.getString(_cursorIndexOfAesSpec);
        }
        final boolean _tmpFingerprint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFingerprint);
        _tmpFingerprint = _tmp != 0;
        final boolean _tmpDefaultProfile;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultProfile);
        _tmpDefaultProfile = _tmp_1 != 0;
        final String _tmpGpcKey;
        if (_cursor.isNull(_cursorIndexOfGpcKey)) {
          _tmpGpcKey = null;
        } else {
          _tmpGpcKey = _cursor.getString(_cursorIndexOfGpcKey);
        }
        // Each row becomes a new Profile, mapped field by field as in findByLocalId.
        _item = new Profile(_tmpLocalId,_tmpProfileId,_tmpMinPinCodeLength,_tmpMaxPinCodeLength,_tmpName,_tmpSystem,_tmpBankCode,_tmpFcmToken,_tmpAes,_tmpAesSpec,_tmpFingerprint,_tmpDefaultProfile,_tmpGpcKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the profile table.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT(*) returns one row even for an empty table, with 0 in column 0.
        _result = _cursor.getInt(0);
      } else {
        // Fallback in case no row comes back; it reports zero profiles.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
