package pl.com.bravivex.mobilenet.view.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.hold.HoldsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.account.AccountActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details.TransactionDetailsActivity;

/**
 * Wallet accounts (jobs 22-28): the accounts list and an account's details, the history with its filters and their
 * mistakes, a transaction's details (its confirmation in a viewer, a transfer repeated or replied to), and the holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAccountsTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        session.pairJan();
    }

    @Test
    public void theWalletListsTheAccountsAndOpensOnesDetails() {
        app.tap("navigation_wallet").settle(3000);
        // back on the wallet from another tab: one set of its pages, not one more each visit
        app.tap("navigation_start").settle(2000).tap("navigation_wallet").settle(3000);
        assertEquals(1, pages(((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager()));
        // each account under its type's header: both current accounts before the savings one's header, the VAT
        // accounts under their own
        String wallet = session.screen();
        assertTrue(wallet, wallet.contains("Rachunek firmowy") && wallet.indexOf("Rachunek firmowy") < wallet.indexOf("Rachunki oszczędnościowe"));
        // the list is taller than the test's screen: lay all of its rows out
        android.view.View list = app.find("Rachunek firmowy");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (android.view.View) list.getParent();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(list.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 5000);
        assertNotNull(session.screen(), app.find("Konto oszczędnościowe"));
        assertNotNull(session.screen(), app.find("Rachunki VAT"));
        assertNotNull(session.screen(), app.find("Rachunek VAT firmowy"));
        app.tap("Konto osobiste").settle(1000);
        assertTrue(session.screen(), app.current() instanceof AccountActivity);
        assertNotNull(session.screen(), app.find("42 8002 0004 0000 0000 0001 2345"));
        assertNotNull(session.screen(), app.find("18,50%"));
        // every account has its rates: the company account's deposit and debit rate
        app.back().tap("Rachunek firmowy").settle(1000);
        assertTrue(session.screen(), app.find("0,05%") != null && app.find("16,00%") != null);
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
        // the recipient's account is on the white list; the reference starts with the booking day's shift
        assertNotNull(session.screen(), app.find("Rachunek odbiorcy znajdował się w wykazie podatników VAT na dzień zlecenia przelewu"));
        assertNotNull(session.screen(), app.find(LocalDate.now().minusDays(15).getDayOfYear() + " / 1 / C-1001-4"));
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
        assertTrue(session.screen(), app.find("history_holds_button").isShown());
        app.tap("history_holds_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof HoldsActivity);
        assertNotNull(session.screen(), app.find("Stacja paliw"));
        assertNotNull(session.screen(), app.find("Suma blokad: 42,50 PLN"));
    }

    @Test
    public void aTransactionsConfirmationIsDownloadedAndOpenedInAViewer() throws Exception {
        openHistoryFilters();
        app.tap("history_filters_search_button").settle(1500).tap("Czynsz").settle(1000);
        session.tapShortcut("Pobierz");
        // from Android 10 on the storage permissions are not granted: the app downloads into its own storage all the same
        Activity details = app.current();
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent viewer = null;
        for (int i = 0; i < 50 && viewer == null; i++) {
            app.settle(200);
            viewer = app.external().stream().filter(intent -> Intent.ACTION_VIEW.equals(intent.getAction())).findFirst().orElse(null);
        }
        assertNotNull(session.screen(), viewer);
        assertEquals("pl.psbank.psbankpl.fileprovider", viewer.getData().getAuthority());
        // the provider's "documents" path is the app's cache directory (res/xml/file_paths.xml)
        assertEquals("documents", viewer.getData().getPathSegments().get(0));
        File file = new File(details.getCacheDir(), viewer.getData().getLastPathSegment());
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Tytul: Czynsz"));

        // with the network gone the download fails and the app says so
        session.loseNetwork();
        session.tapShortcut("Pobierz");
        asked = shadowOf(details).getLastRequestedPermission();
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        app.settle(1000);
        assertEquals("Pobieranie potwierdzenia nie powiodło się", app.message());
    }

    @Test
    public void aTransferIsRepeatedAndAnIncomingOneRepliedToFromTheirDetails() {
        openHistoryFilters();
        app.tap("history_filters_search_button").settle(1500).tap("Czynsz").settle(1000);
        session.tapShortcut("Ponów przelew");
        assertTrue(session.screen(), app.current() instanceof TransferDomesticActivity);
        assertEquals("36 1020 1055 0000 0000 0001 0001", session.text("recipient_account_number_text_field"));
        assertEquals("Czynsz", session.text("transfer_title_text_field"));
        assertEquals("1 500,00", session.text("transfer_amount_text_field"));

        app.back().back().tap("Wynagrodzenie").settle(1000);
        session.tapShortcut("Odpowiedz");
        assertTrue(session.screen(), app.current() instanceof TransferDomesticActivity);
        assertEquals("02 1050 1214 0000 0000 0002 0002", session.text("recipient_account_number_text_field"));
        assertEquals("Przykładowa Firma Sp. z o.o.", session.text("recipient_name_text_field").trim());

        // a phone top-up is repeated in its own form
        app.back().back().tap("Doładowanie 600100200").settle(1000);
        session.tapShortcut("Ponów przelew");
        app.settle(1000);
        assertTrue(session.screen(), app.current() instanceof TransferTopUpActivity);
        assertEquals("600 100 200", session.text("phone_number_text_field"));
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

    /** The wallet's accounts pages held by these fragments and the fragments they hold. */
    private static int pages(androidx.fragment.app.FragmentManager fragments) {
        int pages = 0;
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
            pages += (fragment instanceof app.accounts.ui.AccountsFragment ? 1 : 0) + pages(fragment.getChildFragmentManager());
        }
        return pages;
    }
}
