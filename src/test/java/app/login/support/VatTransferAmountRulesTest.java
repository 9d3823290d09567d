/*
 * Checks the VAT transfer form's gross and VAT amounts together, since validateAmounts checks both
 * in one call and compares the VAT amount with the gross one. The amounts helper writes both
 * fields and returns the result. Each assertion then reads the error view of the field under test.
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

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.psbank.psbankpl.R;

/**
 * The amount rules of the VAT (split payment) transfer form, which VatTransferFormRulesTest leaves
 * out (TransferVatActivity.validateAmounts over its own layout's binding): each on values the form
 * accepts and ones it rejects, with the message the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class VatTransferAmountRulesTest {

    private TransferVatActivity form;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        form = Robolectric.buildActivity(TransferVatActivity.class).get();
        form.binding = bind(R.layout.vat_transfer_activity);
    }

    /**
     * Writes both fields before validating, because the two are checked as a pair; passing ""
     * leaves a field empty.
     */
    private boolean amounts(String gross, String vat) {
        form.binding.grossAmountField.setText(gross);
        form.binding.vatAmountField.setText(vat);
        return form.validateAmounts(true);
    }

    @Test
    public void grossAmountIsRequiredAndAPositiveAmount() {
        assertTrue(amounts("1 230,00", "230,00"));
        // With both fields empty, the gross field's error view shows the required message.
        assertFalse(amounts("", ""));
        assertEquals(message(R.string.error_field_required), form.binding.grossAmountError.getText().toString());
        // Three decimals make the gross amount fail its format even though the VAT amount is
        // valid.
        assertFalse(amounts("1230,001", "230,00"));
        assertEquals(message(R.string.amount_invalid_format), form.binding.grossAmountError.getText().toString());
    }

    @Test
    public void vatAmountIsRequiredAboveZeroAndNotAboveTheGrossAmount() {
        // A VAT amount equal to the gross amount is accepted, both written with space grouping: 1
        // 230,00 against 1 230,00.
        assertTrue(amounts("1 230,00", "1 230,00"));
        assertFalse(amounts("1 230,00", ""));
        assertEquals(message(R.string.error_field_required), form.binding.vatAmountError.getText().toString());
        // Zero and one hundredth above the gross amount each get their own message, separate from
        // the required one.
        assertFalse(amounts("1 230,00", "0,00"));
        assertEquals(message(R.string.error_field_vat_amount_less_or_equal_zero), form.binding.vatAmountError.getText().toString());
        assertFalse(amounts("1 230,00", "1 230,01"));
        assertEquals(message(R.string.error_field_vat_amount_greater_than_gross_amount), form.binding.vatAmountError.getText().toString());
    }
}
