/*
 * Click handler that types into a PinEntryView: digit 0 appends "2" and any other value appends
 * "0". addDigit ignores input once every '0' slot of the mask is used.
 */
package app.login.pin;

import android.view.View;

public final class PinDigitClickListener2 implements View.OnClickListener {
    public final int digit;
    public final PinEntryView pinEntry;

    public PinDigitClickListener2(PinEntryView pinEntryView, int i) {
        this.digit = i;
        this.pinEntry = pinEntryView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.digit) {
            case 0:
                this.pinEntry.addDigit("2");
                return;
            default:
                this.pinEntry.addDigit("0");
                return;
        }
    }
}
