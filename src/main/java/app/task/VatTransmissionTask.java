/*
 * Sends a VAT transmission transfer and opens the operation result screen with its success or
 * failure. doInBackground serializes the request to JSON with the shared Gson instance, places it
 * in an encrypted message with the token, and forwards it under the profile's bank code. onSuccess
 * decrypts the answer with the keystore key and reads its success flag; any exception there still
 * leads to the failure screen. It extends ResponseTask2 directly, so there is no mode handling.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;

import app.crypto.CryptoException;
import json.JsonException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import errors.KeyEncryptionException;
import logging.Logger;
import app.security.RsaCipherUtil;
import app.transition.TransferResult;
import app.util.KeystoreHelper;
import api.ApiServiceFactory;
import api.EvneLinRequests;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformVatTransmissionTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformVatTransmissionTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionConfirmationActivity;

public final class VatTransmissionTask extends ResponseTask2<PerformVatTransmissionTransferParameters, TransferVatTransmissionConfirmationActivity> {

    public VatTransmissionTask(TransferVatTransmissionConfirmationActivity activity) {
        super(new WeakReference<>(activity));
    }

    /**
     * The parameter is a raw ErrorResponse, which is why the body is cast to ResponseInfo below.
     */
    @Override
    public void onSuccess(ErrorResponse response) {
        if (viewRef.get() == null) {
            return;
        }

        TransferVatTransmissionConfirmationActivity activity = (TransferVatTransmissionConfirmationActivity) viewRef.get();
        try {

            // Decryption uses the key held in the Android keystore, not the bank's public key that
            // encrypts outgoing messages.
            Key key = KeystoreHelper.loadKeystoreKey();
            String responseStr = ((ResponseInfo) response.body).getResponse();
            PerformVatTransmissionTransferResponse responseObject = (PerformVatTransmissionTransferResponse) JsonMapper.fromJson(
                    PerformVatTransmissionTransferResponse.class, RsaCipherUtil.decryptRsa(responseStr, key));
            // The success flag picks between the two results; shouldReturnToNavigation is read
            // from the screen and passed on unchanged.
            OperationResultActivity.createResultIntent(activity,
                    responseObject.getSuccess() ? TransferResult.VAT_TRANSMISSION_SUCCESS : TransferResult.VAT_TRANSMISSION_FAILURE,
                    activity.shouldReturnToNavigation()).start();
        } catch (Exception e) {
            // Every exception is caught here, so a keystore, decryption or parse error still ends
            // on the result screen.
            Logger.error(VatTransmissionTask.class.getName(), e);
            // A response built with success false goes through the same choice as the normal path,
            // so this branch always yields VAT_TRANSMISSION_FAILURE.
            PerformVatTransmissionTransferResponse failedResponse = PerformVatTransmissionTransferResponse.builder()
                    .success(false).build();
            OperationResultActivity.createResultIntent(activity,
                    failedResponse.getSuccess() ? TransferResult.VAT_TRANSMISSION_SUCCESS : TransferResult.VAT_TRANSMISSION_FAILURE,
                    activity.shouldReturnToNavigation()).start();
        } finally {
            // The progress dialog closes whichever path was taken.
            activity.dismissProgressDialog();
        }
    }

    @Override
    public ErrorResponse<ResponseInfo> doInBackground(PerformVatTransmissionTransferParameters... params) {
        ApiServiceFactory requests = new EvneLinRequests();
        PerformVatTransmissionTransferParameters parameters = params[0];
        ErrorResponse response;
        try {
            ProfileDTO dto = parameters.getExtendedProfile().getDto();
            String token = parameters.getExtendedProfile().getToken();
            // The request object travels as one JSON string inside the encrypted message, next to
            // the operation and token, not as separate parameters.
            String message = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.PERFORM_VAT_TRANSMISSION_TRANSFER.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.PERFORM_VAT_TRANSMISSION, ApiServiceFactory.gson.toJson(parameters.getRequest()))
                    .buildEncryptedMessage();
            response = requests.executeCall(requests.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // JsonException is caught along with the encryption errors; each becomes an
            // ErrorResponse carrying ResultCode.OK, so a response is always returned.
            ResponseInfo info = android.support.v4.media.e_2.d(EvneLinRequests.class, e);
            response = new ErrorResponse<>(info, ResultCode.OK);
        }
        return response;
    }
}
