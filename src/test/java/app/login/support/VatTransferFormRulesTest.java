/*
 * Checks the VAT transfer form's rules without its activity: setUp builds one validator per rule,
 * and each test calls validate on an accepted and a rejected value. The check that the recipient
 * account differs from the sender's goes through FieldValidator.validate. It passes a
 * ValidationData that carries an error TextView, both account numbers and the IbanMatchMessage
 * rule. A new set of validators is built before each test, so no state carries over between tests.
 */
package app.login.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.iban.IbanMatchMessage;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import validation.DateFormats;
import validation.FieldValidator;
import validation.IbanValidator;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.PeselValidator;
import validation.ValidationData;
import validation.rules.DateRule;

/**
 * The rules of the VAT (split payment) transfer form, TransferVatActivity, built as
 * AppValidationRules builds them: each on a value the form accepts and on one it rejects. The
 * amount rule is not here (it parses through AppUtils, which needs the login screen classes), and
 * the rules are built here rather than read from AppValidationRules, whose amount rule would load
 * AppUtils too.
 */
@RunWith(RobolectricTestRunner.class)
public class VatTransferFormRulesTest {

    private PeselValidator requiredRule;
    private IbanValidator accountNumberRule;
    private MaxLengthValidator taxIdentifierRule;
    private MaxLengthValidator invoiceNumberRule;
    private MaxLengthValidator additionalInfoRule;
    private MaxLengthValidator recipientNameRule;
    private MultiModeValidator emptyRule;
    private DateRule dateRule;
    private IbanMatchMessage extraRule;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        requiredRule = new PeselValidator(0);
        accountNumberRule = new IbanValidator(false, false);
        taxIdentifierRule = new MaxLengthValidator(14);
        invoiceNumberRule = new MaxLengthValidator(35);
        additionalInfoRule = new MaxLengthValidator(33);
        recipientNameRule = new MaxLengthValidator(140);
        emptyRule = new MultiModeValidator(0);
        dateRule = new DateRule(1);
        extraRule = new IbanMatchMessage();
    }

    @Test
    public void everyFieldIsRequired() {
        assertTrue(requiredRule.validate("FV 1/2024"));
        // Two spaces count as an empty value and are rejected.
        assertFalse(requiredRule.validate("  "));
    }

    @Test
    public void recipientAccountIsAPolishAccountNumberWithAValidChecksum() {
        // The rejected cases are the same number with only its last digit changed, and a number
        // cut short to ten digits.
        assertTrue(accountNumberRule.validate("61 1090 1014 0000 0712 1981 2874"));
        assertFalse(accountNumberRule.validate("61 1090 1014 0000 0712 1981 2875"));
        assertFalse(accountNumberRule.validate("61 1090 1014"));
    }

    @Test
    public void recipientAccountMustDifferFromTheSenderAccounts() {
        // An error view built on the app context goes into ValidationData; only the boolean result
        // is checked.
        TextView error = new TextView(BSMobileNet.context);
        assertTrue(FieldValidator.validate(new ValidationData(null, error, "61 1090 1014 0000 0712 1981 2874",
                "27 1140 2004 0000 3002 0135 5387", true, null, extraRule)));
        // The sender account holds the recipient's digits without spaces and is still rejected, so
        // spacing does not hide a match.
        assertFalse(FieldValidator.validate(new ValidationData(null, error, "61 1090 1014 0000 0712 1981 2874",
                "61109010140000071219812874", true, null, extraRule)));
    }

    @Test
    public void taxIdentifierHasAtMostFourteenCharacters() {
        // 10 characters pass; the rejected value has 15, one over the limit of 14.
        assertTrue(taxIdentifierRule.validate("5260250274"));
        assertFalse(taxIdentifierRule.validate("526025027412345"));
    }

    @Test
    public void invoiceNumberHasAtMostThirtyFiveCharacters() {
        // 15 characters pass; the rejected number has 36, one over 35.
        assertTrue(invoiceNumberRule.validate("FV/2024/01/0001"));
        assertFalse(invoiceNumberRule.validate("FV/2024/01/0001/ABCDEFGHIJKLMNOPQRST"));
    }

    @Test
    public void additionalInfoHasAtMostThirtyThreeCharacters() {
        // 17 characters pass; the rejected text has 36, over the limit of 33.
        assertTrue(additionalInfoRule.validate("Czynsz za styczen"));
        assertFalse(additionalInfoRule.validate("Czynsz za styczen, luty, marzec 2024"));
    }

    @Test
    public void recipientNameHasAtMostOneHundredFortyCharacters() {
        // Built to 141 characters, one past the 140 allowed.
        StringBuilder longName = new StringBuilder();
        for (int i = 0; i < 141; i++) {
            longName.append('a');
        }
        assertTrue(recipientNameRule.validate("Jan Kowalski"));
        assertFalse(recipientNameRule.validate(longName.toString()));
    }

    @Test
    public void textFieldsAcceptOnlyTheBankCharacters() {
        // Polish letters, digits, spaces and a slash pass; the rejected text stands out by its
        // angle brackets.
        assertTrue(emptyRule.validate("Zażółć gęślą jaźń 12/2024"));
        assertFalse(emptyRule.validate("faktura <b>"));
    }

    @Test
    public void executionDateIsInTheDisplayFormat() {
        // The accepted date is formatted with DateFormats.polishDateFormat itself; the ISO
        // spelling of the same day is rejected.
        String shown = org.threeten.bp.LocalDate.of(2024, 3, 15).format(DateFormats.polishDateFormat);
        assertTrue(dateRule.validate(shown));
        assertFalse(dateRule.validate("2024-03-15"));
    }
}
