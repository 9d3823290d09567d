/*
 * Writes rows through the app database's DAOs and reads them back. The cases are banks and
 * profiles, the bank deleted with its last profile, dashboard items ordered and deleted per
 * profile, and novelties filtered by their seen state. Each test takes the singleton from
 * AppDatabase.getInstance; the after-step closes it and empties its static instance field by
 * reflection. This order keeps one test's open database from leaking into the next.
 */
package pl.com.bravivex.mobilenet.persistence.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.db.entity.BankEntity;
import app.db.entity.DashboardEntity;
import app.db.entity.NoveltyEntity;
import app.db.entity.Profile;

/**
 * Rows written through the DAOs of the app's database are read back as written.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Robolectric's application gives each test the context against which the database is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDatabase database;

    @Before
    public void openDatabase() {
        database = AppDatabase.getInstance(context);
    }

    @After
    public void closeDatabase() throws Exception {
        database.close();
        // each test opens its own database in the test's own data folder
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Field.set ignores its object argument for a static field, so the first null is just
        // filler and the second empties the field; a renamed field would fail here with
        // NoSuchFieldException.
        instance.set(null, null);
    }

    @Test
    public void bankAndProfileRowsReadBack() {
        // getBankDao().get looks a bank up by its first argument, the code that profiles carry as
        // bankCode.
        BankEntity bank = new BankEntity("8002", "Bank Spółdzielczy", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8A", "4", "8", new Date(1700000000000L));
        database.getBankDao().insert(bank);
        // insert returns the generated row id, which the profile DAO uses as the local id.
        Long localId = database.getProfileDao().insert(profile("a1b2c3", "Moje konto", true));

        assertEquals(bank, database.getBankDao().get("8002"));
        Profile stored = database.getProfileDao().findByLocalId(localId.intValue());
        assertEquals("a1b2c3", stored.profileId);
        assertEquals("Moje konto", stored.name);
        assertEquals("8002", stored.bankCode);
        // The 4 comes from the third argument of the profile helper.
        assertEquals(Integer.valueOf(4), stored.minPinCodeLength);
        // Only this profile is inserted with the default flag set, so findDefault must return it.
        assertEquals(stored, database.getProfileDao().findDefault());
        assertEquals(1, database.getProfileDao().count());
    }

    @Test
    public void deletingTheLastProfileOfABankDeletesTheBank() {
        database.getBankDao().insert(new BankEntity("8002", "Bank Spółdzielczy", "key", "4", "8", new Date(0L)));
        Long first = database.getProfileDao().insert(profile("a1b2c3", "Pierwszy", true));
        Long second = database.getProfileDao().insert(profile("d4e5f6", "Drugi", false));

        database.getProfileDao().deleteByLocalId(first.intValue());
        // The second profile still refers to bank code 8002, so the bank survives the first
        // deletion; it is removed only when no profile is left.
        assertNotNull(database.getBankDao().get("8002"));

        database.getProfileDao().deleteByLocalId(second.intValue());
        assertNull(database.getBankDao().get("8002"));
    }

    @Test
    public void dashboardRowsReadBackInOrderAndAreDeletedPerProfile() {
        // A null id lets the database assign one; the third argument orders the rows, so
        // CREDIT_CARD (0) reads back before CURRENT_ACCOUNT (1) although it was inserted later.
        database.getDashboardDao().insertAndReturnId(new DashboardEntity(null, "a1b2c3", 1, "42800200040000000000012345", null, "CURRENT_ACCOUNT"));
        database.getDashboardDao().insertAndReturnId(new DashboardEntity(null, "a1b2c3", 0, "42800200040000000000012345", "4111********1111", "CREDIT_CARD"));
        database.getDashboardDao().insertAndReturnId(new DashboardEntity(null, "d4e5f6", 0, "42800200040000000000099999", null, "SAVING_ACCOUNT"));

        List<DashboardEntity> items = database.getDashboardDao().getByProfileId("a1b2c3");
        assertEquals(2, items.size());
        assertEquals("CREDIT_CARD", items.get(0).type);
        assertEquals("4111********1111", items.get(0).cardNumber);
        assertEquals("CURRENT_ACCOUNT", items.get(1).type);

        database.getDashboardDao().deleteByProfileId("a1b2c3");
        assertTrue(database.getDashboardDao().getByProfileId("a1b2c3").isEmpty());
        // Deleting by profile id touches only that profile's rows; the other profile's single row
        // remains.
        assertEquals(1, database.getDashboardDao().getByProfileId("d4e5f6").size());
    }

    @Test
    public void onlyUnseenNoveltiesAreReadAsUnseen() {
        // The two rows differ in both boolean flags, and only n1 must read as unseen; n2 has no
        // display bytes, so a null array must also be stored.
        database.getNoveltyDao().insert(new ArrayList<>(Arrays.asList(
                new NoveltyEntity("n1", "Nowość", "Opis", new byte[]{1, 2}, "1.3.0", false, true),
                new NoveltyEntity("n2", "Stara", "Opis", null, "1.2.0", true, false))));

        List<NoveltyEntity> unseen = database.getNoveltyDao().getUnseen();
        assertEquals(1, unseen.size());
        assertEquals("n1", unseen.get(0).id);
        // The two-byte array must come back with its length intact.
        assertEquals(2, unseen.get(0).displayElement.length);
        // getIds lists every row, whatever its flags.
        assertEquals(2, database.getNoveltyDao().getIds().size());
    }

    private static Profile profile(String profileId, String name, boolean defaultProfile) {
        // A null local id lets the database assign one; each profile gets bank code 8002, which
        // ties it to the bank row and makes the bank deletion depend on the count of profiles.
        return new Profile(null, profileId, 4, 8, name, "EB", "8002", "fcm-token", null, null, false, defaultProfile, null);
    }
}
