/*
 * Debounced click handler that sends the P2PR request from the confirmation screen. It builds the
 * request from the activity's confirmation data and the UUID stored after validation, and wraps it
 * with the activity's profile. It then shows the progress dialog and runs a ResponseTask for the
 * activity.
 */
package app.ui.blik;

import android.view.View;

import java.util.UUID;

import app.login.support.UuidPreferences;
import app.task.ResponseTask;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileCreateP2PRTransactionRequest;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.NewP2PRTransactionData;
import pl.com.bravivex.mobilenet.model.parameter.CreateP2PRTransactionParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikCreateP2PRConfirmationActivity;

public final class SubmitP2PRClickListener extends DebouncedClickListener {

    public final BlikCreateP2PRConfirmationActivity activity;

    public SubmitP2PRClickListener(BlikCreateP2PRConfirmationActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // handleValidationResponse in CreateP2PRFragment saved this UUID in UuidPreferences before
        // opening this screen, so the request reuses the UUID the validation returned.
        UUID uuid = UuidPreferences.getInstance(activity.getApplicationContext()).getUuid();

        // From the requester account only the account number is taken; phone, name, description,
        // amount and currency are copied as they are from the confirmation DTO.
        MobileCreateP2PRTransactionRequest mobileCreateP2PRTransactionRequest = MobileCreateP2PRTransactionRequest.builder()
                        .uuid(uuid)
                        .newP2PRTransactionData(
                                NewP2PRTransactionData.builder()
                                        .requesterAccountNumber(activity.confirmation.getRequesterAccount().getAccountNumber())
                                        .payerPhoneNumber(activity.confirmation.getPayerPhoneNumber())
                                        .payerName(activity.confirmation.getPayerName())
                                        .description(activity.confirmation.getDescription())
                                        .amount(activity.confirmation.getAmount())
                                        .currency(activity.confirmation.getCurrency())
                                        .build()
                                )
                        .build();

        CreateP2PRTransactionParameters createP2PRTransactionParameters =
                CreateP2PRTransactionParameters.builder()
                                               .request(mobileCreateP2PRTransactionRequest)
                                               .extendedProfile(activity.profile)
                                               .build();

        // The dialog is shown before the task starts, so it is up for the whole request.
        activity.showProgressDialog();

        new ResponseTask(activity).execute(createP2PRTransactionParameters);
    }
}
