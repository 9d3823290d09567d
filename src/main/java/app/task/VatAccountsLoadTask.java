/*
 * Fetches the user's own transfer sender accounts for the VAT transmission screen and hands the
 * first one to that screen. The activity is held only through a weak reference set in the
 * constructor. doInBackground sends the request with the parameters passed as its first argument.
 * onSuccess decrypts the reply body with a key loaded from the keystore, maps the JSON to accounts
 * and then switches off the screen's loading state.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.List;

import api.AccountRequests;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import json.JsonException;
import logging.Logger;
import app.json.JsonMapper;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;

public final class VatAccountsLoadTask extends ResponseTask2 {

    public VatAccountsLoadTask(
        TransferVatTransmissionActivity activity)

    {

        // The weak reference lets the activity be collected if it is destroyed before the reply
        // arrives, in which case onSuccess does nothing.
        super(new WeakReference<>(activity));

    }


    @Override
    public final void onSuccess(

        ErrorResponse errorResponse)


    {

        // When the activity is gone, return before touching it, so the loading state is not
        // changed either.
        if (viewRef.get() == null)
            return;

        TransferVatTransmissionActivity transferVatTransmissionActivity =
            (TransferVatTransmissionActivity) viewRef.get();

        try
        {
            // This key decrypts the RSA-encrypted response string below.
            Key key = KeystoreHelper.loadKeystoreKey();

            // The body is cast to ResponseInfo, and its response string is decrypted before being
            // mapped from JSON.
            GetSpecificAccountsResponse getSpecificAccountsResponse =

                JsonMapper.fromJson(

                    GetSpecificAccountsResponse.class,

                    RsaCipherUtil.decryptRsa(

                        ((ResponseInfo)errorResponse.body).getResponse(),

                        key));

            List<AccountWithVat> accountList =
                getSpecificAccountsResponse.getAccounts();

            // Fall back to an empty account when none was returned
            transferVatTransmissionActivity.setSenderAccount(
                (accountList.isEmpty()) ?
                    AccountWithVat.builder().build() : accountList.get(0));

        }catch (
            CryptoException | KeyStoreException | JsonException ex)
        {

            // Crypto, keystore and parsing failures are only logged, so the sender account is left
            // unset.
            Logger.error(

                VatAccountsLoadTask.class.getName(), ex);

        }finally
        {
            // Runs after both outcomes so the screen always leaves its loading state once the view
            // is known to exist.
            transferVatTransmissionActivity.onLoadingChanged(false);
        }

    }

    @Override
    public final Object doInBackground(

        Object[] objArr) {

        // objArr must hold GetSpecificAccountsParameters at index 0, and any further entries are
        // ignored.
        return
            new AccountRequests().getOwnTransferSenderAccountsList(

                (GetSpecificAccountsParameters) objArr[0]);

    }

}
