/*
 * Fetches operators through OperatorRequests and gives the top-up activity the entry for its
 * current operator. The response body is RSA-decrypted with the keystore key and mapped to
 * GetOperatorsResponse. It is then filtered with OperatorNamePredicate, and the first match is
 * kept.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.KeyStoreException;

import app.http.ErrorResponse;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import logging.Logger;
import api.OperatorRequests;
import app.json.JsonMapper;
import json.JsonException;
import app.crypto.CryptoException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetOperatorsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;

/**
 * Asynchronous task that fetches the operator list and passes the operator matching the
 * activity's current one to the activity
 */
public final class GetOperatorsTask extends ResponseTask2 {

	@Override
	public final Object doInBackground(Object[] parameters) {
		// Only the first parameter is used; it must be a BaseParameters.
		BaseParameters param = (BaseParameters) parameters[0];
		// The result of getOperators is returned unchanged as the task result.
		return new OperatorRequests().getOperators(param);
	}

	@Override
	public final void onSuccess(ErrorResponse response) {
		// The activity may already have been collected, and then nothing is updated.
		if (viewRef.get() == null) {
			return;
		}

		TransferTopUpActivity activity = null;
		try {
			activity = (TransferTopUpActivity) viewRef.get();
			GetOperatorsResponse getOperatorsResponse = JsonMapper.fromJson(GetOperatorsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
			// For example, if the activity's current operator is named X and no listed operator is
			// named X, findFirst is empty and updateOperatorAmount receives a default-built
			// OperatorInfo.
			OperatorInfo operatorInfo = getOperatorsResponse.getOperators().stream().filter(new OperatorNamePredicate(activity)).findFirst().orElse(OperatorInfo.builder().build());
			activity.updateOperatorAmount(operatorInfo);
		} catch (CryptoException | KeyStoreException | JsonException e) {
			// Failures are only logged, and the activity is not updated.
			Logger.error(GetOperatorsTask.class.getName(), e);
		}
	}

	/**
	 * The activity is held weakly, so this task does not keep it alive.
	 */
	public GetOperatorsTask(TransferTopUpActivity activity) {
		super(new WeakReference<>(activity));
	}
}
