/*
 * Acts on debounced taps on the available-funds switch of the screen it was built with, and acts
 * only when the tap leaves the switch off.
 */
package startlisteners;

import android.view.View;

import app.util.DebouncedClickListener;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;

/**
 * Turning the available-funds switch off makes the login screen settings read-only.
 */
public final class PercentSwitchClickListener extends DebouncedClickListener {
    public final LoginScreenAdjustmentActivity activity;

    public PercentSwitchClickListener(LoginScreenAdjustmentActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A tap that leaves the switch on does nothing here, so this listener never enables the
        // settings again.
        if (!activity.binding.percentSwitch.isChecked()) {
            activity.disableSettings();
        }
    }
}
