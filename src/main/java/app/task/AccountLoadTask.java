/*
 * Runs one of two background requests and delivers the decrypted result to a listener, with the
 * choice fixed by the constructor that was used. That constructor sets mode5, which picks both the
 * request sent in doInBackground and the branch taken in onSuccess. Mode 0 fetches BLIK
 * application info for a LogoutBaseActivity, and mode 1 fetches an account with VAT for
 * CreateP2PRFragment. In onSuccess the response string is RSA-decrypted with the key from
 * KeystoreHelper, parsed with JsonMapper and passed on; a failure is logged and stopLoading is
 * called.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;

import logging.Logger;
import api.AccountRequests;
import api.ProfileInfoRequest;
import app.http.ErrorResponse;
import app.security.RsaCipherUtil;
import app.ui.blik.CreateP2PRFragment;
import app.util.KeystoreHelper;
import app.json.JsonMapper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountWithVatResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetBlikApplicationInfoResponse;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import listeners.BlikInfoListener;

/**
 * Extends the raw BaseActivityTask, so the view and the response body arrive as Object and each
 * branch casts them to the type its mode expects.
 */
public final class AccountLoadTask extends BaseActivityTask {
	public final BlikInfoListener callback;
	/**
	 * Holds 0 or 1, set by the constructor that was used, and selects the branch in both
	 * doInBackground and onSuccess.
	 */
	public final int mode5;

	/**
	 * Only this constructor sets mode 1, and onSuccess casts callback to CreateP2PRFragment in
	 * that mode, so that cast holds only because of this pairing.
	 */
	public AccountLoadTask(BlikP2PRActivity activity, CreateP2PRFragment callback) {
		super(new WeakReference<>(activity), 1);
		mode5 = 1;
		this.callback = callback;
	}
	
	public AccountLoadTask(LogoutBaseActivity activity, BlikInfoListener callback){ 
		super(new WeakReference<>(activity), 1);
        mode5 = 0;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
    	// The first element's type must match the mode: BaseParameters for 0,
    	// GetAccountWithVatParameters for 1.
    	switch(mode5) {
    	case 0:
    		return (ErrorResponse<ResponseInfo>)new ProfileInfoRequest().getBlikApplicationInfo(((BaseParameters) params[0]));
    	case 1:
    		return (ErrorResponse)new AccountRequests().getAccountWithVat(((GetAccountWithVatParameters) params[0]));
    	}
    	// Reached only for a mode other than 0 or 1, which neither constructor sets.
    	return null;
    }

    @Override
    public final void onSuccess(ErrorResponse response) {
    	switch(this.mode5) {
    	case 0:
    		// In mode 0 a collected activity ends the method before the try, so neither the
    		// callback nor dismissProgressDialog runs.
    		final LogoutBaseActivity viewIfNotNull = (LogoutBaseActivity)this.viewRef.get();
            if (viewIfNotNull == null) {
                return;
            }
            try {
                final String response2 = ((ResponseInfo) response.body).getResponse();
                final Key loadKeystoreKey = KeystoreHelper.loadKeystoreKey();
                this.callback.onBlikApplicationInfo(((GetBlikApplicationInfoResponse) JsonMapper.fromJson(GetBlikApplicationInfoResponse.class, RsaCipherUtil.decryptRsa(response2, loadKeystoreKey))).getBlikApplicationInfo());
            }
            catch (Exception ex) {
                Logger.error(AccountLoadTask.class.getName(), ex);
                this.stopLoading();
            }
            finally {
                ((LogoutBaseActivity)viewIfNotNull).dismissProgressDialog();
            }
        	break;
    	// Mode 1 reads no view reference and reports only to the fragment held in callback, so it
    	// proceeds even if the activity is gone.
    	case 1:
    		try {
                final GetAccountWithVatResponse getAccountWithVatResponse = (GetAccountWithVatResponse) JsonMapper.fromJson(GetAccountWithVatResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                ((CreateP2PRFragment)callback).showAccount(getAccountWithVatResponse.getAccountWithVat().getCommonAccount());
            }
            catch (Exception ex1) {
                Logger.error(AccountLoadTask.class.getName(), ex1);
                this.stopLoading();
            }
            finally {
            	((CreateP2PRFragment)callback).setProgressVisible(false);
            }
    	}
    }
}
