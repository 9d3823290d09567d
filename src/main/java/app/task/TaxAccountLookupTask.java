/*
 * Looks up the account for a tax transfer and binds it to the tax transfer screen. doInBackground
 * delegates the request to AccountRequests. onSuccess decrypts the response with the keystore key,
 * parses GetSpecificAccountsResponse and binds the first account, or an empty builder-made account
 * when the list is empty. Loading is switched off afterwards whether or not parsing succeeds.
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
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import api.AccountRequests;

public final class TaxAccountLookupTask extends ResponseTask2 {
    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        if (this.viewRef.get() != null) {
            TransferTaxActivity transferTaxActivity = (TransferTaxActivity) this.viewRef.get();
            try {
                List<AccountWithVat> accounts = ((GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), KeystoreHelper.loadKeystoreKey()))).getAccounts();
                // Only the first account is used. For example, three returned accounts bind the
                // first one, while none binds a default-built AccountWithVat.
                transferTaxActivity.bindAccount(!accounts.isEmpty() ? accounts.get(0) : AccountWithVat.builder().build());
            } catch (CryptoException | KeyStoreException | JsonException e) {
                // Decryption, key and parse failures are only logged, and no account is bound.
                Logger.error(TaxAccountLookupTask.class.getName(), e);
            } finally {
                transferTaxActivity.onLoadingChanged(false);
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Only objArr[0] is used, and it must be a GetSpecificAccountsParameters.
        return new AccountRequests().getAccountsForTaxTransfer((GetSpecificAccountsParameters) objArr[0]);
    }

    public TaxAccountLookupTask(TransferTaxActivity transferTaxActivity) {
        super(new WeakReference(transferTaxActivity));
    }
}
