package pl.com.bravivex.mobilenet.persistence.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.storage.BankDao;
import app.data.storage.DashboardDao;
import app.data.storage.NoveltyDao;
import app.data.storage.ProfileDao;
import app.db.BankTriggerCallback;
import app.db.entity.BankEntity;
import app.db.entity.DashboardEntity;
import app.db.entity.NoveltyEntity;
import app.db.entity.Profile;

/**
 * The app's local database: paired profiles, their banks, the dashboard layout per profile and the
 * novelties already fetched. One instance per process. Queries run on the calling thread,
 * including the main thread, as the screens call the DAOs directly.
 */
@Database(entities = {Profile.class, BankEntity.class, DashboardEntity.class, NoveltyEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "mobilenet_database";

    private static volatile AppDatabase instance;

    public abstract ProfileDao getProfileDao();

    public abstract BankDao getBankDao();

    public abstract DashboardDao getDashboardDao();

    public abstract NoveltyDao getNoveltyDao();

    /**
     * Opens the database on first use; the bank trigger is created with the tables.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .addCallback(new BankTriggerCallback())
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
