/*
 * Loads the P2PR blocked requesters for BlikP2PRSettingsActivity and passes the parsed result back
 * to it. doInBackground builds an RSA-encrypted GET_P2PR_BLOCKED_REQUESTERS message that carries
 * the token and the gson-serialized page info, then sends it via fetchForward. onSuccess decrypts
 * the body with the keystore private key, maps it to GetP2PRBlockedRequestersResponse and hands it
 * to the activity. The activity is reached only through viewRef, so a cleared reference turns
 * onSuccess into a no-op.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;

import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import logging.Logger;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import json.JsonException;
import app.json.JsonMapper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRBlockedRequestersResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetP2PRBlockedRequestersParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;

public final class GetBlockedRequestersTask extends BaseActivityTask<Object, BlikP2PRSettingsActivity> {

    @Override
    public final void onSuccess(ErrorResponse<ResponseInfo> errorResponse) {
        // Returns without any action when the weakly held activity has been cleared.
        if ((((BlikP2PRSettingsActivity) this.viewRef.get()) == null)) {
            return;
        }

        BlikP2PRSettingsActivity activity =  (BlikP2PRSettingsActivity) this.viewRef.get();
        try   {
                  Key privateKey = KeystoreHelper.loadKeystoreKey();
                  String request = errorResponse.body.getResponse();
                  String decrypted = RsaCipherUtil.decryptRsa(request, privateKey);
                  GetP2PRBlockedRequestersResponse blockedRequestersResponse = (GetP2PRBlockedRequestersResponse) JsonMapper.fromJson(GetP2PRBlockedRequestersResponse.class, decrypted);
                  activity.onBlockedRequestersLoaded(blockedRequestersResponse);
                  // The loading state is cleared here only after onBlockedRequestersLoaded returns
                  // normally. If that call throws, the catch below handles it the same way as a
                  // decryption failure.
                  activity.onLoadingChanged(false);
              }

        catch (Exception v2) {
            Logger.error(GetBlockedRequestersTask.class.getName(), v2);
            // Any exception ends up here, not only crypto or JSON ones. The inherited stopLoading
            // is called instead of the activity's onLoadingChanged.
            this.stopLoading();
        }
        return;
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] arrParams) {
            // Only the first element is read. It must be a GetP2PRBlockedRequestersParameters, or
            // the cast throws ClassCastException.
            GetP2PRBlockedRequestersParameters parameters = ((GetP2PRBlockedRequestersParameters) arrParams[0]);
            ApiServiceFactory request = new ProfileInfoRequest();

        try {
            ProfileDTO profile2 =  parameters.getExtendedProfile().getDto();
            String token =  parameters.getExtendedProfile().getToken();
            // The bank public key from the profile encrypts the whole message, which carries the
            // operation, the token and the page info serialized with the shared gson instance.
            String encryptedMessage2 = (MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile2.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_P2PR_BLOCKED_REQUESTERS.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(parameters.getPageInfo())).buildEncryptedMessage());
            return request.executeCall(request.createApiService().fetchForward(profile2.getBankCode(), encryptedMessage2));
        }
          catch (KeyEncryptionException | CryptoException | JsonException invalidParameterException) {
            // Key, crypto and JSON failures are returned as an ErrorResponse with ResultCode.OK
            // rather than thrown.
            ResponseInfo eResponse = android.support.v4.media.e_2.d(ProfileInfoRequest.class, invalidParameterException);
            return new ErrorResponse(eResponse, ResultCode.OK);
        }
    }

    public GetBlockedRequestersTask(BlikP2PRSettingsActivity theTarget) {
        super(new WeakReference<>(theTarget), 1);
    }

}
