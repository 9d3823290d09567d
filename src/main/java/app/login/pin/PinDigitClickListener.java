/*
 * Click handler that types into a PinEntryView: digit 0 appends "1" and any other value appends
 * "8". addDigit drops it once every '0' slot of the mask is filled.
 */
package app.login.pin;

import android.view.View;

public final class PinDigitClickListener implements View.OnClickListener {
    public final int digit;
    public final PinEntryView pinEntry;

    public PinDigitClickListener(PinEntryView pinEntryView, int i) {
        this.digit = i;
        this.pinEntry = pinEntryView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.digit) {
            case 0:
                this.pinEntry.addDigit("1");
                return;
            default:
                this.pinEntry.addDigit("8");
                return;
        }
    }
}
