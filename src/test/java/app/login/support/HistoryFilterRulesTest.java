/*
 * Checks the history screen's filter validation on a HistoryActivity that is only built, with its
 * binding replaced by one inflated from history_activity. The amount range goes through
 * validateAmountRange. The foreign account number goes through a FormValidationUtils validation
 * run by FieldValidator. Messages are read from each field's error view.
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

import app.databinding.HistoryFiltersBinding;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.psbank.psbankpl.R;
import validation.FieldValidator;

/**
 * The rules of the history filters (HistoryActivity.validateAmountRange and
 * FormValidationUtils over the screen's own layout binding): each on a value the filters accept and
 * one they reject, with the message the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFilterRulesTest {

    private HistoryActivity screen;
    private HistoryFiltersBinding filters;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(HistoryActivity.class).get();
        screen.binding = bind(R.layout.history_activity);
        // filters is taken from the binding just assigned, so the fields edited are the ones the
        // screen validates.
        filters = screen.binding.filters;
    }

    @Test
    public void amountBoundsAreOptionalAmountsAndTheMinimumNotAboveTheMaximum() {
        // With both bounds empty, the range is valid.
        filters.minAmountEditText.setText("");
        filters.maxAmountEditText.setText("");
        assertTrue(screen.validateAmountRange(true));
        // Equal bounds pass, so the only rule is that the minimum is not above the maximum.
        filters.minAmountEditText.setText("100,00");
        filters.maxAmountEditText.setText("100,00");
        assertTrue(screen.validateAmountRange(true));
        // Three decimals fail, and the message lands on the minimum's own error view.
        filters.minAmountEditText.setText("10,005");
        assertFalse(screen.validateAmountRange(true));
        assertEquals(message(R.string.amount_invalid_format), filters.minAmountErrorView.getText().toString());
        // 100,01 is above the 100,00 maximum, and this is reported on the shared amountErrorView
        // rather than on either bound.
        filters.minAmountEditText.setText("100,01");
        assertFalse(screen.validateAmountRange(true));
        assertEquals(message(R.string.amount_error), filters.amountErrorView.getText().toString());
    }

    @Test
    public void foreignAccountNumberIsOptionalUpTo26LettersAndDigits() {
        filters.foreignAccountNumberEditText.setText("");
        // The validation from createAmountValidation is the one that checks the foreign account
        // number field here.
        assertTrue(FieldValidator.validate(FormValidationUtils.createAmountValidation(screen.binding, true)));
        // A partial number of 10 digits passes, so only the upper length is enforced.
        filters.foreignAccountNumberEditText.setText("61 1090 1014");
        assertTrue(FieldValidator.validate(FormValidationUtils.createAmountValidation(screen.binding, true)));
        // Without spaces this is 27 digits, one past the 26 allowed.
        filters.foreignAccountNumberEditText.setText("61 1090 1014 0000 0712 1981 2874 1");
        assertFalse(FieldValidator.validate(FormValidationUtils.createAmountValidation(screen.binding, true)));
        assertEquals(message(R.string.incorrect_iban), filters.foreignAccountNumberErrorView.getText().toString());
        // The hyphen is neither a letter nor a digit, so it fails with the same incorrect-IBAN
        // message.
        filters.foreignAccountNumberEditText.setText("61-1090");
        assertFalse(FieldValidator.validate(FormValidationUtils.createAmountValidation(screen.binding, true)));
        assertEquals(message(R.string.incorrect_iban), filters.foreignAccountNumberErrorView.getText().toString());
    }
}
