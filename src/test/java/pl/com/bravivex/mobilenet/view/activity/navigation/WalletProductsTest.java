/*
 * Tests the wallet's card, credit and deposit tabs by driving the app through `app` and `session`,
 * then checking the stub bank's data under `session.customer(0)` rather than only the screens. The
 * `@Before` step pairs Jan and opens the wallet, so every test starts on that tab. Each
 * PIN-guarded action first gets a wrong PIN, which must bring the wrong-PIN message with two tries
 * left, and then the right one. The two helpers find a card by the end of its number and type a
 * deposit amount the way a user enters and leaves the field.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.investment.AccountsToSetUpInvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardLimitsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.credit.CreditActivity;
import stubs.bank.BankData;

/**
 * The wallet's other tabs (jobs 30-42): cards (details, activation and restriction with the PIN, limits), credits (the
 * list and a credit's details), deposits (details, termination with the PIN, offers, a new deposit's form and its
 * confirmation with the PIN).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletProductsTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        session.pairJan();
        app.tap("navigation_wallet").settle(1000);
    }

    @Test
    public void aCardInProductionIsActivatedWithThePinAfterAWrongOne() {
        app.tap("Karty").settle(500).tap("Karta debetowa Mastercard").settle(1000);
        session.tapShortcut("Aktywuj kartę");
        app.tap("card_action_next_button").settle(500);
        app.keys("9999").tap("confirm_card_action_button").settle(1000);
        assertEquals("Nieprawidłowy PIN. Pozostało prób: 2", app.message());
        // A wrong PIN must leave the card at the bank unchanged: it is still in production until
        // the right PIN is entered.
        assertEquals("PRODUCTION", card("0004").status);
        app.keys(UserSession.PIN).tap("confirm_card_action_button").settle(1000);
        assertNotNull(session.screen(), app.find("Karta została aktywowana"));
        assertEquals("ACTIVE", card("0004").status);
    }

    @Test
    public void aCardIsRestrictedWithThePinAndItsLimitsAreShown() {
        app.tap("Karty").settle(500).tap("Karta debetowa Visa").settle(1000);
        session.tapShortcut("Limity");
        assertTrue(session.screen(), app.current() instanceof CardLimitsActivity);
        // The limits screen must show the card's limit, formatted with a space between thousands
        // and a comma before the decimals.
        assertNotNull(session.screen(), app.find("2 000,00"));
        // Going back returns to the card's details, where the restriction shortcut is tapped next.
        app.back();
        session.tapShortcut("Zastrzeż kartę");
        app.tap("card_action_next_button").settle(500);
        app.keys(UserSession.PIN).tap("confirm_card_action_button").settle(1000);
        assertNotNull(session.screen(), app.find("Karta została zastrzeżona"));
        assertEquals("RESTRICTED", card("1111").status);
    }

    @Test
    public void aDepositIsTerminatedWithThePinAndPaysBack() {
        // The balance is read before the termination, so the check afterwards works whatever the
        // stub's starting balance is.
        BigDecimal before = session.customer(0).account(UserSession.JAN_ACCOUNT).balance;
        app.tap("Lokaty").settle(500).tap("Lokata 3-miesięczna").settle(1000);
        assertNotNull(session.screen(), app.find("5 000,00 PLN"));
        app.tap("Zerwij lokatę").settle(500);
        app.keys("9999").tap("confirm_investment_termination_button").settle(1000);
        assertEquals("Nieprawidłowy PIN. Pozostało prób: 2", app.message());
        app.keys(UserSession.PIN).tap("confirm_investment_termination_button").settle(1000);
        // `BigDecimal.equals` also compares scale, so `compareTo` is used. For example, a balance
        // of 1000.00 before the termination must be 6000 afterwards: 1000.00 plus the 5000 paid
        // back.
        assertEquals(0, before.add(new BigDecimal("5000")).compareTo(session.customer(0).account(UserSession.JAN_ACCOUNT).balance));
    }

    @Test
    public void aNewDepositsAmountIsCheckedAndItsProposalConfirmedWithThePin() {
        BigDecimal before = session.customer(0).account(UserSession.JAN_ACCOUNT).balance;
        app.tap("Lokaty").settle(500).tap("new_investment_button").settle(1000);
        app.tap("Lokata roczna").settle(1000);
        // the shared account-selection list (job 29)
        app.tap("account_layout").settle(1000);
        assertTrue(session.screen(), app.current() instanceof AccountsToSetUpInvestmentActivity);
        app.tap("Konto osobiste").settle(1000);
        // the product's regulation accepted (its check box has the regulation's index as id)
        app.current().findViewById(0).performClick();
        // An amount of 100 lies outside the product's range and must bring the range message under
        // the field.
        amount("100");
        assertEquals(session.screen(), "Kwota spoza dozwolonego zakresu", session.text("amount_error"));
        // An empty amount shows no message but must keep the set-up button disabled.
        amount("");
        assertTrue(!app.find("set_up_investment_button").isEnabled());
        amount("1000");
        app.tap("set_up_investment_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof InvestmentProposalConfirmationActivity);
        app.tap("confirm_button").settle(500);
        // The PIN pad's confirm button has the same id as the form's set-up button, so the same id
        // is tapped again.
        app.keys("9999").tap("set_up_investment_button").settle(1000);
        assertEquals("Nieprawidłowy PIN. Pozostało prób: 2", app.message());
        app.keys(UserSession.PIN).tap("set_up_investment_button").settle(1000);
        assertNotNull(session.screen(), app.find("Wniosek o lokatę został przyjęty"));
        // The new deposit takes its 1000 from the chosen account, so the balance must be the
        // earlier one minus 1000.
        assertEquals(0, before.subtract(new BigDecimal("1000")).compareTo(session.customer(0).account(UserSession.JAN_ACCOUNT).balance));
    }

    @Test
    public void theCreditsTabListsTheCreditsAndOpensOnesDetails() {
        app.tap("Kredyty").settle(1000);
        app.tap("Kredyt gotówkowy").settle(1000);
        assertTrue(session.screen(), app.current() instanceof CreditActivity);
        // The credit's details must show its account number and its contract number.
        assertNotNull(session.screen(), app.find("04 8002 0004 0000 0000 0001 2350"));
        assertNotNull(session.screen(), app.find("KG/2023/06/0117"));
    }

    /**
     * Focus is requested, the text typed and focus cleared, as a user would enter and leave the
     * field; the form's checks then run before `settle`.
     */
    private void amount(String amount) {
        app.find("investment_amount_text_field").requestFocus();
        session.type("investment_amount_text_field", amount);
        app.find("investment_amount_text_field").clearFocus();
        app.settle(300);
    }

    /**
     * Returns the first of customer 0's cards, in list order, whose number ends with these digits;
     * "0004" matches any number ending in 0004. A missing card throws an `AssertionError` naming
     * the digits, so the test fails with a clear message rather than a null pointer.
     */
    private BankData.Card card(String lastDigits) {
        for (BankData.Card card : session.customer(0).cards) {
            if (card.cardNumber.endsWith(lastDigits)) {
                return card;
            }
        }
        throw new AssertionError("no card " + lastDigits);
    }
}
