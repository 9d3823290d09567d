/*
 * Sends the final BLIK phone-number alias request once the user has entered a PIN on the
 * confirmation screen. The DTO's P2P enabled flag picks the path: registration, or unregistration
 * using only the phone number. Registration sends the phone number, the one selected account,
 * acceptance of the regulations and the device UUID. Both paths encrypt the PIN from the PinLogic
 * that BlikConfirmationSetupOnClick stores on the activity, so that setup must run first. Each
 * path hands a single parameter object to a task built with the activity.
 */
package app.blik.p2p;

import android.view.View;

import app.task.BlikP2PAliasRegisterTask;
import app.task.BlikP2PAliasUnregisterTask;

import app.util.DebouncedClickListener;

import java.util.Collections;

import app.security.PinEncryptor;

import app.login.support.UuidPreferences;

import pl.com.bravivex.mobilenet.client.model.domain.blik.BlikAccountData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.PerformBlikPhoneNumberAliasRegistrationRequest;
import pl.com.bravivex.mobilenet.model.parameter.PerformBlikPhoneNumberAliasRegistrationParameters;
import pl.com.bravivex.mobilenet.model.parameter.PerformBlikPhoneNumberAliasUnregistrationParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsConfirmationActivity;

public final class BlikPhoneAliasSubmitOnClick extends DebouncedClickListener {

    public final BlikP2PSettingsConfirmationActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        BlikP2PSettingsConfirmationActivity activity = this.activity;
        // The progress dialog goes up before either request is built; this method does not hide
        // it.
        activity.showProgressDialog();
        // Example: with the switch on in settings the flag is true and the alias is registered;
        // with it off the flag is false and the alias is removed.
        if (activity.settingsDTO.getSelectedP2PEnability()) {
            // Regulation acceptance is always sent as true; this method checks no checkbox itself,
            // and the selected account must be set or getAccountNumber cannot be reached.
            PerformBlikPhoneNumberAliasRegistrationParameters registrationParameters = PerformBlikPhoneNumberAliasRegistrationParameters.builder()
                    .extendedProfile(activity.profile)
                    .performBlikAccountDataUpdateRequest(PerformBlikPhoneNumberAliasRegistrationRequest.builder()
                            .acceptedAliasRegistrationRegulation(true)
                            .blikAccountData(BlikAccountData.builder()
                                    .aliasAccountNumbersList(Collections.singletonList(activity.settingsDTO.getSelectedP2PAccount().getAccountNumber()))
                                    .phoneNumberWithPrefix(activity.settingsDTO.getPhoneNumber())
                                    .build()
                            ).uuid(UuidPreferences.getInstance(activity.getApplicationContext()).getUuid())
                            .build()
                    )
                    .pin(PinEncryptor.encrypt(activity.userProfile.getPin()))
                    .build();
            new BlikP2PAliasRegisterTask(activity).execute(new PerformBlikPhoneNumberAliasRegistrationParameters[]{registrationParameters});
            return;
        }
        // Unregistration carries only the phone number and the encrypted PIN; no account number or
        // UUID is sent.
        PerformBlikPhoneNumberAliasUnregistrationParameters unregistrationParameters = PerformBlikPhoneNumberAliasUnregistrationParameters.builder()
                .extendedProfile(activity.profile)
                .phoneNumber(activity.settingsDTO.getPhoneNumber())
                .pin(PinEncryptor.encrypt(activity.userProfile.getPin()))
                .build();
        new BlikP2PAliasUnregisterTask(activity).execute(new PerformBlikPhoneNumberAliasUnregistrationParameters[]{unregistrationParameters});
    }

    public BlikPhoneAliasSubmitOnClick(BlikP2PSettingsConfirmationActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
