/*
 * Runs one of two requests and reports the result to the screen that created the task. Type 0,
 * from the registration screen, looks up alias permissions for accounts; type 1, from the
 * recipients screen, checks which phone numbers have MSISDN aliases. doInBackground builds an
 * encrypted message from the profile's bank public key, the operation and the token, and sends it
 * through a ProfileInfoRequest. onSuccess switches on the same taskType to parse the reply, and
 * any value other than 0 takes the phone-number path in both methods.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import android.support.v4.media.e_2;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import errors.KeyEncryptionException;
import logging.Logger;
import json.JsonException;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.MsisdnAliasVerificationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.AccountWithPermissions;
import pl.com.bravivex.mobilenet.client.model.domain.response.PermissionsForAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAliasPermissionsForAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.VerifyPhoneNumberListParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;

public final class BlikAliasTask extends BaseActivityTask {
    /**
     * Fixed by the constructor: 0 for BlikRegistrationActivity and 1 for
     * BlikMsisdnRecipientsActivity.
     */
    public final int taskType;

    public BlikAliasTask(BlikMsisdnRecipientsActivity activity) {
        super(new WeakReference<>(activity), 1);
        this.taskType = 1;
    }

    public BlikAliasTask(BlikRegistrationActivity activity) {
        super(new WeakReference<>(activity), 1);
        this.taskType = 0;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.taskType) {
            case 0:
                // Arrays.copyOf into the typed array throws ArrayStoreException if an element is
                // not of this parameter class; only element 0 is used.
                GetAliasPermissionsForAccountsParameters[] getAliasPermissionsForAccountsParametersArr = java.util.Arrays.copyOf(objArr, objArr.length, GetAliasPermissionsForAccountsParameters[].class);
                ApiServiceFactory apiServiceFactory = new ProfileInfoRequest();
                GetAliasPermissionsForAccountsParameters getAliasPermissionsForAccountsParameters = getAliasPermissionsForAccountsParametersArr[0];
                ErrorResponse errorResponse;
                try {
                    ExtendedProfile extendedProfile = getAliasPermissionsForAccountsParameters.getExtendedProfile();
                    ProfileDTO dto = extendedProfile.getDto();
                    String token = extendedProfile.getToken();
                    Operation operation = Operation.GET_PERMISSIONS_FOR_ACCOUNT;
                    // Only the request's account list is serialized, and it is sent as the
                    // account-numbers parameter.
                    String accountNumbers = ApiServiceFactory.gson.toJson(getAliasPermissionsForAccountsParameters.getRequest().getAccounts());
                    String buildEncryptedMessage = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, operation.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.LIST_ACCOUNT_NUMBERS, accountNumbers).buildEncryptedMessage();
                    // Sent with fetchForward under the bank code. Failures in key parsing,
                    // encryption or JSON become an ErrorResponse below instead of propagating.
                    errorResponse = apiServiceFactory.executeCall(apiServiceFactory.createApiService().fetchForward(dto.getBankCode(), buildEncryptedMessage));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    errorResponse = new ErrorResponse(e_2.d(ProfileInfoRequest.class, e), ResultCode.OK);
                }
                return errorResponse;
            default:
                VerifyPhoneNumberListParameters[] verifyPhoneNumberListParametersArr = java.util.Arrays.copyOf(objArr, objArr.length, VerifyPhoneNumberListParameters[].class);
                ApiServiceFactory apiServiceFactory2 = new ProfileInfoRequest();
                VerifyPhoneNumberListParameters verifyPhoneNumberListParameters = verifyPhoneNumberListParametersArr[0];
                ErrorResponse errorResponse2;
                try {
                    ProfileDTO dto2 = verifyPhoneNumberListParameters.getExtendedProfile().getDto();
                    String token2 = verifyPhoneNumberListParameters.getExtendedProfile().getToken();
                    Operation operation2 = Operation.VERIFY_PHONE_NUMBER_LIST_IF_MSISDN_ALIASES;
                    // The verification request is serialized but not put into the encrypted
                    // message; it is passed to postForward as a separate argument.
                    String verificationRequest = ApiServiceFactory.gson.toJson(verifyPhoneNumberListParameters.getMsisdnAliasVerificationRequest());
                    // The encrypted part carries only the operation and the token.
                    String buildEncryptedMessage2 = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto2.getBankPublicKey())).parameter(Parameter.OPERATION, operation2.getValue()).parameter(Parameter.TOKEN, token2).buildEncryptedMessage();
                    errorResponse2 = apiServiceFactory2.executeCall(apiServiceFactory2.createApiService().postForward(dto2.getBankCode(), buildEncryptedMessage2, verificationRequest));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    errorResponse2 = new ErrorResponse(e_2.d(ProfileInfoRequest.class, e), ResultCode.OK);
                }
                return errorResponse2;
        }
    }

    @Override
    public final void onSuccess(ErrorResponse response) {
        Reference reference = this.viewRef;
        switch (this.taskType) {
            case 0:
                if (reference.get() != null) {
                    BlikRegistrationActivity nextActivity = (BlikRegistrationActivity) reference.get();
                    // No permissions found on the server: the alias is treated as allowed
                    if (ResultCode.NOT_FOUND.equals(((ResponseInfo) response.body).getHttpStatus())) {
                        // A single placeholder account with an empty number and permission true
                        // makes the loop below set phoneNumberAllowed to true.
                        List<AccountWithPermissions> accountList = Collections.singletonList(new AccountWithPermissions("", true));
                        nextActivity.getClass();
                        Iterator<AccountWithPermissions> it = accountList.iterator();
                        while (it.hasNext()) {
                            AccountWithPermissions next = it.next();
                            nextActivity.phoneNumberAllowed = next.isBlikAliasPermission();
                        }
                        nextActivity.updatePhoneNumberView();
                    } else {
                        try {
                            Key key = KeystoreHelper.loadKeystoreKey();
                            PermissionsForAccountsResponse permissionsForAccountsResponse = (PermissionsForAccountsResponse) JsonMapper.fromJson(
                                    PermissionsForAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), key));
                            List<AccountWithPermissions> accountWithPermissions = permissionsForAccountsResponse.getAccountWithPermissions();
                            nextActivity.getClass();
                            // Each account overwrites phoneNumberAllowed, so the last account
                            // decides: for permissions [true, false] the result is false. An empty
                            // list leaves the previous value unchanged.
                            Iterator<AccountWithPermissions> it2 = accountWithPermissions.iterator();
                            while (it2.hasNext()) {
                                AccountWithPermissions next2 = it2.next();
                                nextActivity.phoneNumberAllowed = next2.isBlikAliasPermission();
                            }
                            nextActivity.updatePhoneNumberView();
                        } catch (CryptoException | KeyStoreException | JsonException e) {
                            Logger.error(BlikAliasTask.class.getName(), e);
                            // On a decrypt or parse failure the phone number is treated as not
                            // allowed before the view is refreshed.
                            nextActivity.phoneNumberAllowed = false;
                            nextActivity.updatePhoneNumberView();
                        } finally {
                            // The finally block calls finishTask whether parsing succeeded or
                            // failed.
                            nextActivity.finishTask();
                        }
                    }
                    return;
                }
                break;
            default:
                if (reference.get() != null) {
                    BlikMsisdnRecipientsActivity entityRecipientsActivity = (BlikMsisdnRecipientsActivity) reference.get();
                    try {
                        // This reply is parsed as plain JSON without keystore decryption, and only
                        // its phone numbers are handed to the screen.
                        entityRecipientsActivity.showVerificationResults(((MsisdnAliasVerificationResponse) JsonMapper.fromJson(
                                MsisdnAliasVerificationResponse.class, ((ResponseInfo) response.body).getResponse())).getPhoneNumbers());
                        return;
                    } catch (JsonException e) {
                        Logger.error(BlikAliasTask.class.getName(), e);
                        // A JSON error shows the unavailable state instead of verification
                        // results.
                        entityRecipientsActivity.showUnavailable();
                        return;
                    }
                }
                break;
        }
        // Reached only when the activity has been collected, in which case the reply is dropped.
        return;
    }
}
