/*
 * Click handler for a PinEntryView in which action picks the behaviour: 0 deletes the last entered
 * digit, and any other value appends "9" through addDigit, which applies its own length limit.
 */
package app.login.pin;

import android.view.View;

import java.util.ArrayList;

public final class PinDeleteClickListener implements View.OnClickListener {
    public final int action;
    public final PinEntryView pinEntry;

    public PinDeleteClickListener(PinEntryView pinEntryView, int i) {
        this.action = i;
        this.pinEntry = pinEntryView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // With an empty list the click does nothing, so the remove index never goes below
                // zero.
                if (this.pinEntry.enteredDigits.size() != 0) {
                    ArrayList<String> digits = this.pinEntry.enteredDigits;
                    digits.remove(digits.size() - 1);
                    this.pinEntry.refreshDisplay();
                    return;
                }
                return;
            default:
                this.pinEntry.addDigit("9");
                return;
        }
    }
}
