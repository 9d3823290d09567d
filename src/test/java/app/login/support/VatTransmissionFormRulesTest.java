/*
 * Checks the VAT account transmission form by calling TransferVatTransmissionActivity's validate
 * methods on an activity with a binding inflated from its layout. Each test writes one field,
 * validates it with true, and compares the bound error view with the expected string resource.
 * setUp makes a fresh activity and binding for every test, so field texts and errors set by one
 * test do not reach the next.
 */
package app.login.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;
import static app.login.support.FormRules.message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;
import validation.DateFormats;

/**
 * The rules of the VAT account transmission form (TransferVatTransmissionActivity's validate
 * methods over its own layout's binding, AmountFieldRules' rules): each on a value the form accepts
 * and one it rejects, with the message the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class VatTransmissionFormRulesTest {

    private TransferVatTransmissionActivity form;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        form = Robolectric.buildActivity(TransferVatTransmissionActivity.class).get();
        form.binding = bind(R.layout.activity_transfer_vat_transmission);
    }

    @Test
    public void additionalInfoIsOptionalAndAtMost33Characters() {
        // An empty field passes, so this field is optional, unlike the tax identifier below.
        form.binding.additionalInfo.setText("");
        assertTrue(form.validateAdditionalInfo(true));
        // These 30 characters pass; adding " 2024" makes 35, over the limit of 33, and gives the
        // length message rather than the required one.
        form.binding.additionalInfo.setText("Przeksięgowanie VAT za styczeń");
        assertTrue(form.validateAdditionalInfo(true));
        form.binding.additionalInfo.setText("Przeksięgowanie VAT za styczeń 2024");
        assertFalse(form.validateAdditionalInfo(true));
        assertEquals(message(R.string.string_length_invalid), form.binding.additionalInfoError.getText().toString());
    }

    @Test
    public void taxIdentifierIsRequiredAndAtMost14Characters() {
        // 10 characters pass, an empty field gets the required message, and 15 characters get the
        // length message.
        form.binding.taxIdentifier.setText("5260250274");
        assertTrue(form.validateTaxIdentifier(true));
        form.binding.taxIdentifier.setText("");
        assertFalse(form.validateTaxIdentifier(true));
        assertEquals(message(R.string.error_field_required), form.binding.taxIdentifierError.getText().toString());
        form.binding.taxIdentifier.setText("526025027412345");
        assertFalse(form.validateTaxIdentifier(true));
        assertEquals(message(R.string.string_length_invalid), form.binding.taxIdentifierError.getText().toString());
    }

    @Test
    public void amountIsRequiredAndAPositiveAmount() {
        // Two decimals pass; the three decimals of 12,345 fail the format.
        form.binding.amount.setText("230,00");
        assertTrue(form.validateAmount(true));
        form.binding.amount.setText("");
        assertFalse(form.validateAmount(true));
        assertEquals(message(R.string.error_field_required), form.binding.amountError.getText().toString());
        form.binding.amount.setText("12,345");
        assertFalse(form.validateAmount(true));
        assertEquals(message(R.string.amount_invalid_format), form.binding.amountError.getText().toString());
    }

    @Test
    public void executionDateIsRequiredAndInTheDisplayFormat() {
        // The accepted date is built with DateFormats.polishDateFormat, so this case follows that
        // pattern wherever it is defined.
        form.binding.executionDate.setText(LocalDate.of(2026, 12, 17).format(DateFormats.polishDateFormat));
        assertTrue(form.validateExecutionDate(true));
        form.binding.executionDate.setText("");
        assertFalse(form.validateExecutionDate(true));
        assertEquals(message(R.string.error_field_required), form.binding.executionDateError.getText().toString());
        // A dotted spelling of the same day, 17.12.2026, is rejected with the incorrect-date
        // message, so the check goes by the exact format and not by any readable date.
        form.binding.executionDate.setText("17.12.2026");
        assertFalse(form.validateExecutionDate(true));
        assertEquals(message(R.string.transfer_incorrect_date), form.binding.executionDateError.getText().toString());
    }
}
