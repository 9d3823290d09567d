/*
 * Loads the accounts allowed for Blik registration and preselects the first one as the sender
 * account. The response arrives RSA-encrypted: onSuccess decrypts it with the key held in the
 * Android keystore, parses the JSON account list and passes the first entry's common account to
 * the registration screen. The screen is then told the task has ended, whether or not that worked.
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
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;

public final class BlikAccountsTask extends BaseActivityTask<GetSpecificAccountsParameters, BlikRegistrationActivity> {

    public BlikAccountsTask(BlikRegistrationActivity activity) {
        // Mode 1 leaves every HTTP status to the parent's handling.
        super(new WeakReference<>(activity), 1);
    }

    @Override
    public void onSuccess(ErrorResponse<ResponseInfo> response) {
        // If the screen is gone, the callback ends before any decryption.
        if (viewRef.get() == null) {
            return;
        }

        BlikRegistrationActivity activity = (BlikRegistrationActivity) viewRef.get();
        try {
            Key key = KeystoreHelper.loadKeystoreKey();
            String responseStr = response.body.getResponse();
            AccountWithVat senderAccount;
            List<AccountWithVat> accountList = ((GetSpecificAccountsResponse) JsonMapper.fromJson(
                    GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(responseStr, key))).getAccounts();
            // An empty list still yields an account, built with no fields set, so
            // selectSenderAccount is called whenever decryption and parsing succeed.
            if (!accountList.isEmpty()) {
                senderAccount = accountList.get(0);
            } else {
                senderAccount = AccountWithVat.builder().build();
            }
            activity.selectSenderAccount(senderAccount.getCommonAccount());
        } catch (CryptoException | KeyStoreException | JsonException e) {
            // Keystore, decryption and parse errors are only logged, and no account is selected
            // then.
            Logger.error(BlikAccountsTask.class.getName(), e);
        } finally {
            // finishTask runs after success and after any caught error alike, so the screen learns
            // the task has ended either way.
            activity.finishTask();
        }
    }

    @Override
    public ErrorResponse<ResponseInfo> doInBackground(GetSpecificAccountsParameters... params) {
        return new AccountRequests().getAccountsForBlik(params[0]);
    }

    // Only mode 0 calls this; this task runs in mode 1.
    @Override
    public void onFinished() {
    }
}
