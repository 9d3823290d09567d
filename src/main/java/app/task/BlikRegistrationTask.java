/*
 * Performs the registration request for the profile and passes the parsed
 * PerformBlikRegistrationResponse to the registration confirmation screen. doInBackground encrypts
 * the operation code, token, PIN and JSON registration request to the bank's public key and sends
 * them through the forward call. onSuccess decrypts the reply with the keystore key and parses it.
 * Any failure in that step is replaced by a response built with success set to FALSE, so the
 * screen is also told about failures. onFinished clears the screen's pinLogic and dismisses the
 * dialog.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;

import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import errors.KeyEncryptionException;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import logging.Logger;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformBlikRegistrationResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformBlikRegistrationParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationConfirmationActivity;

public final class BlikRegistrationTask extends BaseActivityTask<Object, BlikRegistrationConfirmationActivity> {
    public BlikRegistrationTask(BlikRegistrationConfirmationActivity blikActivity) {
        super(new WeakReference<>(blikActivity), 0);
    }

    @Override // app.task.ResponseTask2
    public final ErrorResponse<ResponseInfo> doInBackground(Object... objs) {
        PerformBlikRegistrationParameters params = (PerformBlikRegistrationParameters) objs[0];
        ApiServiceFactory apiRequest = new ProfileInfoRequest();
        try {
            ProfileDTO profile = params.getExtendedProfile().getDto();
            String token = params.getExtendedProfile().getToken();
            // The registration request object is serialised with the shared gson instance and
            // added after the PIN, all inside one encrypted message.
            String request = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.PERFORM_BLIK_REGISTRATION.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PIN, params.getPin()).parameter(Parameter.PERFORM_BLIK_REGISTRATION, ApiServiceFactory.gson.toJson(params.getPerformBlikRegistrationRequest())).buildEncryptedMessage();
            return apiRequest.executeCall(apiRequest.createApiService().fetchForward(profile.getBankCode(), request));
        } catch (KeyEncryptionException | CryptoException | JsonException ex) {
            // Build failures become an OK-coded ErrorResponse with an info built from the
            // exception, so onSuccess handles them like a reply.
            ResponseInfo info = android.support.v4.media.e_2.d(ProfileInfoRequest.class, ex);
            return new ErrorResponse(info, ResultCode.OK);
        }
    }

    @Override // app.task.ResponseTask2
    public final void onSuccess(ErrorResponse<ResponseInfo> result) {
        BlikRegistrationConfirmationActivity activity = (BlikRegistrationConfirmationActivity) this.viewRef.get();
        // The reply body is RSA-decrypted with the key loaded from the keystore before JSON
        // parsing, whereas the alias tasks read their reply code directly.
        try {
            Key key = KeystoreHelper.loadKeystoreKey();
            String decryptedResponse = RsaCipherUtil.decryptRsa(result.body.getResponse(), key);
            PerformBlikRegistrationResponse response = (PerformBlikRegistrationResponse) JsonMapper.fromJson(PerformBlikRegistrationResponse.class, decryptedResponse);
            activity.handleRegistrationResponse(response);
        } catch (Exception ex) {
            Logger.error(BlikRegistrationTask.class.getName(), ex);
            activity.handleRegistrationResponse(PerformBlikRegistrationResponse.builder().success(Boolean.FALSE).build());
        } finally {
            // The progress dialog is dismissed after either the parsed response or the fallback
            // has been handled.
            activity.dismissProgressDialog();
        }
    }

    @Override // app.task.BaseActivityTask
    public final void onFinished() {
        BlikRegistrationConfirmationActivity activity = (BlikRegistrationConfirmationActivity) this.viewRef.get();
        activity.pinLogic.clear();
        activity.dismissProgressDialog();
    }
}
