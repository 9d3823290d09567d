/*
 * Sends a PIN-authorised P2P transfer for the confirmation screen and shows the result.
 * doInBackground encrypts the operation, token, PIN and the transfer request as JSON under the
 * bank public key from the profile, and forwards it under the bank code. Local crypto or JSON
 * failures are returned as an ErrorResponse. onSuccess decrypts and parses the reply, and on any
 * exception shows a response built with success FALSE instead. onFinished clears the activity's
 * user profile and dismisses the progress dialog.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;

import api.BaseBankRequest;
import api.P2PTransferRequest;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import logging.Logger;
import json.JsonException;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformBlikP2PTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferConfirmationActivity;

public final class PerformP2PTransferTask extends BaseActivityTask<Object, BlikP2PTransferConfirmationActivity> {

    public PerformP2PTransferTask(BlikP2PTransferConfirmationActivity view) {
        super(new WeakReference<>(view), 0);
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] actionParameters) {

        // Only the first element is used. It must be a PerformP2PTransferParameters.
        PerformP2PTransferParameters params = ((PerformP2PTransferParameters) actionParameters[0]);

        // P2PTransferRequest performs the call and is also the class passed when an error is
        // wrapped below.
        BaseBankRequest api = new P2PTransferRequest();
        try {
            ProfileDTO dto = params.getExtendedProfile().getDto();
            String token = params.getExtendedProfile().getToken();
            // The transfer request object is serialised with BaseBankRequest.gson and sent as one
            // encrypted parameter next to the PIN.
            String message = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.PERFORM_P2P_TRANSFER.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.PIN, params.getPin())
                    .parameter(Parameter.PERFORM_BLIK_P2P_TRANSFER,
                            BaseBankRequest.gson.toJson(params.getPerformP2PTransferRequest()))
                    .buildEncryptedMessage();
            return api.executeCall(api.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // Failures are returned with ResultCode.OK rather than thrown; the ResponseInfo is
            // made from P2PTransferRequest.class and the exception.
            ResponseInfo responseInfo = android.support.v4.media.e_2.d(P2PTransferRequest.class, e);
            return new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
    }

    @Override
    public final void onSuccess(ErrorResponse<ResponseInfo> response) {
        // Returns early if the activity has been collected; otherwise the view is read once and
        // used in every branch below.
        if (viewRef.get() == null) {
            return;
        }
        BlikP2PTransferConfirmationActivity view = (BlikP2PTransferConfirmationActivity) viewRef.get();
        // The catch takes any Exception, so keystore, decrypt and parse errors, and a null body,
        // all lead to the failed-transfer result.
        try {
            Key key = KeystoreHelper.loadKeystoreKey();
            ResponseInfo httpResponse = response.body;
            PerformBlikP2PTransferResponse transferResponse = (PerformBlikP2PTransferResponse) JsonMapper.fromJson(
                    PerformBlikP2PTransferResponse.class, RsaCipherUtil.decryptRsa(httpResponse.getResponse(), key));

            view.showTransferResult(transferResponse);
        } catch (Exception e) {
            Logger.error(PerformP2PTransferTask.class.getName(), e);

            view.showTransferResult(
                    PerformBlikP2PTransferResponse.builder().success(Boolean.FALSE).build());
        } finally {
            // Runs whether parsing succeeded or not; onFinished dismisses the dialog again.
            view.dismissProgressDialog();
        }
    }

    @Override
    public final void onFinished() {
        BlikP2PTransferConfirmationActivity view = (BlikP2PTransferConfirmationActivity) viewRef.get();
        // Drops the profile data the activity held once the task has completed.
        view.userProfile.clear();
        view.dismissProgressDialog();
    }
}
