/*
 * Click handler for a PinLogic: action 0 removes the newest digit and redraws, and any other value
 * appends "8" through addDigit, which stops at maxLength.
 */
package app.login.pin;

import android.view.View;

import java.util.ArrayList;

public final class PinDeleteClickListener2 implements View.OnClickListener {
    public final int action;
    public final PinLogic pinLogic;

    public PinDeleteClickListener2( PinLogic pinLogic, int i) {
        this.action = i;
        this.pinLogic = pinLogic;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // With no digits the click is ignored, so the remove index never becomes -1.
                if (this.pinLogic.digits.size() != 0) {
                    ArrayList<String> digits = this.pinLogic.digits;
                    digits.remove(digits.size() - 1);
                    this.pinLogic.updateDisplay();
                    return;
                }
                return;
            default:
                this.pinLogic.addDigit("8");
                return;
        }
    }
}
