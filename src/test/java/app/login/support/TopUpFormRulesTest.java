/*
 * Checks the top-up form through its single validateForm call on an activity with a binding
 * inflated from its layout and its terms box taken from that binding. setUp fills every input
 * except the amount with values that pass. Each test then changes one input, so the result turns
 * on that input alone. Error texts are read from the bound error views and compared with string
 * resources.
 */
package app.login.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;
import static app.login.support.FormRules.message;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.validator.AmountRangeValidator;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.psbank.psbankpl.R;

/**
 * The rules of the phone top-up form (TransferTopUpActivity.validateForm over its own layout's
 * binding, with the amount range of an operator that takes any amount from 5 to 300): each on a
 * value the form accepts and one it rejects, with the message the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpFormRulesTest {

    private TransferTopUpActivity form;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        form = Robolectric.buildActivity(TransferTopUpActivity.class).get();
        form.binding = bind(R.layout.activity_transfer_top_up);
        // The activity field and the binding hold one box, so the later setSelected(false) in
        // termsMustBeAccepted acts on the box selected here.
        form.termsCheckBox = form.binding.termsCheckBox;
        form.termsCheckBox.setSelected(true);
        // amountRange is static on the activity class, so setUp replaces it before every test; 5
        // and 300 are the operator's lowest and highest amounts.
        TransferTopUpActivity.amountRange = new AmountRangeValidator(Arrays.asList(new BigDecimal("5"), new BigDecimal("300")));
        form.binding.phoneNumberEditText.setText("600 100 200");
    }

    @Test
    public void typedAmountIsRequiredAndWithinTheOperatorsRange() {
        // The top end is inclusive: 300,00 passes, 300,01 fails, and 4,99 fails just under 5, each
        // with the not-in-range message.
        form.binding.amountEditText.setText("300,00");
        assertTrue(form.validateForm(true));
        form.binding.amountEditText.setText("");
        assertFalse(form.validateForm(true));
        assertEquals(message(R.string.error_field_required), form.binding.amountErrorText.getText().toString());
        form.binding.amountEditText.setText("4,99");
        assertFalse(form.validateForm(true));
        assertEquals(message(R.string.error_field_amount_not_in_range), form.binding.amountErrorText.getText().toString());
        form.binding.amountEditText.setText("300,01");
        assertFalse(form.validateForm(true));
        assertEquals(message(R.string.error_field_amount_not_in_range), form.binding.amountErrorText.getText().toString());
    }

    @Test
    public void phoneNumberIsRequired() {
        // With a valid amount of 50 and the terms accepted, only the empty phone number can fail
        // the form.
        form.binding.amountEditText.setText("50");
        form.binding.phoneNumberEditText.setText("");
        assertFalse(form.validateForm(true));
        assertEquals(message(R.string.error_field_required), form.binding.phoneErrorText.getText().toString());
    }

    @Test
    public void termsMustBeAccepted() {
        form.binding.amountEditText.setText("50");
        // Only the false result is checked for an unselected terms box; no message is read.
        form.termsCheckBox.setSelected(false);
        assertFalse(form.validateForm(true));
    }
}
