/*
 * Exercises PinLogic on a pin pad layout bound through FormRules.bind, and the activation-code
 * clipboard check of PairingCodeActivity. The activity is only built, with no lifecycle calls, so
 * the test supplies the PinLogic the check uses.
 */
package app.login.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.login.support.FormRules.bind;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.PinPadFieldsBinding;
import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;
import pl.psbank.psbankpl.R;

/**
 * The rules of the PIN pad (PinLogic over the app's pin_pad binding): a PIN is complete between the
 * profile's shortest and longest length and takes no digit beyond the longest; a pasted activation
 * code (PairingCodeActivity) is accepted only as digits of the code's full length.
 */
@RunWith(RobolectricTestRunner.class)
public class PinRulesTest {

    private PairingCodeActivity screen;
    private PinPadFieldsBinding pad;

    @Before
    public void setUp() {
        BSMobileNet.context = RuntimeEnvironment.getApplication();
        // get() without setup() returns the activity with no lifecycle run.
        screen = Robolectric.buildActivity(PairingCodeActivity.class).get();
        pad = bind(R.layout.pin_pad);
    }

    @Test
    public void pinIsCompleteFromTheShortestToTheLongestLength() {
        // The PIN may be 4 to 6 digits long.
        PinLogic pin = new PinLogic(screen, pad, 4, 6, "PIN");
        for (int i = 0; i < 3; i++) {
            pin.addDigit("1");
        }
        // Three digits are below the minimum of 4.
        assertFalse(pin.isValidLength());
        pin.addDigit("2");
        assertTrue(pin.isValidLength());
        // These three digits would bring the PIN to 7. The result 111233 has six, so the digit
        // past the maximum was not taken.
        for (int i = 0; i < 3; i++) {
            pin.addDigit("3");
        }
        assertEquals("111233", pin.getPin());
        assertTrue(pin.isValidLength());
    }

    @Test
    public void pastedActivationCodeIsAcceptedOnlyAsDigitsOfTheFullLength() {
        // The clipboard check runs against an eight-digit PinLogic set as the screen's pinView.
        screen.pinView = new PinLogic(screen, pad, 8, 8, "");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "12345678"));
        // Eight digits match the full length and are accepted.
        assertTrue(screen.hasValidClipboardPin());
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "1234567"));
        assertFalse(screen.hasValidClipboardPin());
        // 1234567A has the full length, but the letter makes it invalid.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "1234567A"));
        assertFalse(screen.hasValidClipboardPin());
    }
}
