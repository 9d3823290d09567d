/*
 * Click handler that types into a PinLogic: digit 0 appends "1" and any other value appends "7".
 * addDigit ignores it once maxLength digits are entered.
 */
package app.login.pin;

import android.view.View;

public final class PinDigitClickListener3 implements View.OnClickListener {
    public final int digit;
    public final PinLogic pinLogic;

    public PinDigitClickListener3(PinLogic pinLogic , int digit) {
        this.digit = digit;
        this.pinLogic = pinLogic;
    }

    @Override
    public final void onClick(View view) {
        switch (this.digit) {
            case 0:
                this.pinLogic.addDigit("1");
                return;
            default:
                this.pinLogic.addDigit("7");
                return;
        }
    }
}
