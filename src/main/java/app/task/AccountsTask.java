/*
 * Fetches the accounts a user can send an own transfer from and hands the first one to the
 * transfer screen. The request runs in doInBackground. The inherited routing in ResponseTask2 may
 * then call onSuccess on the main thread, which decrypts and parses the body and delivers the
 * account.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.List;

import app.http.ErrorResponse;
import app.util.KeystoreHelper;
import logging.Logger;
import json.JsonException;
import api.AccountRequests;
import app.crypto.CryptoException;
import app.security.RsaCipherUtil;
import app.json.JsonMapper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;

public final class AccountsTask extends ResponseTask2<GetSpecificAccountsParameters, TransferOwnActivity> {

    /**
     * Holds the activity only weakly, so a closed screen can be collected while the request is
     * still running.
     */
    public AccountsTask(final TransferOwnActivity view) {
        super(new WeakReference<>(view));
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(GetSpecificAccountsParameters[] params) {
        // Only the first parameter is read; an empty array would throw
        // ArrayIndexOutOfBoundsException.
        GetSpecificAccountsParameters getSpecificAccountsParameters = params[0];
        return new AccountRequests().getOwnTransferSenderAccounts(getSpecificAccountsParameters);
    }

    @Override
    public final void onSuccess(final ErrorResponse<ResponseInfo> responseInfo) {
        // If the activity was collected while the request ran, nothing is shown and the loading
        // state is left as it is.
        if (viewRef.get() == null) {
            return;
        }

        final TransferOwnActivity view = viewRef.get();

        try {
            final Key key = KeystoreHelper.loadKeystoreKey();
            // The response body is ciphertext: it is decrypted with the key loaded from the key
            // store, and the plain text is mapped to the response type.
            final GetSpecificAccountsResponse getSpecificAccountsResponse = JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(responseInfo.body.getResponse(), key));
            final List<AccountWithVat> accounts = getSpecificAccountsResponse.getAccounts();
            // With an empty list, an account built with no fields set is passed instead, so
            // setSenderAccount is still called.
            final AccountWithVat senderAccount = !accounts.isEmpty() ? accounts.get(0) : AccountWithVat.builder().build();

            view.setSenderAccount(senderAccount);
        } catch (CryptoException | KeyStoreException | JsonException e) {
            // Key store, decryption and JSON failures are only logged, and the sender account is
            // then not set.
            Logger.error(AccountsTask.class.getName(), e);
        } finally {
            // Runs after success and after each caught failure, so loading is switched off
            // whenever the activity was still present.
            view.onLoadingChanged(false);
        }
    }
}
