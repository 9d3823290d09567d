/*
 * Checks two validators on their own, with no activity: PhoneNumberValidator and
 * LineCountValidator, each on one value it accepts and one it rejects.
 */
package app.login.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.validator.PhoneNumberValidator;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import validation.LineCountValidator;

/**
 * The phone-number and description rules of the BLIK phone transfer, P2P request and top-up forms
 * (TransferValidation, TransferFormValidation, PhoneNumberValidation).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneTransferFormRulesTest {

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void phoneNumberMustNotBeBlank() {
        PhoneNumberValidator phone = new PhoneNumberValidator();
        // A number written with spaces passes, while a lone space counts as blank and fails.
        assertTrue(phone.validate("600 100 200"));
        assertFalse(phone.validate(" "));
    }

    @Test
    public void descriptionMayHaveAtMostThreeLines() {
        LineCountValidator lines = new LineCountValidator();
        // Lines are joined with the JVM's own separator; three lines pass and a fourth is
        // rejected.
        String sep = System.lineSeparator();
        assertTrue(lines.validate("a" + sep + "b" + sep + "c"));
        assertFalse(lines.validate("a" + sep + "b" + sep + "c" + sep + "d"));
    }
}
