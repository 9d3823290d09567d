/*
 * Debounced click handler for a switch on the action confirmation screen. It copies the switch
 * state onto rejectSwitch and sets the activity's action type to match.
 */
package app.ui.blik;

import android.view.View;
import android.widget.Switch;

import app.transition.TransactionAction;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActionConfirmationActivity;

public final class RejectSwitchClickListener extends DebouncedClickListener {

    public final BlikP2PRActionConfirmationActivity activity;

    public RejectSwitchClickListener(BlikP2PRActionConfirmationActivity activity,
                              long debounceTimeMs) {
        super(debounceTimeMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The clicked view must be a Switch, or the cast throws.
        boolean value = ((Switch) view).isChecked();
        activity.binding.rejectSwitch.setChecked(value);

        // Checked selects REJECT_AND_BLOCK and unchecked selects REJECT.
        activity.actionType =
                value ? TransactionAction.REJECT_AND_BLOCK : TransactionAction.REJECT;
    }
}
