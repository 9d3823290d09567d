/*
 * Long-press handler that empties a PinLogic's digits and redraws it; returning true consumes the
 * press, so no click follows.
 */
package app.login.pin;

import android.view.View;

public final class PinClearLongClickListener implements View.OnLongClickListener {
    public final PinLogic pinLogic;

    public PinClearLongClickListener(PinLogic pinLogic) {
        this.pinLogic = pinLogic;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.pinLogic.digits.clear();
        this.pinLogic.updateDisplay();
        return true;
    }
}
