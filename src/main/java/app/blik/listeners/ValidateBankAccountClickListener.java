/*
 * Asks the server to check the BLIK account chosen on the change-account screen. When an account
 * is selected, a debounced click shows a progress dialog. It then runs a ServerRequestTask with a
 * validation request built from that account's number and the user's profile.
 */
package app.blik.listeners;

import android.view.View;

import app.task.ServerRequestTask;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.blik.BlikAccountData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.ValidateBlikAccountDataRequest;
import pl.com.bravivex.mobilenet.model.parameter.BlikChangeBankAccountParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountActivity;

public final class ValidateBankAccountClickListener extends DebouncedClickListener {

    public final BlikChangeBankAccountActivity activity;

    public ValidateBankAccountClickListener(BlikChangeBankAccountActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BlikChangeBankAccountActivity activity = this.activity;

        AccountBaseInfo accountBaseInfo = activity.selectedAccount;
        // With no account selected, the click does nothing: no dialog is shown and no request is
        // sent.
        if (accountBaseInfo != null) {
            activity.showProgressDialog();

            // Unlike the update request in ConfirmAccountUpdateClickListener, the validation
            // request carries no UUID or PIN, only the account number and the profile.
            new ServerRequestTask(activity).execute(BlikChangeBankAccountParameters.builder()
                .validateBlikAccountDataRequest(
                    ValidateBlikAccountDataRequest.builder()
                        .blikAccountData(BlikAccountData.builder().accountNumber(activity.selectedAccount.getAccountNumber()).build())
                        .build())
                .extendedProfile(activity.profile)
                .build());
        }
    }
}
