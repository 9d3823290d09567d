/*
 * Runs the tax transfer request in the background and turns the reply into the result screen.
 * doInBackground builds one encrypted message from the profile's bank public key, the operation,
 * the token, the PIN and the transfer request as JSON, and forwards it under the bank code. Key,
 * crypto and JSON failures become an ErrorResponse instead of an exception. onSuccess decrypts the
 * reply body with the key from KeystoreHelper, reads it as a TaxTransferResponse and picks the
 * success or failure screen by isValid.
 */
package app.task;

import java.lang.ref.WeakReference;

import logging.Logger;
import activities.BaseActivity;
import api.ApiServiceFactory;
import api.ReservedApiG;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.transition.TransferResult;
import app.util.KeystoreHelper;
import app.json.JsonMapper;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.TaxTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformTaxTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxTransferConfirmationActivity;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

/**
 * Sends the confirmed tax transfer with the PIN, then opens the result screen: success when the
 * reply carries no errors.
 */
public final class PerformTaxTransferTask extends BaseActivityTask<Object, TaxTransferConfirmationActivity> {
    public PerformTaxTransferTask(TaxTransferConfirmationActivity view) {
        // The activity is held through a WeakReference so the task does not keep it alive; each
        // callback reads it back with viewRef.get().
        super(new WeakReference<>(view), 0);
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
        // params[0] must be a PerformTaxTransferParameters; any other type fails with
        // ClassCastException before any request is built.
        PerformTaxTransferParameters parameters = (PerformTaxTransferParameters) params[0];
        ApiServiceFactory request = new ReservedApiG();
        ErrorResponse result;
        try {
            ProfileDTO dto = parameters.getExtendedProfile().getDto();
            // The transfer request is serialised with the shared Gson and travels as a single
            // parameter inside the encrypted message.
            String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.PERFORM_TAX_TRANSFER.getValue())
                    .parameter(Parameter.TOKEN, parameters.getExtendedProfile().getToken()).parameter(Parameter.PIN, parameters.getPin())
                    .parameter(Parameter.TAX_TRANSFER_REQUEST, ApiServiceFactory.gson.toJson(parameters.getTaxTransferRequest()))
                    .buildEncryptedMessage();
            // The encrypted message is forwarded with the profile's bank code, and executeCall's
            // ErrorResponse becomes the result of the background step.
            result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // Failures while building or encrypting the message are returned as a response value
            // rather than thrown.
            result = new ErrorResponse<>(android.support.v4.media.e_2.d(ReservedApiG.class, e), ResultCode.OK);
        }
        return result;
    }

    @Override
    public final void onFinished() {
        TaxTransferConfirmationActivity activity = viewRef.get();
        // Clears the entered PIN before the progress dialog is hidden.
        activity.pinLogic.clear();
        activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(final ErrorResponse<ResponseInfo> response) {
        TaxTransferConfirmationActivity activity = viewRef.get();
        boolean success;
        try {
            // Any failure in decrypting or parsing the reply, including a missing body, is logged
            // and counted as a failed transfer, so the failure screen opens.
            success = JsonMapper.fromJson(TaxTransferResponse.class,
                    RsaCipherUtil.decryptRsa(response.body.getResponse(), KeystoreHelper.loadKeystoreKey())).isValid();
        } catch (Exception e) {
            Logger.error(PerformTaxTransferTask.class.getName(), e);
            success = false;
        }
        try {
            // Opens the result screen with TAX_SUCCESS or TAX_FAILURE; the finally block hides the
            // progress dialog even if starting the screen throws.
            OperationResultActivity.createResultIntent((BaseActivity) activity,
                    success ? TransferResult.TAX_SUCCESS : TransferResult.TAX_FAILURE, activity.shouldReturnToNavigation()).start();
        } finally {
            activity.dismissProgressDialog();
        }
    }
}
