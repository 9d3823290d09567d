package app.login.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.psbank.psbankpl.R;

/**
 * The rule of the login screen's settings (LoginScreenAdjustmentActivity.validateAmount over its
 * own layout's binding): the amount shown on the login screen is required and a whole amount of at
 * most seven digits, on values the form accepts and ones it rejects, with the message it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenAmountRulesTest {

    @Test
    public void amountIsRequiredAndAWholeAmountOfAtMostSevenDigits() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        LoginScreenAdjustmentActivity form = Robolectric.buildActivity(LoginScreenAdjustmentActivity.class).get();
        form.binding = bind(R.layout.activity_login_screen_adjustment);
        form.amountEditText = form.binding.amountInput;
        String required = RuntimeEnvironment.getApplication().getString(R.string.error_field_required);
        String format = RuntimeEnvironment.getApplication().getString(R.string.amount_invalid_format);

        form.amountEditText.setText("1 234 567");
        assertTrue(form.validateAmount(true));
        form.amountEditText.setText("");
        assertFalse(form.validateAmount(true));
        assertEquals(required, form.binding.amountErrorText.getText().toString());
        form.amountEditText.setText("12345678");
        assertFalse(form.validateAmount(true));
        assertEquals(format, form.binding.amountErrorText.getText().toString());
        form.amountEditText.setText("100,50");
        assertFalse(form.validateAmount(true));
        assertEquals(format, form.binding.amountErrorText.getText().toString());
    }
}
