/*
 * Adds a database trigger at creation time that removes Bank rows left without any Profile.
 */
package app.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BankTriggerCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(@NonNull SupportSQLiteDatabase database)
    {
        super.onCreate(database);
        // The count is taken BEFORE DELETE, so a count of 1 means the profile being removed is the
        // last one using that bank code.
        database.execSQL ("CREATE" + " " + "TRIGGER IF NOT EXISTS delete_bank \n   BEFORE DELETE " + "   " + "ON Profile " + "   " + "WHEN (SELECT COUNT(*) FROM Profile WHERE bankCode == OLD.bankCode) == 1 " + "BEGIN " + "   DELETE FROM Bank WHERE code == OLD.bankCode;" + "END;");
    }
}
