/*
 * Opens BlikSelectBankAccountsActivity for a result and passes it the registration title and the
 * currently selected account.
 */
package app.blik.ui2;

import android.view.View;

import intents.IntentBuilder;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikSelectBankAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.psbank.psbankpl.R;

public final class BlikSelectAccountClickListener extends DebouncedClickListener
{
    public final BlikRegistrationActivity activity;

    public BlikSelectAccountClickListener(final BlikRegistrationActivity activity, final long debounceTime)
    {
        super(debounceTime);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        final AccountBaseInfo selectedAccount = activity.selectedAccount;
        final IntentBuilder intentBuilder = new IntentBuilder(activity, BlikSelectBankAccountsActivity.class);
        intentBuilder.prepare();
        intentBuilder.putStringRes(R.string.blik_registration_activity_title, "activityTitle");
        // The selected account is passed under the key accountChosen as it is, null included.
        intentBuilder.putExtra("accountChosen", selectedAccount);
        // The result comes back tagged with request code 38, and the result handling has to
        // compare against that same number.
        intentBuilder.startForResult(38);
    }
}
