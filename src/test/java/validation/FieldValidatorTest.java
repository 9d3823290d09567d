/*
 * Each test wraps TextViews for the input and its error label in a ValidationData and calls the
 * static FieldValidator.validate. It then reads the label's text and visibility. The arguments
 * follow the order used here: input, label, two account numbers, a show-errors flag, the rules,
 * and the message for matching accounts.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.iban.IbanMatchMessage;
import pl.com.bravivex.mobilenet.application.BSMobileNet;

/**
 * How one form field is checked: the first failing rule names the error, a valid field hides its
 * error label, and a sender and recipient account that are the same are rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldValidatorTest {

    private TextView input;
    private TextView error;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        input = new TextView(BSMobileNet.context);
        error = new TextView(BSMobileNet.context);
    }

    @Test
    public void firstFailingRuleIsShownAndAValidFieldHidesTheLabel() {
        PeselValidator required = new PeselValidator(0);
        MaxLengthValidator maxLength = new MaxLengthValidator(5);
        input.setText("");
        // Empty text fails the required rule first, so its message is shown even though the length
        // rule would pass.
        assertFalse(FieldValidator.validate(new ValidationData(input, error, null, null, true, Arrays.<Validator>asList(required, maxLength), null)));
        assertEquals(required.errorMessage, error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());

        input.setText("123456");
        // Six characters are over the limit of 5, so the required rule passes and the length
        // rule's message is shown.
        assertFalse(FieldValidator.validate(new ValidationData(input, error, null, null, true, Arrays.<Validator>asList(required, maxLength), null)));
        assertEquals(maxLength.errorMessage, error.getText().toString());

        input.setText("123");
        assertTrue(FieldValidator.validate(new ValidationData(input, error, null, null, true, Arrays.<Validator>asList(required, maxLength), null)));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void failureIsNotShownWhenErrorsAreOff() {
        // The label is hidden first, so the check below shows that a failure with the flag false
        // leaves it as it was.
        error.setVisibility(View.GONE);
        input.setText("");
        assertFalse(FieldValidator.validate(new ValidationData(input, error, null, null, false, Arrays.<Validator>asList(new PeselValidator(0)), null)));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void sameSenderAndRecipientAccountIsRejected() {
        IbanMatchMessage sameAccount = new IbanMatchMessage();
        // No input or rules are given here; only the two account numbers are compared. The numbers
        // differ only in spaces and still count as the same account.
        assertFalse(FieldValidator.validate(new ValidationData(null, error, "61 1090 1014", "6110901014", true, null, sameAccount)));
        assertEquals(sameAccount.message, error.getText().toString());
        // These numbers differ in their last digit, so they pass.
        assertTrue(FieldValidator.validate(new ValidationData(null, error, "61 1090 1014", "61 1090 1015", true, null, sameAccount)));
    }
}
