/*
 * Asks the profile's bank for the regulations to approve, identifying the profile by PROFILE_ID
 * rather than by a session token. The message is encrypted with the bank public key from the
 * profile DTO and forwarded to that DTO's bank code. The executeCall result is returned without a
 * status check, and a key or crypto failure comes back as an ErrorResponse.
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

public final class RegulationRequests extends ApiServiceFactory {
    public final ErrorResponse<ResponseInfo> getRegulationsToApprove(BaseParameters baseParameters) {
        String json;
        try {
            ProfileDTO dto = baseParameters.getExtendedProfile().getDto();
            json = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.GET_REGULATIONS_TO_APPROVE.getValue())
                    .parameter(Parameter.PROFILE_ID, dto.getProfileId())
                    .buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(RegulationRequests.class, e), ResultCode.OK);
        }
    }
}
