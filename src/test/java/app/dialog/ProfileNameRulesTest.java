/*
 * Checks the profile rename dialog under Robolectric. One other profile is stored in the app's
 * database, and the test types a series of names to see when Save becomes clickable. After each
 * test the database singleton is closed and its static field is cleared, so no instance carries
 * over.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.entity.Profile;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.psbank.psbankpl.R;

/**
 * The rule of the profile's new name (ProfileNameDialog and its ProfileNameWatcher): Save is
 * offered only for a name that is not blank, differs from the current one and no other stored
 * profile has; another profile's name is named as the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileNameRulesTest {

    @After
    public void closeDatabase() throws Exception {
        // Reflection reaches the static instance field, and setAccessible lets the test read and
        // write it whatever its access modifier.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((AppDatabase) instance.get(null)).close();
        // Nulling the field after close leaves no closed database behind for the next test.
        instance.set(null, null);
    }

    @Test
    public void newNameIsNotBlankChangedAndNotAnotherProfiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stores one other profile named Oszczędności, which is the name the duplicate case later
        // collides with.
        AppDatabase.getInstance(activity).getProfileDao()
                .insert(new Profile(null, "d4e5f6", 4, 8, "Oszczędności", "EB", "8002", "fcm-token", null, null, false, false, null));
        // The profile being renamed is called Moje konto, the current name the dialog must refuse
        // as unchanged.
        ProfileNameDialog dialog = new ProfileNameDialog(activity, ProfileDTO.builder().name("Moje konto").build(), null);
        // The dialog is shown before its positive button is fetched.
        dialog.show2();
        Button save = dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // Each setText runs the name watcher, which recomputes whether Save is clickable, and a
        // single space counts as blank.
        dialog.nameEdit.setText(" ");
        assertFalse(save.isClickable());
        dialog.nameEdit.setText("Wakacje");
        assertTrue(save.isClickable());
        // Typing the current name back makes Save unclickable again, even right after a valid
        // name.
        dialog.nameEdit.setText("Moje konto");
        assertFalse(save.isClickable());
        // The same valid name turns Save back on, so the state is recomputed on every change
        // rather than latched.
        dialog.nameEdit.setText("Wakacje");
        assertTrue(save.isClickable());
        dialog.nameEdit.setText("Oszczędności");
        assertFalse(save.isClickable());
        // Only the duplicate case shows the error text, and it carries the already-exists message.
        assertEquals(View.VISIBLE, dialog.errorText.getVisibility());
        assertEquals(activity.getString(R.string.profile_name_already_exist), dialog.errorText.getText().toString());
    }
}
