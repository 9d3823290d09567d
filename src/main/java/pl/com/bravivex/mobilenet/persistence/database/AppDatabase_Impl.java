/*
 * Builds Room's open helper for AppDatabase: a version-1 schema delegate creates or drops the four
 * tables and forwards each lifecycle event to the callbacks registered on the builder, such as
 * BankTriggerCallback. The invalidation tracker watches the same four tables, and each DAO getter
 * lazily creates one implementation per database instance, shared across threads.
 */
package pl.com.bravivex.mobilenet.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.storage.BankDao;
import app.data.storage.BankDaoImpl;
import app.data.storage.DashboardDao;
import app.data.storage.DashboardDaoImpl;
import app.data.storage.NoveltyDao;
import app.data.storage.NoveltyDaoImpl;
import app.data.storage.ProfileDao;
import app.data.storage.ProfileDaoImpl;

/**
 * The implementation Room.databaseBuilder looks up for AppDatabase: creates the four tables of the
 * entities, with the columns the DAO implementations read and write, and hands out one DAO
 * implementation of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the lock-free read in its getter sees a fully built instance
  // published by another thread.
  private volatile ProfileDao _profileDao;

  private volatile BankDao _bankDao;

  private volatile DashboardDao _dashboardDao;

  private volatile NoveltyDao _noveltyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here matches the version in AppDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The flags fingerprint and defaultProfile are INTEGER NOT NULL, so every profile row has
        // both; profileId is required text, while localId is the generated key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, `minPinCodeLength` INTEGER, `maxPinCodeLength` INTEGER, `name` TEXT, `system` TEXT, `bankCode` TEXT, `fcmToken` TEXT, `aes` TEXT, `aesSpec` TEXT, `fingerprint` INTEGER NOT NULL, `defaultProfile` INTEGER NOT NULL, `gpcKey` TEXT)");
        // No two profiles may share a name, though rows with a null name are not constrained, as
        // SQLite treats nulls as distinct.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Profile_name` ON `Profile` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bank` (`code` TEXT NOT NULL, `name` TEXT, `publicKey` TEXT, `minPinLength` TEXT, `maxPinLength` TEXT, `modifyTime` INTEGER, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bank_code` ON `Bank` (`code`)");
        // Only id is unique, so nothing stops one profile from holding the same product twice;
        // display order comes from orderNumber as stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT, `orderNumber` INTEGER, `accountNumber` TEXT, `cardNumber` TEXT, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Novelty` (`id` TEXT NOT NULL, `displayTitle` TEXT, `displayText` TEXT, `displayElement` BLOB, `minimumAndroidVersion` TEXT, `alreadySeen` INTEGER, `shouldBeColored` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f1c0d2e4b5968778695a4b3c2d1e0f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Callbacks learn of the destructive migration only after all four tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Bank`");
        _db.execSQL("DROP TABLE IF EXISTS `Dashboard`");
        _db.execSQL("DROP TABLE IF EXISTS `Novelty`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh file, so callbacks such as BankTriggerCallback
        // find the tables already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "a3f1c0d2e4b5968778695a4b3c2d1e0f", "5e2c7a9b1d3f4e6a8b0c2d4e6f8a0b1c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables; the tracker reports writes to them to registered
    // observers.
    return new InvalidationTracker(this, "Profile", "Bank", "Dashboard", "Novelty");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deletes run in one transaction, so a failure leaves all four tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Bank`");
      _db.execSQL("DELETE FROM `Dashboard`");
      _db.execSQL("DELETE FROM `Novelty`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file
      // and VACUUM, which SQLite refuses inside a transaction, shrinks it; both run even if a
      // delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProfileDao getProfileDao() {
    // The fast path returns without a lock, and the second null check under the lock stops two
    // threads from each building a ProfileDaoImpl; the other getters follow the same pattern.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if (_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public BankDao getBankDao() {
    if (_bankDao != null) {
      return _bankDao;
    } else {
      synchronized(this) {
        if (_bankDao == null) {
          _bankDao = new BankDaoImpl(this);
        }
        return _bankDao;
      }
    }
  }

  @Override
  public DashboardDao getDashboardDao() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if (_dashboardDao == null) {
          _dashboardDao = new DashboardDaoImpl(this);
        }
        return _dashboardDao;
      }
    }
  }

  @Override
  public NoveltyDao getNoveltyDao() {
    if (_noveltyDao != null) {
      return _noveltyDao;
    } else {
      synchronized(this) {
        if (_noveltyDao == null) {
          _noveltyDao = new NoveltyDaoImpl(this);
        }
        return _noveltyDao;
      }
    }
  }
}
