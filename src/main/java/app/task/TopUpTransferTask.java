/*
 * Submits a phone top-up transfer confirmed by PIN and then opens the result screen from the
 * confirmation activity. doInBackground encrypts the operation, token, PIN and serialised top-up
 * request with the bank's public key, then forwards the message under the bank code. onSuccess
 * decodes the reply and chooses PHONE_TOP_UP_SUCCESS or PHONE_TOP_UP_FAILURE from its success
 * flag. onFinished clears the activity's error handler before dismissing the progress dialog.
 */
package app.task;

import java.lang.ref.WeakReference;

import api.ApiServiceFactory;
import api.TransferRequests;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import errors.KeyEncryptionException;
import logging.Logger;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.transition.TransferResult;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformTopUpTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformTopUpTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpConfirmationActivity;

public final class TopUpTransferTask extends BaseActivityTask<Object, TransferTopUpConfirmationActivity> {
    public TopUpTransferTask(TransferTopUpConfirmationActivity activity) {
        super(new WeakReference<>(activity), 0);
    }

    @Override
    public final void onFinished() {
        TransferTopUpConfirmationActivity activity = (TransferTopUpConfirmationActivity) this.viewRef.get();
        activity.errorHandler.clear();
        activity.dismissProgressDialog();
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
        PerformTopUpTransferParameters performTopUpTransferParameters = (PerformTopUpTransferParameters) params[0];
        ApiServiceFactory request = new TransferRequests();
        try {
            ProfileDTO dto = performTopUpTransferParameters.getExtendedProfile().getDto();
            String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.PERFORM_TOP_UP_TRANSFER.getValue()).parameter(Parameter.TOKEN, performTopUpTransferParameters.getExtendedProfile().getToken()).parameter(Parameter.PIN, performTopUpTransferParameters.getPin()).parameter(Parameter.PERFORM_TOP_UP, ApiServiceFactory.gson.toJson(performTopUpTransferParameters.getPerformTopUpTransferRequest())).buildEncryptedMessage();
            return request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // Failures in key parsing, encryption or serialisation come back as an ErrorResponse
            // built from the exception.
            return new ErrorResponse(android.support.v4.media.e_2.d(TransferRequests.class, e), ResultCode.OK);
        }
    }

    @Override
    public final void onSuccess(ErrorResponse<ResponseInfo> errorResponse) {
        // The failure result is set once here and used in two places: when the reply reports no
        // success, and on the fallback path.
        TransferResult transferResult = TransferResult.PHONE_TOP_UP_FAILURE;
        TransferTopUpConfirmationActivity activity = (TransferTopUpConfirmationActivity) this.viewRef.get();
        try {
            PerformTopUpTransferResponse performTopUpTransferResponse = (PerformTopUpTransferResponse) JsonMapper.fromJson(PerformTopUpTransferResponse.class, RsaCipherUtil.decryptRsa(errorResponse.body.getResponse(), KeystoreHelper.loadKeystoreKey()));
            // The reply is RSA-decrypted with the keystore key and parsed as JSON. A true success
            // flag picks the success screen and false picks the failure screen. A null flag throws
            // on booleanValue() and falls through to the catch.
            OperationResultActivity.createResultIntent(activity, performTopUpTransferResponse.getSuccess().booleanValue() ? TransferResult.PHONE_TOP_UP_SUCCESS : transferResult, activity.shouldReturnToNavigation()).start();
        } catch (Exception e) {
            Logger.error(TopUpTransferTask.class.getName(), e);
            // The fallback is built with success false, so after the error is logged the failure
            // screen opens.
            PerformTopUpTransferResponse fallbackResponse = PerformTopUpTransferResponse.builder().success(false).build();
            OperationResultActivity.createResultIntent(activity, fallbackResponse.getSuccess().booleanValue() ? TransferResult.PHONE_TOP_UP_SUCCESS : transferResult, activity.shouldReturnToNavigation()).start();
        } finally {
            // The progress dialog is dismissed whether the decoded result or the fallback result
            // was shown.
            activity.dismissProgressDialog();
        }
    }
}
