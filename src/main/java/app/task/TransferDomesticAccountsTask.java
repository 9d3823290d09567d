/*
 * Fetches the accounts usable for a domestic transfer and binds the first one as sender on the
 * transfer screen. It extends ResponseTask2 directly, so it has no mode and no wrong-PIN handling.
 * The answer is decrypted with the keystore key and parsed from JSON. The first account, or an
 * empty one, is bound, and the screen's loading flag is cleared in every case.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.List;

import app.crypto.CryptoException;
import json.JsonException;
import app.http.ErrorResponse;
import app.json.JsonMapper;
import logging.Logger;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import api.AccountRequests;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;

public final class TransferDomesticAccountsTask extends ResponseTask2<GetSpecificAccountsParameters, TransferDomesticActivity> {

    public TransferDomesticAccountsTask(TransferDomesticActivity activity) {
        super(new WeakReference<>(activity));
    }

    @Override
    public void onSuccess(ErrorResponse<ResponseInfo> response) {
        // Nothing is bound once the screen is gone.
        if (viewRef.get() == null) {
            return;
        }

        TransferDomesticActivity activity = (TransferDomesticActivity) viewRef.get();
        try {
            Key key = KeystoreHelper.loadKeystoreKey();
            String responseStr = response.body.getResponse();
            AccountWithVat senderAccount;
            List<AccountWithVat> accountList = ((GetSpecificAccountsResponse) JsonMapper.fromJson(
                    GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(responseStr, key))).getAccounts();
            // With an empty list, an account built with no fields is bound, so the screen still
            // receives an account object when the bank returns none.
            if (!accountList.isEmpty()) {
                senderAccount = accountList.get(0);
            } else {
                senderAccount = AccountWithVat.builder().build();
            }
            activity.bindAccount(senderAccount);
        } catch (CryptoException | KeyStoreException | JsonException e) {
            // Errors are only logged, and no account is bound then.
            Logger.error(TransferDomesticAccountsTask.class.getName(), e);
        } finally {
            // Runs after binding and after a logged error, so the loading state is switched off in
            // both cases.
            activity.onLoadingChanged(false);
        }
    }

    @Override
    public ErrorResponse<ResponseInfo> doInBackground(GetSpecificAccountsParameters... params) {
        return new AccountRequests().getAccountsForDomestic(params[0]);
    }
}
