/*
 * Sends two token-authenticated queries that differ only in the operation they name: BLIK
 * application info and user info. Each reads the bank public key, bank code and token from the
 * stored profile, encrypts the operation and token, and runs the call through fetchForward and
 * executeCall.
 */
package api;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;

import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class ProfileInfoRequest extends ApiServiceFactory {

    /**
     * Requests BLIK application info; the encrypted message holds just the operation and the
     * session token.
     */
    public final ErrorResponse<ResponseInfo> getBlikApplicationInfo(final BaseParameters parameters) {
        try {
            final ProfileDTO dto = parameters.getExtendedProfile().getDto();
            final String token = parameters.getExtendedProfile().getToken();
            final String encryptedMessage = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.GET_BLIK_APPLICATION_INFO.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), encryptedMessage));
        } catch (KeyEncryptionException | CryptoException e) {
            // A KeyEncryptionException or CryptoException becomes an ErrorResponse with
            // ResultCode.OK, which the caller receives as a normal return value.
            return new ErrorResponse<>(android.support.v4.media.e_2.d(ProfileInfoRequest.class, e), ResultCode.OK);
        }
    }

    /**
     * Same flow as getBlikApplicationInfo with only the operation constant changed to
     * GET_USER_INFO.
     */
    public final ErrorResponse<ResponseInfo> getUserInfo(final BaseParameters parameters) {
        try {
            final ProfileDTO dto = parameters.getExtendedProfile().getDto();
            final String token = parameters.getExtendedProfile().getToken();
            final String encryptedMessage = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.GET_USER_INFO.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), encryptedMessage));
        } catch (KeyEncryptionException | CryptoException e) {
            // Handled like the BLIK branch: the failure is wrapped with ResultCode.OK.
            return new ErrorResponse<>(android.support.v4.media.e_2.d(ProfileInfoRequest.class, e), ResultCode.OK);
        }
    }
}
