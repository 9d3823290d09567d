/*
 * Pairs a device profile with a bank. Unlike the token-based requests, it takes the bank code and
 * bank public key as arguments instead of reading them from a stored profile, and sends no session
 * token; every credential and device detail goes into one encrypted message.
 */
package api;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;

import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class PairProfileRequest extends ApiServiceFactory {

    public final ErrorResponse<ResponseInfo> pairProfile(final String bankCode, final String bankPublicKey, final String publicKey, final String deviceName,
                                                    final String login, final String system, final String password, final String localProfileId,
                                                    final String profileId, final String fcmToken, final String pin) {
        try {
            // Eleven parameters are encrypted together with bankPublicKey: the operation, nine of
            // the caller's arguments and the fixed platform value "ANDROID"; bankCode only selects
            // where fetchForward sends them.
            final String encryptedMessage = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(bankPublicKey))
                    .parameter(Parameter.OPERATION, Operation.PAIR_PROFILE.getValue())
                    .parameter(Parameter.PUBLIC_KEY, publicKey)
                    .parameter(Parameter.DEVICE_NAME, deviceName)
                    .parameter(Parameter.LOGIN, login)
                    .parameter(Parameter.SYSTEM, system)
                    .parameter(Parameter.PASSWORD, password)
                    .parameter(Parameter.LOCAL_PROFILE_ID, localProfileId)
                    .parameter(Parameter.PROFILE_ID, profileId)
                    .parameter(Parameter.FCM_TOKEN, fcmToken)
                    .parameter(Parameter.PLATFORM, "ANDROID")
                    .parameter(Parameter.PIN, pin)
                    .buildEncryptedMessage();

            return executeCall(createApiService().fetchForward(bankCode, encryptedMessage));
        } catch (KeyEncryptionException | CryptoException e) {
            // Encryption failures are returned as an ErrorResponse with ResultCode.OK instead of
            // propagating to the caller.
            return new ErrorResponse<>(android.support.v4.media.e_2.d(PairProfileRequest.class, e), ResultCode.OK);
        }
    }
}
