/*
 * Requests the operator list from the profile's bank with one encrypted forward call. The call is
 * built from the bank key, bank code and session token held in the extended profile. The message
 * carries only the GET_OPERATORS operation and the token, with no paging and no profile id. A key
 * or crypto failure is returned as an ErrorResponse instead of thrown.
 */
package api;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class OperatorRequests extends ApiServiceFactory {
    public final ErrorResponse<ResponseInfo> getOperators(BaseParameters getOperatorsParameters) {
        try {
            ProfileDTO dto = getOperatorsParameters.getExtendedProfile().getDto();
            String token = getOperatorsParameters.getExtendedProfile().getToken();
            String json = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.GET_OPERATORS.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .buildEncryptedMessage();
            // The executeCall result is returned as is, with no verifyResponse check.
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(OperatorRequests.class, e), ResultCode.OK);
        }
    }
}
