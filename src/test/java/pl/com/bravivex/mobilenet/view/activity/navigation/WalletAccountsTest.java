package pl.com.bravivex.mobilenet.view.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.hold.HoldsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.account.AccountActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details.TransactionDetailsActivity;
import stubs.device.DeviceStandIns;

/**
 * Wallet accounts (jobs 22-28): the accounts list and an account's details, the history with its filters and their
 * mistakes, a transaction's details, and the holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAccountsTest {
    private UserSession session;
    private AppDriver app;

    @BeforeClass
    public static void device() {
        DeviceStandIns.install();
    }

    @Before
    public void start() throws Exception {
        session = UserSession.start().pairJan();
        app = session.app;
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void theWalletListsTheAccountsAndOpensOnesDetails() {
        app.tap("navigation_wallet").settle(1000);
        assertNotNull(session.screen(), app.find("Konto oszczędnościowe"));
        app.tap("Konto osobiste").settle(1000);
        assertTrue(session.screen(), app.current() instanceof AccountActivity);
        assertNotNull(session.screen(), app.find("42 8002 0004 0000 0000 0001 2345"));
        assertNotNull(session.screen(), app.find("18,50%"));
    }

    @Test
    public void historyFiltersByAmountAndATransactionOpensItsDetails() {
        openHistoryFilters();
        session.type("history_filters_min_amount", "1000");
        app.tap("history_filters_search_button").settle(1500);
        assertNull(session.screen(), app.find("Zakupy spożywcze"));
        app.tap("Czynsz").settle(1000);
        assertTrue(session.screen(), app.current() instanceof TransactionDetailsActivity);
        assertEquals("Spółdzielnia Mieszkaniowa", session.text("to_account_name").trim());
    }

    @Test
    public void reversedOrBadAmountsAreRefusedAndAnEmptyHistorySaysSo() {
        openHistoryFilters();
        session.type("history_filters_min_amount", "500");
        session.type("history_filters_max_amount", "100");
        app.find("history_filters_max_amount").requestFocus();
        app.find("history_filters_title").requestFocus();
        app.settle(300);
        assertEquals("Nieprawidłowa kwota", session.text("history_filters_amount_error"));
        assertFalse(app.find("history_filters_search_button").isEnabled());

        // more groups of thousands than an amount has
        app.find("history_filters_max_amount").requestFocus();
        session.type("history_filters_max_amount", "1 000 000 000 000");
        app.find("history_filters_title").requestFocus();
        app.settle(300);
        assertEquals("Nieprawidłowy format kwoty", session.text("history_filters_max_amount_error"));

        session.type("history_filters_max_amount", "");
        session.type("history_filters_title", "nic takiego");
        app.tap("history_filters_search_button").settle(1500);
        assertNotNull(session.screen(), app.find("Brak pozycji do wyświetlenia"));
    }

    @Test
    public void aDateRangeCannotBeReversed() {
        openHistoryFilters();
        app.tap("history_filters_date_to").settle(300);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // the end date may not come before the start date, nor after today
        assertEquals(LocalDate.now().minusDays(30).toEpochDay(), picker.getDatePicker().getMinDate() / 86_400_000L, 1);
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    @Test
    public void theHoldsOfAnAccountAreListed() {
        app.tap("history_button").settle(1000);
        app.tap("history_holds_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof HoldsActivity);
        assertNotNull(session.screen(), app.find("Stacja paliw"));
        assertNotNull(session.screen(), app.find("Suma blokad: 42,50 PLN"));
    }

    /** From the dashboard to its account's history, with the filters open from 30 days ago. */
    private void openHistoryFilters() {
        app.tap("history_button").settle(1000);
        app.tap("history_filters_caption").settle(1000);
        app.tap("history_filters_date_from").settle(300);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate from = LocalDate.now().minusDays(30);
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(300);
    }
}
