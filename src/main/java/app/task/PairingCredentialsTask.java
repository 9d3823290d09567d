/*
 * Checks pairing credentials with the bank during the pairing wizard and moves the wizard on or
 * back depending on the reply. doInBackground reads the bank code, login, system, password and
 * personal pairing data from AppPreferences. It sends them in a CHECK_CREDENTIALS message
 * encrypted with the public key also stored there. onSuccess turns the reply into a
 * ResponseResult: CREDENTIALS_OK opens the PIN entry screen, the listed failure results restart
 * the wizard, and isBankCodeUnconfirmed is checked in both methods.
 */
package app.task;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import api.ApiServiceFactory;
import api.PairProfileRequest;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.transition.TransitionType;
import app.util.AppPreferences;
import parsing.MissingParameterException;
import errors.KeyEncryptionException;
import app.crypto.CryptoException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingEnterPinActivity;
import app.presenter.PairingWizardActivity;

public final class PairingCredentialsTask extends ResponseTask2 {
    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        // Once the activity has been collected, the reply is ignored.
        if (this.viewRef.get() == null) {
            return;
        }
        PairingWizardActivity pairingWizardActivity = (PairingWizardActivity) this.viewRef.get();
        ResponseResult responseResult;
        try {
            // ResponseResult.of throws MissingParameterException when it cannot map the text,
            // which leads into the length check below.
            responseResult = ResponseResult.of(((ResponseInfo) errorResponse.body).getResponse());
        } catch (MissingParameterException e) {
            String response = ((ResponseInfo) errorResponse.body).getResponse();
            // a 32-character response is stored instead of being read as a result code
            if (response.length() != 32) {
                // Any other response that is not a result code restarts the wizard.
                pairingWizardActivity.restartPairing();
                return;
            }
            // The response is written to preference slot 18 using the context from viewRef, then
            // handled as a successful check.
            AppPreferences.writePreference(18, response, (Context) this.viewRef.get());
            responseResult = ResponseResult.CREDENTIALS_OK;
        }
        // This check runs after parsing, so a true isBankCodeUnconfirmed restarts the wizard whatever
        // the result was, even after a response was stored.
        if (pairingWizardActivity.isBankCodeUnconfirmed()) {
            pairingWizardActivity.restartPairing();
            return;
        }
        // Only CREDENTIALS_OK moves forward. For example, INITIAL_CODE_EXPIRED restarts pairing,
        // while a result not listed falls to default and leaves the screen unchanged, progress
        // indicator included.
        switch (responseResult) {
            case CREDENTIALS_OK: {
                // The progress indicator is hidden only on this path.
                pairingWizardActivity.hideProgress();
                Intent intent = new Intent(pairingWizardActivity, PairingEnterPinActivity.class);
                intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
                pairingWizardActivity.startActivity(intent);
                break;
            }
            case INITIAL_CODE_NOT_FOUND:
            case INITIAL_CODE_EXPIRED:
            case INCORRECT_LOGIN_OR_INITIAL_CODE:
            case DEVICE_ALREADY_PAIRED:
            case INCORRECT_CREDENTIALS:
                pairingWizardActivity.restartPairing();
                break;
            default:
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        PairingWizardActivity pairingWizardActivity;
        // If the activity is gone or isBankCodeUnconfirmed is true, no request is sent. The
        // INCORRECT_LOGIN_OR_INITIAL_CODE reply built below then restarts the wizard if it is
        // still present.
        if (this.viewRef.get() != null) {
            pairingWizardActivity = (PairingWizardActivity) this.viewRef.get();
            if (!pairingWizardActivity.isBankCodeUnconfirmed()) {
                // Preferences are read by numeric slot. Slot 2 supplies the bank code used as
                // forward target, and slots 7, 6, 9 and 8 become LOGIN, SYSTEM, PASSWORD and
                // PERSONAL_PAIRING_DATA.
                String readPreference = AppPreferences.readPreference(2, pairingWizardActivity);
                String readPreference2 = AppPreferences.readPreference(7, pairingWizardActivity);
                String readPreference3 = AppPreferences.readPreference(6, pairingWizardActivity);
                String readPreference4 = AppPreferences.readPreference(9, pairingWizardActivity);
                String readPreference5 = AppPreferences.readPreference(8, pairingWizardActivity);
                ApiServiceFactory pairProfileRequest = new PairProfileRequest();
                try {
                    // The public key comes from preference slot 1, so the message is encrypted
                    // with whichever key the wizard stored there.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(AppPreferences.readPreference(1, pairingWizardActivity))).parameter(Parameter.OPERATION, Operation.CHECK_CREDENTIALS.getValue()).parameter(Parameter.LOGIN, readPreference2).parameter(Parameter.SYSTEM, readPreference3).parameter(Parameter.PASSWORD, readPreference4).parameter(Parameter.PERSONAL_PAIRING_DATA, readPreference5).buildEncryptedMessage();
                    return pairProfileRequest.executeCall(pairProfileRequest.createApiService().fetchForward(readPreference, message));
                } catch (KeyEncryptionException | CryptoException e) {
                    // Key or encryption failures are returned as an ErrorResponse with
                    // ResultCode.OK instead of being thrown.
                    return new ErrorResponse(android.support.v4.media.e_2.d(PairProfileRequest.class, e), ResultCode.OK);
                }
            }
        }
        // This reply is built locally with ResultCode.OK, so onSuccess handles it the same way as
        // a server answer.
        return new ErrorResponse(ResponseInfo.response(ResponseResult.INCORRECT_LOGIN_OR_INITIAL_CODE), ResultCode.OK);
    }

    public PairingCredentialsTask(PairingWizardActivity pairingWizardActivity) {
        super(new WeakReference(pairingWizardActivity));
    }
}
