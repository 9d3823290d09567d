/*
 * Click handler that types into a PinLogic: digit 0 appends "2" and any other value appends "0".
 * addDigit ignores it when maxLength is reached.
 */
package app.login.pin;

import android.view.View;

public final class PinDigitClickListener4 implements View.OnClickListener {
    public final int digit;
    public final PinLogic pinLogic;

    public PinDigitClickListener4(PinLogic pinLogic , int i) {
        this.digit = i;
        this.pinLogic = pinLogic;
    }

    @Override
    public final void onClick(View view) {
        switch (this.digit) {
            case 0:
                this.pinLogic.addDigit("2");
                return;
            default:
                this.pinLogic.addDigit("0");
                return;
        }
    }
}
