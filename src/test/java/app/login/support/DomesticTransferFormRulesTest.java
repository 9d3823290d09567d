/*
 * Validates each field of the domestic transfer form through ValidationConfigs, on a binding of
 * the form's layout with no activity behind it. Account, name, title and amount go through
 * FormRules.check. The execution date goes through isDateValid, which returns the verdict and
 * writes its message into executionDateError. Date cases are computed from LocalDate.now(), so
 * they hold on any day the suite runs.
 */
package app.login.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;
import static app.login.support.FormRules.check;
import static app.login.support.FormRules.message;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import app.databinding.TransferFormBinding3;
import pl.psbank.psbankpl.R;
import validation.DateFormats;

/**
 * The rules of the domestic transfer form (TransferDomesticActivity), field by field as
 * ValidationConfigs builds them over the form's own layout binding: each on a value the form
 * accepts and one it rejects, with the message the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DomesticTransferFormRulesTest {

    private TransferFormBinding3 form;

    @Before
    public void setUp() {
        form = bind(R.layout.activity_transfer_domestic);
    }

    /** The field's message after the check, "" when the field passes. */
    @Test
    public void recipientAccountIsRequiredAPolishAccountAndNotTheSendersAccount() {
        // The sender's account is filled in first, because the sender config compares the
        // recipient's number against it.
        form.senderAccountNumber.setText("27 1140 2004 0000 3002 0135 5387");
        form.recipientAccountNumberField.setText("61 1090 1014 0000 0712 1981 2874");
        assertEquals("", check(ValidationConfigs.createAccountNumberConfig(form, true), form.recipientAccountNumberError));
        // The sender check reports on the recipient's error view, so a clash shows on the
        // recipient field.
        assertEquals("", check(ValidationConfigs.createSenderConfig(form, true), form.recipientAccountNumberError));
        form.recipientAccountNumberField.setText("");
        assertEquals(message(R.string.error_field_required), check(ValidationConfigs.createAccountNumberConfig(form, true), form.recipientAccountNumberError));
        // Only the last digit differs from the valid number, so the IBAN check digits no longer
        // match.
        form.recipientAccountNumberField.setText("61 1090 1014 0000 0712 1981 2875");
        assertEquals(message(R.string.incorrect_iban), check(ValidationConfigs.createAccountNumberConfig(form, true), form.recipientAccountNumberError));
        // This is the sender's number without spaces, and it still counts as matching, so spacing
        // is ignored in the comparison.
        form.recipientAccountNumberField.setText("27114020040000300201355387");
        assertEquals(message(R.string.ibans_are_matching), check(ValidationConfigs.createSenderConfig(form, true), form.recipientAccountNumberError));
    }

    @Test
    public void recipientNameIsRequiredAtMost140BankCharacters() {
        form.recipientNameField.setText("Jan Kowalski");
        assertEquals("", check(ValidationConfigs.createRecipientNameConfig(form, true), form.recipientNameError));
        // A lone space counts as missing.
        form.recipientNameField.setText(" ");
        assertEquals(message(R.string.error_field_required), check(ValidationConfigs.createRecipientNameConfig(form, true), form.recipientNameError));
        // Builds 141 'a' characters, one past the limit of 140.
        form.recipientNameField.setText(new String(new char[141]).replace('\0', 'a'));
        assertEquals(message(R.string.string_length_invalid), check(ValidationConfigs.createRecipientNameConfig(form, true), form.recipientNameError));
        // Braces trip the character rule.
        form.recipientNameField.setText("Jan {Kowalski}");
        assertEquals(message(R.string.disallowed_chars), check(ValidationConfigs.createRecipientNameConfig(form, true), form.recipientNameError));
    }

    @Test
    public void titleIsRequiredAtMost140BankCharacters() {
        form.titleField.setText("Faktura 12/2026");
        assertEquals("", check(ValidationConfigs.createTitleConfig(form, true), form.titleError));
        form.titleField.setText("");
        assertEquals(message(R.string.error_field_required), check(ValidationConfigs.createTitleConfig(form, true), form.titleError));
        // 141 characters is one past the title limit of 140.
        form.titleField.setText(new String(new char[141]).replace('\0', 'a'));
        assertEquals(message(R.string.string_length_invalid), check(ValidationConfigs.createTitleConfig(form, true), form.titleError));
        // The tilde trips the character rule.
        form.titleField.setText("Faktura ~12");
        assertEquals(message(R.string.disallowed_chars), check(ValidationConfigs.createTitleConfig(form, true), form.titleError));
    }

    @Test
    public void executionDateIsADateAndForAnImmediateTransferNotInTheFuture() {
        // Dates are written in the app's Polish date format.
        String today = LocalDate.now().format(DateFormats.polishDateFormat);
        String tomorrow = LocalDate.now().plusDays(1).format(DateFormats.polishDateFormat);
        form.executionDateField.setText(tomorrow);
        // With false as the second argument, tomorrow is accepted.
        assertTrue(ValidationConfigs.isDateValid(form, false, true));
        form.executionDateField.setText("");
        assertFalse(ValidationConfigs.isDateValid(form, false, true));
        assertEquals(message(R.string.error_field_required), form.executionDateError.getText().toString());
        // This dash-separated date fails with the incorrect-date message, which differs from the
        // required and the future ones.
        form.executionDateField.setText("2026-12-17");
        assertFalse(ValidationConfigs.isDateValid(form, false, true));
        assertEquals(message(R.string.transfer_incorrect_date), form.executionDateError.getText().toString());
        form.executionDateField.setText(today);
        // For an immediate transfer, today is accepted.
        assertTrue(ValidationConfigs.isDateValid(form, true, true));
        form.executionDateField.setText(tomorrow);
        // Tomorrow, accepted above, fails once the second argument is true, and the message is the
        // future-date one.
        assertFalse(ValidationConfigs.isDateValid(form, true, true));
        assertEquals(message(R.string.transfer_date_from_the_future), form.executionDateError.getText().toString());
    }

    @Test
    public void amountIsRequiredPositiveWithAtMostTwoDecimals() {
        // Grouping spaces as in 1 234,50 are accepted as typed.
        form.amountField.setText("1 234,50");
        assertEquals("", check(ValidationConfigs.createAmountConfig(form, true), form.amountError));
        form.amountField.setText("");
        assertEquals(message(R.string.error_field_required), check(ValidationConfigs.createAmountConfig(form, true), form.amountError));
        // A third decimal fails the format rule.
        form.amountField.setText("12,345");
        assertEquals(message(R.string.amount_invalid_format), check(ValidationConfigs.createAmountConfig(form, true), form.amountError));
        // Zero also fails with the format message, so the amount must be positive and not merely
        // well formed.
        form.amountField.setText("0");
        assertEquals(message(R.string.amount_invalid_format), check(ValidationConfigs.createAmountConfig(form, true), form.amountError));
    }
}
