/*
 * Handles the save button on the BLIK P2P settings screen. When the P2P switch is off it goes
 * straight to the confirmation activity with the settings DTO. When it is on, it first asks the
 * backend to validate the phone number together with the selected account. It shows the loading
 * state while an ApiResponseTask hosted by the activity runs the request.
 */
package app.blik.p2p;

import android.view.View;

import app.task.ApiResponseTask;

import app.util.DebouncedClickListener;

import java.util.Collections;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.blik.BlikAccountData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.ValidateBlikAccountDataRequest;
import pl.com.bravivex.mobilenet.model.dto.BlikP2PSettingsDTO;
import pl.com.bravivex.mobilenet.model.parameter.ValidateBlikPhoneNumberAliasRegistrationParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsConfirmationActivity;

public final class BlikP2PSettingsSaveOnClick extends DebouncedClickListener {

    public final BlikP2PSettingsActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        BlikP2PSettingsActivity activity = this.activity;
        // Turning P2P off needs no server check of alias data, so only the DTO is passed on and
        // the method returns.
        if (!activity.binding.p2pSwitch.isChecked()) {
            BlikP2PSettingsDTO blikP2PSettingsDTO = activity.settingsDTO;
            IntentBuilder intentBuilder = new IntentBuilder(activity, BlikP2PSettingsConfirmationActivity.class);
            intentBuilder.prepare();
            intentBuilder.putExtra("blikP2PSettingsDTO", blikP2PSettingsDTO);
            intentBuilder.start();
            return;
        }
        // Requires a selected account: with the switch on, getSelectedP2PAccount must return a
        // value here. The alias list always holds exactly one account number, that of the selected
        // account.
        ValidateBlikAccountDataRequest request = ValidateBlikAccountDataRequest.builder()
                .blikAccountData(BlikAccountData.builder()
                        .phoneNumberWithPrefix(activity.settingsDTO.getPhoneNumber())
                        .aliasAccountNumbersList(Collections.singletonList(activity.settingsDTO.getSelectedP2PAccount().getAccountNumber()))
                        .build()
                ).build();

        // The loading state is raised before the request is sent, so the screen shows progress for
        // the whole call.
        activity.onLoadingChanged(true);
        // The task receives a one-element array that carries both the request and the user's
        // extended profile.
        new ApiResponseTask(activity).execute(new ValidateBlikPhoneNumberAliasRegistrationParameters[]{ValidateBlikPhoneNumberAliasRegistrationParameters.builder()
                .validateBlikAccountDataRequest(request).extendedProfile(activity.profile).build()});
    }

    public BlikP2PSettingsSaveOnClick(BlikP2PSettingsActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
