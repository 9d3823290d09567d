/*
 * Terminates the investment for one account number and shows the result in InvestmentActivity.
 * doInBackground builds a message with the token, PIN and account number, encrypts it for the
 * profile's bank public key and forwards it to the bank code through BaseBankRequestT. onSuccess
 * decrypts the reply with the keystore key and passes the parsed UpdateInvestmentResponse to
 * showTerminationResult. onFinished clears extraBinding and dismisses the progress dialog.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import logging.Logger;
import api.ApiServiceFactory;
import api.BaseBankRequestT;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import app.json.JsonMapper;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.investment.UpdateInvestmentResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformInvestmentTerminationParameters;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class InvestmentTerminationTask extends BaseActivityTask<Object, InvestmentActivity> {
    public InvestmentTerminationTask(InvestmentActivity view) {
		super(new WeakReference<>(view), 0);
	}

	@Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
		// Only the first element is read. It must be a PerformInvestmentTerminationParameters.
		PerformInvestmentTerminationParameters parameters = (PerformInvestmentTerminationParameters) params[0];
		// Creates the service and runs the call; its class is also passed on the error path.
		ApiServiceFactory request = new BaseBankRequestT();
		ErrorResponse result;
		try {
			ProfileDTO dto = parameters.getExtendedProfile().getDto();
			String token = parameters.getExtendedProfile().getToken();
			String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
					.parameter(Parameter.OPERATION, Operation.PERFORM_INVESTMENT_TERMINATION.getValue())
					.parameter(Parameter.TOKEN, token).parameter(Parameter.PIN, parameters.getPin())
					.parameter(Parameter.ACCOUNT_NUMBER, parameters.getAccountNumber()).buildEncryptedMessage();
			result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
		} catch (KeyEncryptionException | CryptoException e) {
			ResponseInfo info = android.support.v4.media.e_2.d(BaseBankRequestT.class, e);
			result = new ErrorResponse<>(info, ResultCode.OK);
		}
		return result;
    }

    @Override
    public final void onFinished() {
		final InvestmentActivity activity = this.viewRef.get();
		((InvestmentActivity)activity).extraBinding.clear();
        ((InvestmentActivity)activity).dismissProgressDialog();
    }

    @Override
    public final void onSuccess(final ErrorResponse<ResponseInfo> response){
    	final InvestmentActivity activity = this.viewRef.get();
        // The return comes before the try, so with the activity collected no result is shown and
        // the finally block does not run.
        if (activity == null) {
            return;
        }
        try {
            // makes the checked exceptions below catchable
            if (false) {
                throw (KeyStoreException) null;
            }
            if (false) {
                throw (CryptoException) null;
            }
            if (false) {
                throw (JsonException) null;
            }
            final Key loadKeystoreKey = KeystoreHelper.loadKeystoreKey();
            final String response2 = response.body.getResponse();
            activity.showTerminationResult((UpdateInvestmentResponse) JsonMapper.fromJson(UpdateInvestmentResponse.class, RsaCipherUtil.decryptRsa(response2, loadKeystoreKey)));
        }
        catch (KeyStoreException | CryptoException | JsonException ex) {
            Logger.error(InvestmentTerminationTask.class.getName(), ex);
            // A failed key load, decrypt or parse still reaches showTerminationResult, with
            // UpdateInvestmentResponse.failure() in place of the parsed reply.
            activity.showTerminationResult(UpdateInvestmentResponse.failure());
        }
        finally {
        	activity.dismissProgressDialog();
        }
    }
}
