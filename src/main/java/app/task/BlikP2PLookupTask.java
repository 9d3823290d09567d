/*
 * Runs one of two lookups for the P2P transfer screen, chosen by mode2: 0 fetches an account with
 * VAT data, and any other value asks the bank whether a phone number has an alias. doInBackground
 * sends the request. Mode 0 goes through AccountRequests; the other mode builds an encrypted
 * VERIFY_PHONE_NUMBER_IF_MSISDN_ALIAS message with the bank key taken from the profile. onSuccess
 * decrypts the ResponseInfo body with the keystore key, maps the JSON to the matching response
 * type and hands the result to the activity, which is held only through a weak reference. Each
 * path that reaches the activity ends by switching its loading state off.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.KeyStoreException;

import api.AccountRequests;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import logging.Logger;
import app.json.JsonMapper;
import json.JsonException;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountWithVatResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.VerifyPhoneNumberParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;

public final class BlikP2PLookupTask extends BaseActivityTask {
    /**
     * Picks the request in doInBackground and the response handling in onSuccess: 0 for the
     * account lookup, any other value for phone number verification. It is fixed at construction.
     */
    public final int mode2;

    public BlikP2PLookupTask(BlikP2PTransferActivity blikP2PTransferActivity, int i) {
        // The activity is held through a WeakReference so the task does not keep it reachable,
        // which is why each callback checks viewRef.get() before using it.
        super(new WeakReference(blikP2PTransferActivity), 1);
        this.mode2 = i;
    }

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        switch (this.mode2) {
            case 0:
                // If the activity has been collected, the response is dropped with no further
                // work.
                if (this.viewRef.get() != null) {
                    BlikP2PTransferActivity blikP2PTransferActivity = (BlikP2PTransferActivity) this.viewRef.get();
                    try {
                        // The body's response is an encrypted string. It is decrypted with the key
                        // loaded from the keystore, parsed as GetAccountWithVatResponse, and its
                        // account is passed to bindAccount.
                        blikP2PTransferActivity.bindAccount(((GetAccountWithVatResponse) JsonMapper.fromJson(GetAccountWithVatResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), KeystoreHelper.loadKeystoreKey()))).getAccountWithVat());
                    } catch (Exception e) {
                        // Every Exception is caught here, including one thrown by bindAccount
                        // itself. It is logged and loading is stopped.
                        Logger.error(BlikP2PLookupTask.class.getName(), e);
                        stopLoading();
                    } finally {
                        // Runs after both success and failure, so the activity leaves its loading
                        // state once the response is handled.
                        blikP2PTransferActivity.onLoadingChanged(false);
                    }
                    return;
                }
                return;
            default:
                if (this.viewRef.get() != null) {
                    BlikP2PTransferActivity blikP2PTransferActivity2 = (BlikP2PTransferActivity) this.viewRef.get();
                    try {
                        // The body is decrypted and parsed as in the account case, then reduced by
                        // toVerificationResult to a status of 1, 2 or 3 for the activity.
                        blikP2PTransferActivity2.showPhoneNumberStatus(toVerificationResult((MsisdnAliasVerificationResponse) JsonMapper.fromJson(MsisdnAliasVerificationResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), KeystoreHelper.loadKeystoreKey()))));
                    } catch (CryptoException | KeyStoreException | JsonException | IllegalArgumentException e) {
                        // Only these four exception types are caught. On any of them the number is
                        // shown with status 2, the same code as a number without an alias.
                        blikP2PTransferActivity2.showPhoneNumberStatus(2);
                        Logger.error(BlikP2PLookupTask.class.getName(), e);
                        stopLoading();
                    } finally {
                        blikP2PTransferActivity2.onLoadingChanged(false);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode2) {
            case 0:
                return new AccountRequests().getAccountWithVat(((GetAccountWithVatParameters) objArr[0]));
            default:
                // Only the first array element is used. The cast requires it to be a
                // VerifyPhoneNumberParameters whenever mode2 is not 0.
                VerifyPhoneNumberParameters verifyPhoneNumberParameters = ((VerifyPhoneNumberParameters) objArr[0]);
                // The bank code from the profile chooses where the message is forwarded. The
                // bank's public key from the same profile encrypts its parameters.
                ApiServiceFactory request = new ProfileInfoRequest();
                try {
                    ProfileDTO dto = verifyPhoneNumberParameters.getExtendedProfile().getDto();
                    // The message carries the operation, the session token, the verification type
                    // as text, and the phone number serialised to JSON with the shared Gson
                    // instance.
                    return request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.VERIFY_PHONE_NUMBER_IF_MSISDN_ALIAS.getValue()).parameter(Parameter.TOKEN, verifyPhoneNumberParameters.getExtendedProfile().getToken()).parameter(Parameter.MSISDN_ALIAS_VERIFICATION_TYPE, verifyPhoneNumberParameters.getType().toString()).parameter(Parameter.MSISDN_ALIAS_VERIFICATION, ApiServiceFactory.gson.toJson(verifyPhoneNumberParameters.getPhoneNumber())).buildEncryptedMessage()));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // Key, encryption and JSON failures while building the message are returned as
                    // an ErrorResponse with ResultCode.OK instead of being thrown.
                    return new ErrorResponse(android.support.v4.media.e_2.d(ProfileInfoRequest.class, e), ResultCode.OK);
                }
        }
    }

    // 3 when the response has errors, otherwise 1 for a BLIK alias and 2 for a number without one
    public static int toVerificationResult(MsisdnAliasVerificationResponse msisdnAliasVerificationResponse) {
        // Errors count as absent when the list is null or empty, and then only the first phone
        // number is examined. For example, null errors with an alias first entry gives 1, while a
        // non-empty error list gives 3 whatever the numbers are.
        if (msisdnAliasVerificationResponse.getErrors() == null || msisdnAliasVerificationResponse.getErrors().isEmpty()) {
            return msisdnAliasVerificationResponse.getPhoneNumbers().get(0).isBlikAlias() ? 1 : 2;
        }
        return 3;
    }
}
