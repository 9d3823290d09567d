/*
 * Submits a VAT transfer confirmed by PIN and then opens the result screen from the confirmation
 * activity. doInBackground encrypts an operation message with the bank's public key and forwards
 * it under the bank code. The message holds the token, the PIN and the serialised transfer
 * request. onSuccess decodes the RSA-encrypted reply and maps its success flag to a VAT success or
 * failure result. onFinished clears the activity's presenter and closes the progress dialog.
 */
package app.task;

import java.lang.ref.Reference;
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
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformEvneLinResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformEvneLinParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatConfirmationActivity;

public final class EvneLinTask extends BaseActivityTask<Object, TransferVatConfirmationActivity> {
    public EvneLinTask(TransferVatConfirmationActivity activity) {
        super(new WeakReference<>(activity), 0);
    }

    @Override
    public final void onFinished() {
        TransferVatConfirmationActivity activity = (TransferVatConfirmationActivity) this.viewRef.get();
        activity.presenter.clear();
        activity.dismissProgressDialog();
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
        PerformEvneLinParameters performEvneLinParameters = (PerformEvneLinParameters) params[0];
        ApiServiceFactory request = new TransferRequests();
        try {
            ProfileDTO dto = performEvneLinParameters.getExtendedProfile().getDto();
            String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.PERFORM_VAT_TRANSFER.getValue()).parameter(Parameter.TOKEN, performEvneLinParameters.getExtendedProfile().getToken()).parameter(Parameter.PIN, performEvneLinParameters.getPin()).parameter(Parameter.PERFORM_VAT_TRANSFER, ApiServiceFactory.gson.toJson(performEvneLinParameters.getPerformEvneLinRequest())).buildEncryptedMessage();
            return request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // Failures while building the message come back as an ErrorResponse built from the
            // exception, instead of being thrown.
            return new ErrorResponse(android.support.v4.media.e_2.d(TransferRequests.class, e), ResultCode.OK);
        }
    }

    @Override
    public final void onSuccess(ErrorResponse<ResponseInfo> errorResponse) {
        TransferResult transferResult = TransferResult.VAT_SUCCESS;
        TransferResult transferResult2 = TransferResult.VAT_FAILURE;
        Reference reference = this.viewRef;
        // If the activity has been released, this returns before the try block. No result screen
        // opens, and the finally block that dismisses the dialog never runs.
        if (reference.get() == null) {
            return;
        }
        TransferVatConfirmationActivity activity = (TransferVatConfirmationActivity) reference.get();
        try {
            PerformEvneLinResponse performEvneLinResponse = (PerformEvneLinResponse) JsonMapper.fromJson(PerformEvneLinResponse.class, RsaCipherUtil.decryptRsa(errorResponse.body.getResponse(), KeystoreHelper.loadKeystoreKey()));
            // A null success flag makes booleanValue() throw inside the try. That lands in the
            // catch below and reports failure, just like a decoding error.
            OperationResultActivity.createResultIntent(activity, performEvneLinResponse.getSuccess().booleanValue() ? transferResult : transferResult2, activity.shouldReturnToNavigation()).start();
        } catch (Exception e) {
            Logger.error(EvneLinTask.class.getName(), e);
            // The fallback response is built with success false, so the ternary selects
            // VAT_FAILURE.
            PerformEvneLinResponse fallbackResponse = PerformEvneLinResponse.builder().success(false).build();
            OperationResultActivity.createResultIntent(activity, fallbackResponse.getSuccess().booleanValue() ? transferResult : transferResult2, activity.shouldReturnToNavigation()).start();
        } finally {
            // This runs after either result screen has been started, so the dialog closes on both
            // the normal path and the fallback path.
            activity.dismissProgressDialog();
        }
    }
}
