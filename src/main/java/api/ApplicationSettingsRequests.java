/*
 * Fetches application settings for one profile with a single encrypted forward request. It needs
 * no extended profile and no token: the bank public key, the bank code and the profile id all come
 * straight from the parameter object.
 */
package api;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.parameter.GetApplicationSettingsParameters;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class ApplicationSettingsRequests extends ApiServiceFactory {
    public final ErrorResponse<ResponseInfo> getApplicationSettings(GetApplicationSettingsParameters getApplicationSettingsParameters) {
        String json;
        try {
            // The message carries operation GET_APPLICATION_SETTINGS and PROFILE_ID and nothing
            // else.
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(getApplicationSettingsParameters.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_APPLICATION_SETTINGS.getValue()).parameter(Parameter.PROFILE_ID, getApplicationSettingsParameters.getProfileId()).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(getApplicationSettingsParameters.getBankCode(), json));
        } catch (CryptoException | KeyEncryptionException e) {
            // A crypto or key failure comes back as an ErrorResponse instead of an exception.
            return new ErrorResponse<>(android.support.v4.media.e_2.d(ApplicationSettingsRequests.class, e), ResultCode.OK);
        }
    }
}
