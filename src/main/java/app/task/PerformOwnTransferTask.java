/*
 * Sends an own-account transfer to the bank as an encrypted message and opens the result screen
 * from the decrypted reply. doInBackground sends the parameters passed in position 0 and returns
 * an ErrorResponse. onSuccess decrypts that response's body with the keystore key and starts
 * OperationResultActivity with OWN_SUCCESS or OWN_FAILURE. The confirmation activity is held
 * weakly, and its progress indicator is hidden after the result screen has been requested.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;

import com.fasterxml.jackson.core.JsonProcessingException;

import api.ApiServiceFactory;
import api.ReservedApiG;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.transition.TransferResult;
import app.util.KeystoreHelper;
import app.crypto.CryptoException;
import app.json.JsonMapper;
import errors.KeyEncryptionException;
import logging.Logger;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformOwnTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformOwnTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnConfirmationActivity;

public final class PerformOwnTransferTask extends ResponseTask2 {
    public PerformOwnTransferTask(TransferOwnConfirmationActivity transferOwnConfirmationActivity) {
        super(new WeakReference(transferOwnConfirmationActivity));
    }

    @Override // app.task.ResponseTask2
    public final Object doInBackground(Object[] objArr) {
        ErrorResponse build;
        // objArr[0] must be a PerformOwnTransferParameters; only element 0 is used.
        PerformOwnTransferParameters performOwnTransferParameters = (PerformOwnTransferParameters) objArr[0];
        ApiServiceFactory apiG = new ReservedApiG();
        try {
            ProfileDTO dto = performOwnTransferParameters.getExtendedProfile().getDto();
            String token = performOwnTransferParameters.getExtendedProfile().getToken();
            // The message fields are the operation, the session token and the transfer request
            // serialized to JSON. The message is encrypted with the public key parsed from the
            // profile's bank key, and the bank code selects where fetchForward sends it.
            String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.PERFORM_OWN_TRANSFER.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PERFORM_OWN, ApiServiceFactory.gson.writeValueAsString(performOwnTransferParameters.getPerformOwnTransferRequest())).buildEncryptedMessage();
            build = apiG.executeCall(apiG.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException | JsonProcessingException e) {
            // Encryption and serialization failures become an ErrorResponse, so a response object
            // is always returned.
            ResponseInfo info = android.support.v4.media.e_2.d(ReservedApiG.class, e);
            build = new ErrorResponse<>(info, ResultCode.OK);
        }
        return build;
    }

    @Override // app.task.ResponseTask2
    public final void onSuccess(ErrorResponse errorResponse) {
        TransferResult transferResult = TransferResult.OWN_SUCCESS;
        TransferResult transferResult2 = TransferResult.OWN_FAILURE;
        Reference weakReference = this.viewRef;
        // If the activity has been collected, nothing happens, not even hiding progress.
        if (weakReference.get() != null) {
            TransferOwnConfirmationActivity transferOwnConfirmationActivity = (TransferOwnConfirmationActivity) weakReference.get();
            try {
                Key key = KeystoreHelper.loadKeystoreKey();
                PerformOwnTransferResponse performOwnTransferResponse2 = (PerformOwnTransferResponse) JsonMapper.fromJson(PerformOwnTransferResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                // A success of true selects OWN_SUCCESS and false selects OWN_FAILURE. A null
                // success makes booleanValue throw, which lands in the catch below.
                OperationResultActivity.createResultIntent(transferOwnConfirmationActivity, performOwnTransferResponse2.getSuccess().booleanValue() ? transferResult : transferResult2, transferOwnConfirmationActivity.shouldReturnToNavigation()).start();
            } catch (Exception e) {
                Logger.error(PerformOwnTransferTask.class.getName(), e);
                // On any failure a response with success false is built, so the same result screen
                // opens with OWN_FAILURE.
                PerformOwnTransferResponse build = PerformOwnTransferResponse.builder().success(false).build();
                OperationResultActivity.createResultIntent(transferOwnConfirmationActivity, build.getSuccess().booleanValue() ? transferResult : transferResult2, transferOwnConfirmationActivity.shouldReturnToNavigation()).start();
            } finally {
                // Runs on both paths, after the result activity has been started.
                transferOwnConfirmationActivity.hideProgress();
            }
        }
    }
}
