/*
 * Checks the own transfer form's field rules by calling TransferOwnActivity's validate methods
 * directly on an activity with a binding inflated from the form's layout. Each test writes text
 * into one field, calls that field's validate method with true, and then reads the error view
 * bound to that field. It compares that text with the string resource the form should show. setUp
 * builds a fresh activity and binding for each test, so an error left by one test does not reach
 * the next.
 */
package app.login.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;
import static app.login.support.FormRules.message;
import static app.login.support.FormRules.repeat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.psbank.psbankpl.R;
import validation.DateFormats;

/**
 * The rules of the own transfer form (TransferOwnActivity's validate methods over its own layout's
 * binding, FieldRuleHolder's rules): each on a value the form accepts and one it rejects, with the
 * message the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnTransferFormRulesTest {

    private TransferOwnActivity form;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        // Robolectric's get() hands back the constructed activity without running its lifecycle,
        // so the binding is assigned by hand next and the validate methods work on that binding.
        form = Robolectric.buildActivity(TransferOwnActivity.class).get();
        form.binding = bind(R.layout.activity_transfer_own);
    }

    @Test
    public void executionDateIsRequiredAndInTheDisplayFormat() {
        // The accepted date is produced by DateFormats.polishDateFormat itself, so this case
        // follows that pattern without spelling it out.
        form.binding.dateEditText.setText(LocalDate.of(2026, 12, 17).format(DateFormats.polishDateFormat));
        assertTrue(form.validateExecutionDate(true));
        // A single space counts as an empty field: it gets the required message, not the date one.
        form.binding.dateEditText.setText(" ");
        assertFalse(form.validateExecutionDate(true));
        assertEquals(message(R.string.error_field_required), form.binding.dateErrorView.getText().toString());
        // The ISO spelling of the same day is not blank but is in another pattern, so it gets the
        // incorrect-date message.
        form.binding.dateEditText.setText("2026-12-17");
        assertFalse(form.validateExecutionDate(true));
        assertEquals(message(R.string.transfer_incorrect_date), form.binding.dateErrorView.getText().toString());
    }

    @Test
    public void amountIsRequiredPositiveWithAtMostTwoDecimals() {
        // Accepted with a space grouping the thousands and a comma before two decimals.
        form.binding.amountEditText.setText("1 234,50");
        assertTrue(form.validateAmount(true));
        form.binding.amountEditText.setText("");
        assertFalse(form.validateAmount(true));
        assertEquals(message(R.string.error_field_required), form.binding.amountErrorView.getText().toString());
        // Three decimals fail the format check, not the required one.
        form.binding.amountEditText.setText("12,345");
        assertFalse(form.validateAmount(true));
        assertEquals(message(R.string.amount_invalid_format), form.binding.amountErrorView.getText().toString());
        // Zero in a valid format is still rejected; no message is checked for this case.
        form.binding.amountEditText.setText("0,00");
        assertFalse(form.validateAmount(true));
    }

    @Test
    public void titleIsRequiredAtMost140BankCharacters() {
        // 140 characters is the longest title accepted; 141 fails on length.
        form.binding.titleEditText.setText(repeat('a', 140));
        assertTrue(form.validateTitle(true));
        form.binding.titleEditText.setText("");
        assertFalse(form.validateTitle(true));
        assertEquals(message(R.string.error_field_required), form.binding.titleErrorView.getText().toString());
        form.binding.titleEditText.setText(repeat('a', 141));
        assertFalse(form.validateTitle(true));
        assertEquals(message(R.string.string_length_invalid), form.binding.titleErrorView.getText().toString());
        // A short title with angle brackets fails on its characters, with the disallowed_chars
        // message, not on length.
        form.binding.titleEditText.setText("Oszczędności <b>");
        assertFalse(form.validateTitle(true));
        assertEquals(message(R.string.disallowed_chars), form.binding.titleErrorView.getText().toString());
    }
}
