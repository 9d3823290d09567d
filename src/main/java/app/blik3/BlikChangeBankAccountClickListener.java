/*
 * Opens the screen for changing the BLIK bank account from the BLIK settings activity and passes
 * it the current account number. Clicks reach onDebouncedClick through the DebouncedClickListener
 * base class, which gets the interval handed to the constructor.
 */
package app.blik3;

import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;

public final class BlikChangeBankAccountClickListener extends DebouncedClickListener {

    public final BlikSettingsActivity activity;

    @Override
    public final void onDebouncedClick(View v) {
        Intent intent = new Intent(activity, BlikChangeBankAccountActivity.class);
        // SINGLE_TOP makes Android reuse an instance already at the top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        // The account number is read from blikApplicationInfo when the click happens, not when the
        // listener is built.
        intent.putExtra("pl.com.bravivex.mobilenet.view.activity.BlikChangeBankAccountActivityBankAccount", activity.blikApplicationInfo.getBlikAccountNumber());
        activity.startActivity(intent);
    }

    public BlikChangeBankAccountClickListener(BlikSettingsActivity activity, long debounceIntervalMs) {
        super(debounceIntervalMs);
        this.activity = activity;
    }

}
