/*
 * Opens the account chooser screen for a login-screen adjustment, passing the activity's current
 * sender account under the extra "accountChosen". Clicks arrive through the debounced base class,
 * which receives the interval in its constructor.
 */
package app.login.support;

import android.view.View;

import app.databinding.LoginScreenAdjustmentBindingBase;
import intents.IntentBuilder;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;

public final class AdjustmentAccountClickListener extends DebouncedClickListener {
    public final LoginScreenAdjustmentBindingBase views;
    public final LoginScreenAdjustmentActivity activity;

    public AdjustmentAccountClickListener(long ms, LoginScreenAdjustmentBindingBase views,
                                          LoginScreenAdjustmentActivity activity) {
        super(ms);
        this.views = views;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Acts only while percentSwitch is checked; with it off the click is ignored.
        if (views.percentSwitch.isChecked()) {
            // Clearing focus first lets any focus listener on the amount field, such as
            // AdjustmentFocusListener, finish its focus-lost handling before the next screen
            // opens.
            views.amountInput.clearFocus();
            IntentBuilder builder = new IntentBuilder(activity, LoginScreenAdjustmentAccountsActivity.class);
            builder.prepare();
            builder.putExtra("accountChosen", activity.senderAccount);
            // 101 is the request code under which the chooser's result returns to the activity.
            builder.startForResult(101);
        }
    }
}
