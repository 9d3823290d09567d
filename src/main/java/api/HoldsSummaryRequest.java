/*
 * Asks the bank for the holds summary of one account and card. The operation, session token,
 * account number and card number travel in one message encrypted with the bank public key from the
 * stored profile, sent through fetchForward under the profile's bank code, and executeCall
 * produces the returned response.
 */
package api;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetHoldsSummaryParameters;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;

import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class HoldsSummaryRequest extends ApiServiceFactory {

    public final ErrorResponse<ResponseInfo> getHoldsSummary(final GetHoldsSummaryParameters parameters) {
        try {
            final ProfileDTO dto = parameters.getExtendedProfile().getDto();
            final String token = parameters.getExtendedProfile().getToken();
            final String encryptedMessage = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.GET_HOLDS_SUMMARY.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.ACCOUNT_NUMBER, parameters.getAccountNumber())
                    .parameter(Parameter.CARD_NUMBER, parameters.getCardNumber())
                    .buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), encryptedMessage));
        } catch (KeyEncryptionException | CryptoException e) {
            // Key or encryption failures are not thrown; they come back as an ErrorResponse built
            // from this class and the exception, with ResultCode.OK.
            return new ErrorResponse<>(android.support.v4.media.e_2.d(HoldsSummaryRequest.class, e), ResultCode.OK);
        }
    }
}
