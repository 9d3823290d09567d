/*
 * Submits a domestic transfer and shows its outcome. doInBackground puts the token, PIN and
 * Gson-serialized transfer request into a message encrypted for the bank public key. It forwards
 * that message to the profile's bank code through ReservedApiG, and key, crypto and JSON errors
 * come back as an ErrorResponse instead of being thrown. onSuccess decrypts and parses the reply,
 * then starts OperationResultActivity with DOMESTIC_SUCCESS or DOMESTIC_FAILURE. onFinished clears
 * extraHelper and dismisses the progress dialog.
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
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformDomesticTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformDomesticTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticConfirmationActivity;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class DomesticTransferTask extends BaseActivityTask<Object, TransferDomesticConfirmationActivity> {
    public DomesticTransferTask(TransferDomesticConfirmationActivity view) {
		super(new WeakReference<>(view), 0);
	}

	@Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
		// Only the first element is read. It must be a PerformDomesticTransferParameters.
		PerformDomesticTransferParameters parameters = (PerformDomesticTransferParameters) params[0];
		// Creates the API service and executes the forwarded call; its class is also passed on the
		// error path.
		ApiServiceFactory request = new ReservedApiG();
		ErrorResponse result;
		try {
			// makes the checked exception below catchable
			if (false) {
				throw (JsonException) null;
			}
			ProfileDTO dto = parameters.getExtendedProfile().getDto();
			String token = parameters.getExtendedProfile().getToken();
			String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
					.parameter(Parameter.OPERATION, Operation.PERFORM_DOMESTIC_TRANSFER.getValue())
					.parameter(Parameter.TOKEN, token).parameter(Parameter.PIN, parameters.getPin())
					.parameter(Parameter.PERFORM_DOMESTIC, ApiServiceFactory.gson.toJson(parameters.getPerformDomesticTransferRequest()))
					.buildEncryptedMessage();
			// The bank code selects the forward target; everything else travels inside the
			// encrypted message.
			result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
		} catch (KeyEncryptionException | CryptoException | JsonException e) {
			// A failure while building or encrypting the message becomes a response tagged
			// ResultCode.OK, so these exceptions never leave doInBackground.
			ResponseInfo info = android.support.v4.media.e_2.d(ReservedApiG.class, e);
			result = new ErrorResponse<>(info, ResultCode.OK);
		}
		return result;
    }

    @Override
    public final void onFinished() {
		TransferDomesticConfirmationActivity activity = viewRef.get();
        activity.extraHelper.clear();
        activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(final ErrorResponse<ResponseInfo> response) {
    	final TransferResult DomesticSucess = TransferResult.DOMESTIC_SUCCESS;
    	final TransferResult DomesticFailure = TransferResult.DOMESTIC_FAILURE;

		final TransferDomesticConfirmationActivity activity = this.viewRef.get();
        try {
        	final PerformDomesticTransferResponse performDomesticTransferResponse = (PerformDomesticTransferResponse) JsonMapper.fromJson(PerformDomesticTransferResponse.class, RsaCipherUtil.decryptRsa(response.body.getResponse(), KeystoreHelper.loadKeystoreKey()));
        	// The third argument comes from the activity's shouldReturnToNavigation, not from a
        	// fixed value.
        	OperationResultActivity.createResultIntent((BaseActivity)activity, (performDomesticTransferResponse.getSuccess())?DomesticSucess:DomesticFailure, activity.shouldReturnToNavigation()).start();
        }
        catch (Exception e) {
            Logger.error(DomesticTransferTask.class.getName(), e);
            // On any exception a response with success false is built. The ternary below then
            // always selects DOMESTIC_FAILURE, and the user still reaches a result screen.
            final PerformDomesticTransferResponse performDomesticTransferResponse = PerformDomesticTransferResponse.builder().success(false).build();
            OperationResultActivity.createResultIntent((BaseActivity)activity, (performDomesticTransferResponse.getSuccess())?DomesticSucess:DomesticFailure, activity.shouldReturnToNavigation()).start();
        }
        finally  {
            // Dismisses the progress dialog after either path.
            activity.dismissProgressDialog();
        }
    }
}
