/*
 * Sends authorization queries to a bank as encrypted forward requests. The history and
 * single-authorization requests pass the executeCall result through verifyResponse, so a rejected
 * reply reaches the caller as ApiException or ProfileNotFoundException. getAuthorizations returns
 * its raw response. Each request catches key and crypto failures, but two of them return an
 * ErrorResponse while getAuthorization logs the failure and returns null.
 */
package api;

import logging.Logger;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.AuthDescriptionParameters;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import app.exception.ApiException;
import app.crypto.CryptoException;
import app.exception.ProfileNotFoundException;
import errors.KeyEncryptionException;

public final class AuthorizationRequests extends ApiServiceFactory {
    /**
     * Turns a failed response into an exception. BAD_REQUEST or NOT_FOUND on the outer status, or a
     * response with no body (any other failed outer status), throws ApiException carrying that
     * status. Otherwise the body is read next.
     */
    public static void verifyResponse(ErrorResponse<ResponseInfo> response, String profileId)
            throws ApiException, ProfileNotFoundException {
        if (ResultCode.BAD_REQUEST.equals(response.status) || ResultCode.NOT_FOUND.equals(response.status) || response.body == null) {
            throw new ApiException(response.status);
        } else {
            ResponseInfo body = response.body;
            ResultCode responseCode = body.getHttpStatus();
            // The profile check runs before the inner status check, so a PROFILE_NOT_FOUND reply
            // raises ProfileNotFoundException whatever its inner httpStatus is. The enum
            // constant's name is matched against the body's response string.
            if (ResponseResult.PROFILE_NOT_FOUND.name().equals(body.getResponse())) {
                throw new ProfileNotFoundException(profileId);
            } else if (!ResultCode.OK.equals(responseCode)) {
                // Any non-OK inner status is reported as NOT_FOUND, so the actual inner code is
                // not carried in the exception.
                throw new ApiException(ResultCode.NOT_FOUND);
            }
        }
    }

    /**
     * Identifies the profile by PROFILE_ID rather than by token and skips verifyResponse, so a
     * failed reply comes back as a response, not an exception.
     */
    public final ErrorResponse<ResponseInfo> getAuthorizations(BaseParameters baseParameters) {
        String json;
        try {
            ProfileDTO dto = baseParameters.getExtendedProfile().getDto();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_AUTHORIZATIONS.getValue()).parameter(Parameter.PROFILE_ID, dto.getProfileId()).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AuthorizationRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * The offset is sent as its decimal string, so 20 becomes "20". The catch below does not take
     * ApiException or ProfileNotFoundException, so those propagate as declared.
     */
    public final ErrorResponse<ResponseInfo> getAuthorizationsHistory(BaseParameters baseParameters, int offset) throws ApiException, ProfileNotFoundException {
        String json;
        try {
            ProfileDTO dto = baseParameters.getExtendedProfile().getDto();
            String token = baseParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_AUTHORIZATIONS_HISTORY.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.OFFSET, String.valueOf(offset)).buildEncryptedMessage();
            ErrorResponse<ResponseInfo> queryResult = executeCall(createApiService().fetchForward(dto.getBankCode(), json));
            // Validation sits between the call and the return, so any value returned has passed
            // verifyResponse. The profile id is used only to build ProfileNotFoundException.
            verifyResponse(queryResult, dto.getProfileId());
            return queryResult;
        } catch (KeyEncryptionException | CryptoException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AuthorizationRequests.class, e), ResultCode.OK);
        }
    }

    public final ErrorResponse<ResponseInfo> getAuthorization(AuthDescriptionParameters baseParameters) throws ApiException, ProfileNotFoundException {
        String json;
        try {
            ProfileDTO dto = baseParameters.getExtendedProfile().getDto();
            String token = baseParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_AUTHORIZATION.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.AUTH_ID, baseParameters.getAuthId()).buildEncryptedMessage();
            ErrorResponse<ResponseInfo> queryResult = executeCall(createApiService().fetchForward(dto.getBankCode(), json));
            verifyResponse(queryResult, dto.getProfileId());
            return queryResult;
        } catch (KeyEncryptionException | CryptoException e) {
            // Unlike the other requests here, this one logs the failure under this class's name
            // and returns null. Callers must check for null as well as handle the declared
            // exceptions.
            Logger.error(AuthorizationRequests.class.getName(), e);
            return null;
        }
    }
}
