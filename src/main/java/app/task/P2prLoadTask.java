/*
 * Loads either a P2PR transaction request or an account for a BLIK P2P screen, depending on which
 * constructor was used. mode6 is 0 for BlikP2PRDetailsActivity, whose transaction is fetched by
 * P2PR id through an encrypted forwarded message. It is 1 for BlikP2PSettingsActivity, whose
 * account is fetched with AccountRequests. onSuccess casts the held view to the matching activity,
 * decrypts and parses the body, and hands it to bindTransaction or onP2PAccountChosen.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import logging.Logger;
import api.AccountRequests;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import app.json.JsonMapper;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRTransactionRequestResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetBlikP2PRTransactionRequestParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRDetailsActivity;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

/**
 * Extends the raw BaseActivityTask, so the view and body come back as Object and each mode casts
 * them.
 */
public final class P2prLoadTask extends BaseActivityTask {
	/**
	 * Set by the constructor. onSuccess casts the view to BlikP2PRDetailsActivity for 0 and to
	 * BlikP2PSettingsActivity for 1, so each mode must stay paired with its activity type.
	 */
	public final int mode6;
	
	public P2prLoadTask(BlikP2PSettingsActivity activity){
		super(new WeakReference<>(activity), 1);
		mode6 = 1;
	}

	public P2prLoadTask(BlikP2PRDetailsActivity activity) {
		super(new WeakReference<>(activity), 1);
		mode6 = 0;
	}

    @Override
    public final Object doInBackground(Object[] params) {
    	switch(this.mode6){
    	case 0: {
    		// In mode 0 the first element must be a GetBlikP2PRTransactionRequestParameters. Only
    		// the first element is read.
    		GetBlikP2PRTransactionRequestParameters parameters = ((GetBlikP2PRTransactionRequestParameters) params[0]);
    		ApiServiceFactory request = new ProfileInfoRequest();
    		ErrorResponse result;
    		try {
    			ProfileDTO dto = parameters.getExtendedProfile().getDto();
    			String token = parameters.getExtendedProfile().getToken();
    			// No PIN is added for this read; besides the operation, the only values are the
    			// token and the P2PR id converted with toString.
    			String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
    					.parameter(Parameter.OPERATION, Operation.GET_P2PR_TRANSACTION_REQUEST.getValue())
    					.parameter(Parameter.TOKEN, token)
    					.parameter(Parameter.P2PR_TRANSACTION_ID, parameters.getP2prId().toString())
    					.buildEncryptedMessage();
    			result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
    		} catch (KeyEncryptionException | CryptoException e) {
    			ResponseInfo info = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
    			result = new ErrorResponse<>(info, ResultCode.OK);
    		}
    		return result;
    	}
    	case 1:
    		// In mode 1 the first element must be a GetAccountParameters.
    		return (ErrorResponse)new AccountRequests().getAccount(((GetAccountParameters) params[0]));
    	}
    	// Reached only for a mode other than 0 or 1, which neither constructor sets.
    	return null;
    }

    @Override
    public final void onSuccess(ErrorResponse response) {
    	// Read once before the switch. Each branch checks it for null and returns without touching
    	// the UI when the activity has been collected.
    	final Object baseActivity = this.viewRef.get();
    	switch(this.mode6){
		case 0:
            if (baseActivity == null) {
                return;
            }
            try {
                final Key loadKeystoreKey = KeystoreHelper.loadKeystoreKey();
                final String response2 = ((ResponseInfo) response.body).getResponse();
                ((BlikP2PRDetailsActivity)baseActivity).bindTransaction((GetP2PRTransactionRequestResponse) JsonMapper.fromJson(GetP2PRTransactionRequestResponse.class, RsaCipherUtil.decryptRsa(response2, loadKeystoreKey)));
            }
            catch (Exception ex) {
                // Mode 0 catches every exception and has no finally, so on failure only
                // stopLoading runs and no loading state is reset through the activity.
                Logger.error(P2prLoadTask.class.getName(), ex);
                this.stopLoading();
            }
            break;
    	case 1:
    		if (baseActivity == null) {
                return;
            }
            try {
                // makes the checked exceptions below catchable
                if (false) {
                    throw (CryptoException) null;
                }
                if (false) {
                    throw (KeyStoreException) null;
                }
                if (false) {
                    throw (JsonException) null;
                }
                final Key loadKeystoreKey = KeystoreHelper.loadKeystoreKey();
                final GetAccountResponse getAccountResponse = (GetAccountResponse) JsonMapper.fromJson(GetAccountResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), loadKeystoreKey));
                ((BlikP2PSettingsActivity)baseActivity).onP2PAccountChosen(getAccountResponse.getAccount().getAccountBaseInfo());
            }
            catch (CryptoException | KeyStoreException | JsonException ex2) {
                // Mode 1 catches only the three checked types. Its finally block calls
                // onLoadingChanged(false) on both success and failure.
                Logger.error(P2prLoadTask.class.getName(), ex2);
                this.stopLoading();
            }
            finally {
                ((BlikP2PSettingsActivity)baseActivity).onLoadingChanged(false);
            }
    	}
    }
}
