/*
 * Opens the bank account picker for the BLIK account change. A debounced click starts
 * BlikSelectBankAccountsActivity for a result, with its title taken from the BLIK account label
 * string and the currently selected account passed along.
 */
package app.blik.listeners;

import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikSelectBankAccountsActivity;
import pl.psbank.psbankpl.R;

import intents.IntentBuilder;

public final class SelectBankAccountClickListener extends DebouncedClickListener {

    public final BlikChangeBankAccountActivity activity;

    public SelectBankAccountClickListener(BlikChangeBankAccountActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BlikChangeBankAccountActivity activity = this.activity;

        IntentBuilder intentBuilder = new IntentBuilder(activity, BlikSelectBankAccountsActivity.class);
        intentBuilder.prepare();
        intentBuilder.putStringRes(R.string.blik_settings_blik_account_label, "activityTitle");
        // activity.selectedAccount can still be null if nothing has been picked yet, which
        // ValidateBankAccountClickListener checks for; it is passed here as it is, under the
        // "accountChosen" key.
        intentBuilder.putExtra("accountChosen", activity.selectedAccount);
        intentBuilder.startForResult(39);
    }
}
