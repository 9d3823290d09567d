/*
 * Changes the profile's PIN from the repeat-new-PIN screen. doInBackground keeps the PinParameters
 * in a field and sends the profile's bank an encrypted CHANGE_PIN message carrying the token, old
 * PIN and new PIN. onSuccess acts only on an HTTP OK: it re-stores the new PIN for fingerprint
 * login when the profile uses it, opens the settings screen and shows a success message. The
 * parameters field links the two methods, so onSuccess relies on doInBackground having run first.
 */
package app.task;

import java.lang.ref.WeakReference;

import api.ApiServiceFactory;
import api.PinRequests;
import app.constants.BooleanConstants;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import logging.Logger;
import intents.IntentBuilder;
import keystore.FingerprintPinStore;
import app.crypto.CryptoException;
import app.crypto.KeyAccessException;
import app.crypto.SecureStoreException;
import errors.KeyEncryptionException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PinParameters;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.pinpad.RepeatNewPinActivity;
import pl.psbank.psbankpl.R;

public final class ChangePinTask extends ResponseTask2 {
    /**
     * Set by doInBackground from its first argument. onSuccess reads the new PIN from it.
     */
    public PinParameters parameters;

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        if (this.viewRef.get() != null) {
            RepeatNewPinActivity repeatNewPinActivity = (RepeatNewPinActivity) this.viewRef.get();
            // Any other HTTP status is not handled in this method; nothing is stored, started or
            // shown.
            if (((ResponseInfo) errorResponse.body).getHttpStatus() == ResultCode.OK) {
                String newPin = this.parameters.getNewPin();
                ProfileDTO dto = repeatNewPinActivity.profile.getDto();
                // The PIN store is touched only for profiles with fingerprint login enabled.
                if (dto.isFingerprint()) {
                    String profileId = dto.getProfileId();
                    FingerprintPinStore pinStore = new FingerprintPinStore(repeatNewPinActivity);
                    try {
                        // The old entry is removed before the new PIN is saved under the same
                        // profile id. If either step fails, the error is logged, fingerprint login
                        // is turned off and the change is still reported as successful.
                        pinStore.removePin(profileId);
                        pinStore.savePin(profileId, newPin);
                    } catch (CryptoException | SecureStoreException | KeyAccessException e) {
                        Logger.error(repeatNewPinActivity.getClass().getName(), e);
                        dto.updateFingerprint(false, repeatNewPinActivity.getApplicationContext());
                    }
                }
                IntentBuilder intentBuilder;
                // BooleanConstants.DEFAULT_VALUE picks the target: the profile settings activity
                // directly, or the navigation activity opened at its settings item.
                if (BooleanConstants.DEFAULT_VALUE) {
                    intentBuilder = new IntentBuilder(repeatNewPinActivity, ProfileSettingsActivity.class);
                    intentBuilder.prepare();
                } else {
                    intentBuilder = NavigationActivity.createIntent(repeatNewPinActivity, R.id.navigation_settings);
                }
                intentBuilder.prepare();
                intentBuilder.start();
                // The success text is shown on the current activity after the next screen has been
                // started.
                repeatNewPinActivity.showInfo(repeatNewPinActivity.getResources().getString(R.string.profile_settings_change_pin_success), false);
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Only objArr[0] is used, and it must be a PinParameters. Keeping it in the field makes
        // the new PIN available to onSuccess.
        this.parameters = ((PinParameters) objArr[0]);
        ApiServiceFactory request = new PinRequests();
        PinParameters pinParameters = this.parameters;
        try {
            ProfileDTO dto = pinParameters.getExtendedProfile().getDto();
            // The bank code from the profile picks the forward target, and the bank public key
            // encrypts the message. The current PIN is sent as PIN and the replacement as NEW_PIN.
            return request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.CHANGE_PIN.getValue()).parameter(Parameter.TOKEN, pinParameters.getExtendedProfile().getToken()).parameter(Parameter.PIN, pinParameters.getPin()).parameter(Parameter.NEW_PIN, pinParameters.getNewPin()).buildEncryptedMessage()));
        } catch (KeyEncryptionException | CryptoException e) {
            // Key or encryption failures are returned as an ErrorResponse with ResultCode.OK
            // instead of being thrown.
            return new ErrorResponse(android.support.v4.media.e_2.d(PinRequests.class, e), ResultCode.OK);
        }
    }

    public ChangePinTask(RepeatNewPinActivity repeatNewPinActivity) {
        super(new WeakReference(repeatNewPinActivity));
    }
}
