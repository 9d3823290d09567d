/*
 * Sends the final request to change the BLIK bank account once the user has entered a PIN. On a
 * debounced click it shows a progress dialog and reads the stored UUID. It then packs the account
 * number, the UUID, the profile and the encrypted PIN into one parameter object. That object goes
 * to a BlikChangeBankAccountTask built with the activity.
 */
package app.blik.listeners;

import android.view.View;

import app.task.BlikChangeBankAccountTask;

import app.util.DebouncedClickListener;

import java.util.UUID;

import app.security.PinEncryptor;

import app.login.support.UuidPreferences;

import pl.com.bravivex.mobilenet.client.model.domain.blik.BlikAccountData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.PerformBlikAccountDataUpdateRequest;
import pl.com.bravivex.mobilenet.model.parameter.BlikChangeBankAccountParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountConfirmationActivity;

public final class ConfirmAccountUpdateClickListener extends DebouncedClickListener {

    public final BlikChangeBankAccountConfirmationActivity activity;

    public ConfirmAccountUpdateClickListener(BlikChangeBankAccountConfirmationActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BlikChangeBankAccountConfirmationActivity activity = this.activity;
        activity.showProgressDialog();

        // The UUID comes from stored preferences, reached through the application context, and
        // goes into the update request next to the account number.
        UUID uuid = UuidPreferences.getInstance(activity.getApplicationContext()).getUuid();

        BlikChangeBankAccountParameters parameters = BlikChangeBankAccountParameters.builder()
            .performBlikAccountDataUpdateRequest(
                PerformBlikAccountDataUpdateRequest.builder()
                    .blikAccountData(BlikAccountData.builder()
                        .accountNumber(activity.account.getAccountNumber())
                        .build())
                    .uuid(uuid)
                    .build()
            )
            .extendedProfile(activity.profile)
            .pin(PinEncryptor.encrypt(activity.loadingDialog.getPin()))
            .build();

        new BlikChangeBankAccountTask(activity).execute(parameters);
    }
}
