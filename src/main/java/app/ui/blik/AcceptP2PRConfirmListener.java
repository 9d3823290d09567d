/*
 * Sends the final accept action for an incoming P2PR request once the user confirms with a PIN. On
 * a debounced tap it shows a progress dialog and builds an ACCEPT / INCOMING user-action request.
 * That request takes the transaction id, payer account number and description from the activity's
 * confirmation DTO, plus the device UUID from UuidPreferences. It is wrapped with the profile and
 * the encrypted PIN from the activity's helper and run through an ActionTask. activity.helper must
 * already be set when a tap arrives, and PinPadSetupClickListener assigns it before installing
 * this listener.
 */
package app.ui.blik;

import android.view.View;

import app.security.PinEncryptor;

import java.util.UUID;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileP2PRUserActionRequest;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionType;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRUserActionType;
import pl.com.bravivex.mobilenet.model.dto.P2PRAcceptConfirmationDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PRUserActionParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRConfirmationActivity;

import app.login.support.UuidPreferences;

import app.task.ActionTask;

import app.util.DebouncedClickListener;

public final class AcceptP2PRConfirmListener extends DebouncedClickListener {

    public final BlikAcceptP2PRConfirmationActivity activity;

    public AcceptP2PRConfirmListener(final BlikAcceptP2PRConfirmationActivity activity,
                                     final long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        final BlikAcceptP2PRConfirmationActivity activity = this.activity;
        activity.showProgressDialog();
        final P2PRAcceptConfirmationDTO confirmationDto = activity.confirmation;
        // The UUID is read from preferences on every tap rather than held in the listener.
        final UUID uuid = UuidPreferences.getInstance(activity.getApplicationContext()).getUuid();
        final MobileP2PRUserActionRequest request = MobileP2PRUserActionRequest.builder()
                .userActionType(P2PRUserActionType.ACCEPT)
                .transactionType(P2PRTransactionType.INCOMING)
                .p2prId(confirmationDto.getP2prTransactionId())
                .payerAccountNumber(confirmationDto.getPayerAccount().getAccountNumber())
                .description(confirmationDto.getDescription())
                .uuid(uuid)
                .build();
        final PerformP2PRUserActionParameters params = PerformP2PRUserActionParameters.builder()
                .extendedProfile(activity.profile)
                .request(request)
                .pin(PinEncryptor.encrypt(activity.helper.getPin()))
                .build();
        new ActionTask(activity).execute(params);
    }

}
