/*
 * Fetches the accounts that can be used to set up an investment and gives the proposal form one of
 * them. The AccountRequests result is decrypted with the keystore key and mapped to
 * GetSpecificAccountsResponse. Only the first account is used, or a default-built AccountWithVat
 * when the list is empty. The progress dialog is dismissed on both the success and the failure
 * path.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.KeyStoreException;
import java.util.List;

import app.http.ErrorResponse;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import logging.Logger;
import app.json.JsonMapper;
import json.JsonException;
import app.crypto.CryptoException;
import api.AccountRequests;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificInvestmentAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

public final class GetSpecificAccountsTask extends ResponseTask2 {

	@Override
	public final Object doInBackground(Object[] parameters) {
		// Only the first parameter is read. It must be a
		// GetSpecificInvestmentAccountsParameters, or the cast fails.
		GetSpecificInvestmentAccountsParameters param = (GetSpecificInvestmentAccountsParameters) parameters[0];
		// The result of getAccountsToSetUpInvestment is returned unchanged as the task result.
		return new AccountRequests().getAccountsToSetUpInvestment(param);
	}

	@Override
	public final void onSuccess(ErrorResponse response) {
		// The activity may already have been collected, and then nothing is set.
		if (viewRef.get() == null) {
			return;
		}

		InvestmentProposalFormActivity activity = null;
		try {
			activity = (InvestmentProposalFormActivity) viewRef.get();
			GetSpecificAccountsResponse getSpecificAccountsResponse = JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
			List<AccountWithVat> accountWithVats = getSpecificAccountsResponse.getAccounts();
			// With three accounts, setAccount gets the first. With an empty list it gets an empty
			// builder instance, never null.
			activity.setAccount(accountWithVats.isEmpty() ? AccountWithVat.builder().build() : accountWithVats.get(0));
		} catch (CryptoException | KeyStoreException | JsonException e) {
			// Failures are only logged, and setAccount is not called.
			Logger.error(GetSpecificAccountsTask.class.getName(), e);
		} finally {
			activity.dismissProgressDialog();
		}
	}

	/**
	 * The activity is held weakly, so this task does not keep it alive.
	 */
	public GetSpecificAccountsTask(InvestmentProposalFormActivity activity) {
		super(new WeakReference<>(activity));
	}
}
