/*
 * Sends a phone-number alias registration for the user's profile and reports the outcome to the
 * settings confirmation screen. doInBackground encrypts the operation code, session token, PIN and
 * the JSON-serialised registration request to the bank's public key, then posts it through the
 * forward call with the bank code. onSuccess reads the reply code and passes the general result
 * mapping on only when that code is BLIK_ALIAS_REGISTERED. onFinished clears the screen's
 * userProfile and dismisses its progress dialog.
 */
package app.task;

import java.lang.ref.WeakReference;

import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import errors.KeyEncryptionException;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import logging.Logger;
import app.security.RsaCipherUtil;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformBlikPhoneNumberAliasRegistrationParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsConfirmationActivity;

public final class BlikP2PAliasRegisterTask extends BaseActivityTask<Object, BlikP2PSettingsConfirmationActivity> {
    public BlikP2PAliasRegisterTask(BlikP2PSettingsConfirmationActivity blikActivity) {
        super(new WeakReference<>(blikActivity), 0);
    }

    @Override // app.task.ResponseTask2
    public final ErrorResponse<ResponseInfo> doInBackground(Object... objs) {
        PerformBlikPhoneNumberAliasRegistrationParameters params = (PerformBlikPhoneNumberAliasRegistrationParameters) objs[0];
        ApiServiceFactory apiRequest = new ProfileInfoRequest();
        try {
            ProfileDTO profile = params.getExtendedProfile().getDto();
            String token = params.getExtendedProfile().getToken();
            // The PIN is sent only inside the encrypted message; the registration request object
            // is serialised with the shared gson instance before it is added.
            String request = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.PERFORM_BLIK_PHONE_NUMBER_ALIAS_REGISTRATION.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PIN, params.getPin()).parameter(Parameter.PERFORM_BLIK_PHONE_NUMBER_ALIAS_REGISTRATION, ApiServiceFactory.gson.toJson(params.getPerformBlikAccountDataUpdateRequest())).buildEncryptedMessage();
            return apiRequest.executeCall(apiRequest.createApiService().fetchForward(profile.getBankCode(), request));
        } catch (KeyEncryptionException | CryptoException | JsonException ex) {
            // A failure while building the message becomes an OK-coded ErrorResponse carrying an
            // info built from the exception, so it reaches onSuccess like a server reply.
            ResponseInfo info = android.support.v4.media.e_2.d(ProfileInfoRequest.class, ex);
            return new ErrorResponse(info, ResultCode.OK);
        }
    }

    @Override // app.task.ResponseTask2
    public final void onSuccess(ErrorResponse<ResponseInfo> result) {
        if (this.viewRef.get() == null) {
            return;
        }
        BlikP2PSettingsConfirmationActivity blikActivity = (BlikP2PSettingsConfirmationActivity) this.viewRef.get();
        // The general mapping is computed before the try block but shown only on success; every
        // other reply code, and any exception while reading the body, is shown as BLIKNET_ERROR.
        ResponseResult responseResult = ResponseTask2.toResponseResult(result);
        try {
            ResponseResult responseCode = ResponseResult.of(result.body.getResponse());
            if (responseCode == ResponseResult.BLIK_ALIAS_REGISTERED) {
                blikActivity.showResult(responseResult);
            } else {
                blikActivity.showResult(ResponseResult.BLIKNET_ERROR);
            }
        } catch (Exception ex) {
            Logger.error(BlikP2PAliasRegisterTask.class.getName(), ex);
            blikActivity.showResult(ResponseResult.BLIKNET_ERROR);
        } finally {
            // The dialog is dismissed whether a result was shown or an exception was caught.
            blikActivity.dismissProgressDialog();
        }
    }

    @Override // app.task.BaseActivityTask
    public final void onFinished() {
        BlikP2PSettingsConfirmationActivity activity = (BlikP2PSettingsConfirmationActivity) this.viewRef.get();
        activity.userProfile.clear();
        activity.dismissProgressDialog();
    }
}
