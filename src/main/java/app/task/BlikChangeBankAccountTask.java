/*
 * Sends a PIN-authorised BLIK account data update and opens the operation result screen.
 * doInBackground builds a message from the extended profile's token, the PIN and the update
 * request serialized with Gson. It encrypts that message for the bank public key and forwards it
 * to the bank code through a ProfileInfoRequest. onSuccess RSA-decrypts and parses the reply, then
 * starts OperationResultActivity with the success or settings-failure result. onFinished clears
 * the loadingDialog state and dismisses the progress dialog.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;

import logging.Logger;
import activities.BaseActivity;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.transition.TransferResult;
import app.util.KeystoreHelper;
import app.json.JsonMapper;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.PerformBlikAccountDataUpdateResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BlikChangeBankAccountParameters;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountConfirmationActivity;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class BlikChangeBankAccountTask extends BaseActivityTask<Object, BlikChangeBankAccountConfirmationActivity> {
    public BlikChangeBankAccountTask(BlikChangeBankAccountConfirmationActivity pv) {
		super(new WeakReference<>(pv), 0);
	}

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
		// Only the first element is read. It must be a BlikChangeBankAccountParameters, or the
		// cast throws ClassCastException.
		BlikChangeBankAccountParameters parameters = ((BlikChangeBankAccountParameters) params[0]);
		// Used to create the API service and run the call; its class is also passed on the error
		// path when the fallback response is built.
		ApiServiceFactory request = new ProfileInfoRequest();
		ErrorResponse result;
		try {
			// makes the checked exception below catchable
			if (false) {
				throw (JsonException) null;
			}
			ProfileDTO dto = parameters.getExtendedProfile().getDto();
			String token = parameters.getExtendedProfile().getToken();
			// Every parameter, including the PIN, goes inside this encrypted message, and only the
			// bank code travels separately, as the forward target.
			String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
					.parameter(Parameter.OPERATION, Operation.PERFORM_BLIK_ACCOUNT_DATA_UPDATE.getValue())
					.parameter(Parameter.TOKEN, token).parameter(Parameter.PIN, parameters.getPin())
					.parameter(Parameter.PERFORM_BLIK_ACCOUNT_DATA_UPDATE,
							ApiServiceFactory.gson.toJson(parameters.getPerformBlikAccountDataUpdateRequest()))
					.buildEncryptedMessage();
			result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
		} catch (KeyEncryptionException | CryptoException | JsonException e) {
			// Key, crypto and JSON failures do not propagate; they become a returned ErrorResponse
			// tagged ResultCode.OK, so the caller receives a response either way.
			ResponseInfo info = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
			result = new ErrorResponse<>(info, ResultCode.OK);
		}
		return result;
    }

    @Override
    public final void onFinished() {
		BlikChangeBankAccountConfirmationActivity value = viewRef.get();
        value.loadingDialog.clear();
		value.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(final ErrorResponse<ResponseInfo> response){
    	// These are the only two results this task passes to the result screen.
    	TransferResult successResult = TransferResult.BLIK_CHANGE_BANK_ACCOUNT_SUCCESS;
        TransferResult failureResult = TransferResult.BLIK_SETTINGS_FAILURE;

        final BlikChangeBankAccountConfirmationActivity viewIfNotNull = this.viewRef.get();
        // The return comes before the try, so when the activity has been collected no result
        // screen starts and the finally block does not dismiss the dialog.
        if (viewIfNotNull == null) {
            return;
        }
        try {
            final String response2 = response.body.getResponse();
            final Key loadKeystoreKey = KeystoreHelper.loadKeystoreKey();
            final PerformBlikAccountDataUpdateResponse performBlikAccountDataUpdateResponse = (PerformBlikAccountDataUpdateResponse) JsonMapper.fromJson(PerformBlikAccountDataUpdateResponse.class, RsaCipherUtil.decryptRsa(response2, loadKeystoreKey));
            final BlikChangeBankAccountConfirmationActivity blikChangeBankAccountConfirmationActivity = viewIfNotNull;
            TransferResult e;
            // getSuccess decides the screen: true gives BLIK_CHANGE_BANK_ACCOUNT_SUCCESS and false
            // gives BLIK_SETTINGS_FAILURE.
            if (performBlikAccountDataUpdateResponse.getSuccess()) {
                e = successResult;
            }
            else {
                e = failureResult;
            }
            OperationResultActivity.createResultIntent((BaseActivity)blikChangeBankAccountConfirmationActivity, e, false).start();
        }
        catch (Exception ex) {
            Logger.error(BlikChangeBankAccountTask.class.getName(), ex);
            // Any exception while reading, decrypting or parsing is turned into a response with
            // success FALSE. The check below therefore leaves failureResult in place, and the user
            // still sees the failure screen.
            final PerformBlikAccountDataUpdateResponse performBlikAccountDataUpdateResponse = PerformBlikAccountDataUpdateResponse.builder().success(Boolean.FALSE).build();
            final BlikChangeBankAccountConfirmationActivity blikChangeBankAccountConfirmationActivity = viewIfNotNull;
            if (performBlikAccountDataUpdateResponse.getSuccess()) {
                failureResult = successResult;
            }
            OperationResultActivity.createResultIntent((BaseActivity)blikChangeBankAccountConfirmationActivity, failureResult, false).start();
        }
        finally {
            // Runs after either branch, so the dialog is dismissed whether the result came from
            // the parsed reply or from the exception path.
            viewIfNotNull.dismissProgressDialog();
        }
    }
}
