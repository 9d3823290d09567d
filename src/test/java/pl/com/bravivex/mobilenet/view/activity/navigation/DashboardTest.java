package pl.com.bravivex.mobilenet.view.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.ChooseNewDashboardProductActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.DashboardAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details.TransactionDetailsActivity;

/**
 * The dashboard (jobs 18-21): the product cards with their recent transactions, the shortcuts, and the adjustment of
 * its products (remove, add), kept for the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        // a user's device is in touch mode (buttons take no focus); out of it, the focus scrolls the dashboard to its
        // history button as it loads, and the scroll hides the shortcuts panel
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        session.pairJan();
    }

    @Test
    public void theCardsShowTheirRecentTransactionsWhichOpenTheirDetails() {
        assertEquals(session.screen(), "Konto osobiste", session.text("product_name"));
        assertNotNull(session.screen(), app.find("Zakupy spożywcze"));
        app.tap("arrow_right").settle(500);
        assertNull(session.screen(), app.find("Zakupy spożywcze"));
        app.tap("arrow_left").settle(500);
        app.tap("Zakupy spożywcze").settle(1000);
        assertTrue(session.screen(), app.current() instanceof TransactionDetailsActivity);
    }

    @Test
    public void aShortcutOpensItsScreen() {
        // "Więcej" dims the dashboard under the opened panel; "Zwiń" takes the dimming away
        app.tap("beside Więcej").tap("Zwiń");
        assertFalse(session.screen(), app.find("background_fade").isShown());
        session.tapShortcut("Przelew krajowy");
        assertTrue(session.screen(), app.current() instanceof TransferDomesticActivity);
    }

    @Test
    public void aProductIsRemovedAndAnotherAddedAndTheChoiceIsKept() {
        int before = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDashboardDao().getAll().size();
        app.tap("edit_button");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View adjust = find(menu.getContentView(), "Dostosuj ekran Start");
        adjust.performClick();
        app.settle(1000);
        assertTrue(session.screen(), app.current() instanceof DashboardAdjustmentActivity);

        // the first product off, then back at the end
        tapRowIcon("Konto osobiste");
        app.tap("add_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof ChooseNewDashboardProductActivity);
        tapRowIcon("Konto osobiste");
        assertTrue(session.screen(), app.current() instanceof DashboardAdjustmentActivity);
        app.tap("save_button").settle(2000);
        assertTrue(session.screen(), app.current() instanceof NavigationActivity);
        assertEquals(before, AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDashboardDao().getAll().size());
        assertEquals(session.screen(), "Konto oszczędnościowe", session.text("product_name"));
    }

    /** Taps the icon at the end of the list row with this caption (delete, or add). */
    private void tapRowIcon(String caption) {
        int icon = RuntimeEnvironment.getApplication().getResources().getIdentifier("right_icon", "id",
                RuntimeEnvironment.getApplication().getPackageName());
        View row = app.find(caption);
        while (row.findViewById(icon) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(icon).performClick();
        app.settle(1000);
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
