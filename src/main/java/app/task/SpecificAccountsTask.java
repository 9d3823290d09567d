/*
 * Loads the accounts that can be used for a P2P alias and reports the chosen one to the settings
 * activity. doInBackground hands the whole request to AccountRequests. onSuccess RSA-decrypts and
 * parses the reply, then passes the first account's common account to the activity.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.KeyStoreException;
import java.util.List;

import api.AccountRequests;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.json.JsonMapper;
import logging.Logger;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;

public final class SpecificAccountsTask extends ResponseTask2<Object, BlikP2PSettingsActivity> {
    public SpecificAccountsTask(BlikP2PSettingsActivity activity) {
        super(new WeakReference(activity));
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(Object[] params) {
        return new AccountRequests().getAccountsForBlikAlias(((GetSpecificAccountsParameters) params[0]));
    }

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        Reference reference = this.viewRef;
        if (reference.get() == null) {
            return;
        }
        BlikP2PSettingsActivity activity = (BlikP2PSettingsActivity) reference.get();
        try {
            List<AccountWithVat> accounts = ((GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), KeystoreHelper.loadKeystoreKey()))).getAccounts();
            // An empty list still produces a call to the activity: a default AccountWithVat from
            // the builder supplies the common account in place of a first entry.
            activity.onP2PAccountChosen((!accounts.isEmpty() ? accounts.get(0) : AccountWithVat.builder().build()).getCommonAccount());
        } catch (CryptoException | KeyStoreException | JsonException e) {
            Logger.error(SpecificAccountsTask.class.getName(), e);
        } finally {
            // Loading is switched off after a success or a logged decode failure, but not when the
            // activity reference was already cleared, because that case returns before the try.
            activity.onLoadingChanged(false);
        }
    }
}
