/*
 * Runs one of seven bank requests in the background for the screen that created the task and hands
 * the decrypted reply back to that screen. Each constructor fixes taskType from the activity type
 * (0 login-screen accounts, 1 top-up, 2 registration user info, 3 own-transfer senders, 4 VAT
 * transmission senders, 5 regulations, 6 tax transfer validation). Both doInBackground and
 * onSuccess switch on taskType, so the task must be started with parameters of the class its type
 * expects. doInBackground returns an ErrorResponse; onSuccess then loads the keystore key,
 * decrypts the response body, maps the JSON to that type's response class and calls back into the
 * activity if it still exists.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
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
import api.AccountRequests;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import api.RegulationRequests;
import api.ReservedApiG;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileRegulationDTO;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetUserInfoResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.TaxTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTaxTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionSenderAccountsActivity;
import pl.psbank.psbankpl.R;

/**
 * Extends ResponseTask2, which supplies the viewRef field that onSuccess reads.
 */
public final class AccountsTask2 extends ResponseTask2 {
    /**
     * Each constructor sets this once and it never changes; any value other than 0 to 5 falls into
     * the default branches, which are the tax-transfer paths.
     */
    public final int taskType;

    public AccountsTask2(BlikRegistrationActivity activity) {
        // Holding the activity weakly lets it be garbage-collected while the request runs, so
        // onSuccess has to check whether it is still there.
        super(new WeakReference<>(activity));
        this.taskType = 2;
    }

    public AccountsTask2(LoginScreenAdjustmentAccountsActivity activity) {
        super(new WeakReference<>(activity));
        this.taskType = 0;
    }

    public AccountsTask2(RegulationActivity activity) {
        super(new WeakReference<>(activity));
        this.taskType = 5;
    }

    public AccountsTask2(TransferOwnSenderAccountsActivity activity) {
        super(new WeakReference<>(activity));
        this.taskType = 3;
    }

    public AccountsTask2(TransferTaxActivity activity) {
        super(new WeakReference<>(activity));
        this.taskType = 6;
    }

    public AccountsTask2(TransferTopUpActivity activity) {
        super(new WeakReference<>(activity));
        this.taskType = 1;
    }

    public AccountsTask2(TransferVatTransmissionSenderAccountsActivity activity) {
        super(new WeakReference<>(activity));
        this.taskType = 4;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Parameters arrive as Object[]. Arrays.copyOf into a typed array class throws
        // ArrayStoreException if an element is of another class, so callers must pass the
        // parameter class that matches taskType. Only element 0 is used.
        switch (this.taskType) {
            case 0:
                // Type 0 casts element 0 directly instead of copying the array; an empty array
                // throws ArrayIndexOutOfBoundsException here.
                return new AccountRequests().getAccountsForAvailableFunds(((GetAccountsParameters) objArr[0]));
            case 1:
                // Types 1, 3 and 4 share runSpecificAccountsRequest, which switches on taskType
                // again to pick the endpoint.
                return runSpecificAccountsRequest(java.util.Arrays.copyOf(objArr, objArr.length, GetSpecificAccountsParameters[].class));
            case 2:
                // Types 2 and 5 go through runBaseRequest: type 5 loads regulations to approve and
                // type 2 loads user info.
                return runBaseRequest(java.util.Arrays.copyOf(objArr, objArr.length, BaseParameters[].class));
            case 3:
                return runSpecificAccountsRequest(java.util.Arrays.copyOf(objArr, objArr.length, GetSpecificAccountsParameters[].class));
            case 4:
                return runSpecificAccountsRequest(java.util.Arrays.copyOf(objArr, objArr.length, GetSpecificAccountsParameters[].class));
            case 5:
                return runBaseRequest(java.util.Arrays.copyOf(objArr, objArr.length, BaseParameters[].class));
            default:
                // The default is type 6. Its tax-transfer request is built inline here rather than
                // in a request class.
                ValidateTaxTransferParameters[] validateTaxTransferParametersArr = java.util.Arrays.copyOf(objArr, objArr.length, ValidateTaxTransferParameters[].class);
                ApiServiceFactory apiServiceFactory = new ReservedApiG();
                ValidateTaxTransferParameters validateTaxTransferParameters = validateTaxTransferParametersArr[0];
                    ErrorResponse errorResponse;
                    try {
                        ProfileDTO dto = validateTaxTransferParameters.getExtendedProfile().getDto();
                        String token = validateTaxTransferParameters.getExtendedProfile().getToken();
                        Operation operation = Operation.VALIDATE_TAX_TRANSFER;
                        // The tax-transfer request object is serialized with the shared Gson
                        // instance and sent as a single message parameter.
                        String taxTransferRequest = ApiServiceFactory.gson.toJson(validateTaxTransferParameters.getTaxTransferRequest());
                        // Encrypts the operation, the session token and the request with the bank
                        // public key taken from the profile; parsing that key or encrypting can
                        // throw the exceptions caught below.
                        String buildEncryptedMessage = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, operation.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.TAX_TRANSFER_REQUEST, taxTransferRequest).buildEncryptedMessage();
                        // Sends the encrypted message with fetchForward, addressed by the bank
                        // code; executeCall turns the outcome into an ErrorResponse.
                        errorResponse = apiServiceFactory.executeCall(apiServiceFactory.createApiService().fetchForward(dto.getBankCode(), buildEncryptedMessage));
                    } catch (KeyEncryptionException | CryptoException | JsonException e) {
                        // Failures while building or encrypting the message are not thrown out of
                        // the background step. They are returned as an ErrorResponse made from the
                        // exception and ResultCode.OK.
                        errorResponse = new ErrorResponse(e_2.d(ReservedApiG.class, e), ResultCode.OK);
                    }
                    return errorResponse;
        }
    }

    /**
     * Only type 5 maps to regulations; every other type, which in practice means type 2, reads
     * user info. Only element 0 is used.
     */
    public final ErrorResponse runBaseRequest(BaseParameters... baseParametersArr) {
        switch (this.taskType) {
            case 5:
                return new RegulationRequests().getRegulationsToApprove(baseParametersArr[0]);
            default:
                return new ProfileInfoRequest().getUserInfo(baseParametersArr[0]);
        }
    }

    /**
     * Type 1 asks for top-up accounts and type 4 for the VAT sender list, and the default covers
     * type 3. The default label sits before case 4, but that does not change matching: Java still
     * routes 4 to its own case.
     */
    public final ErrorResponse runSpecificAccountsRequest(GetSpecificAccountsParameters... getSpecificAccountsParametersArr) {
        switch (this.taskType) {
            case 1:
                return new AccountRequests().getAccountsForTopUp(getSpecificAccountsParametersArr[0]);
            default:
                return new AccountRequests().getOwnTransferSenderAccounts(getSpecificAccountsParametersArr[0]);
            case 4:
                return new AccountRequests().getOwnTransferSenderAccountsList(getSpecificAccountsParametersArr[0]);
        }
    }

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        // Starts as true and is cleared only when the server reports another page, so a reply with
        // no next page means the list is complete.
        boolean lastPage = true;
        // Each case reads this reference and does nothing when the activity has already been
        // collected.
        Reference reference = this.viewRef;
        switch (this.taskType) {
            case 0:
                if (reference.get() != null) {
                    LoginScreenAdjustmentAccountsActivity loginScreenAdjustmentAccountsActivity = (LoginScreenAdjustmentAccountsActivity)(reference.get());
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        // The body is cast to ResponseInfo, and its encrypted payload is decrypted
                        // with the keystore key and mapped to GetAccountsResponse.
                        GetAccountsResponse getAccountsResponse = (GetAccountsResponse) JsonMapper.fromJson(GetAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        // The last-page flag is the inverse of isNextPage: a next page of true
                        // gives false, and false gives true.
                        loginScreenAdjustmentAccountsActivity.onAccountsLoaded(getAccountsResponse.getAccounts(), getAccountsResponse.getPageInfo().isNextPage() ? false : lastPage);
                    } catch (CryptoException | KeyStoreException | JsonException | IllegalArgumentException e) {
                        Logger.error(AccountsTask2.class.getName(), e);
                        loginScreenAdjustmentAccountsActivity.showAlert(loginScreenAdjustmentAccountsActivity.getString(R.string.login_screen_error_toast_text));
                    }
                    return;
                }
                break;
            case 1:
                if (reference.get() != null) {
                    TransferTopUpActivity transferTopUpActivity = (TransferTopUpActivity)(reference.get());
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetSpecificAccountsResponse getSpecificAccountsResponse = (GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        List<AccountWithVat> accounts2 = getSpecificAccountsResponse.getAccounts();
                        // An empty list sets a fresh AccountWithVat rather than leaving the sender
                        // unset; otherwise the first account is used.
                        transferTopUpActivity.setSenderAccount(!accounts2.isEmpty() ? accounts2.get(0) : new AccountWithVat());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(AccountsTask2.class.getName(), e);
                    } finally {
                        // The finally block turns off the loading indicator whether decryption and
                        // parsing succeeded or failed.
                        transferTopUpActivity.onLoadingChanged(false);
                    }
                    return;
                }
                break;
            case 2:
                if (reference.get() != null) {
                    BlikRegistrationActivity nextActivity = (BlikRegistrationActivity)(reference.get());
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetUserInfoResponse getUserInfoResponse = (GetUserInfoResponse) JsonMapper.fromJson(GetUserInfoResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        // Only the phone number with its prefix is kept, written straight into the
                        // activity field.
                        nextActivity.phoneNumber = getUserInfoResponse.getUserInfo().getPhoneNumberAndPrefix();
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(AccountsTask2.class.getName(), e);
                    } finally {
                        // finishTask is in finally, so it is called even when user info could not
                        // be read.
                        nextActivity.finishTask();
                    }
                    return;
                }
                break;
            case 3:
                if (reference.get() != null) {
                    TransferOwnSenderAccountsActivity transferOwnSenderAccountsActivity = (TransferOwnSenderAccountsActivity)(reference.get());
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetSpecificAccountsResponse getSpecificAccountsResponse2 = (GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        List<AccountWithVat> accounts3 = getSpecificAccountsResponse2.getAccounts();
                        // Paging here is read from getPageResponseInfo, unlike type 0, which uses
                        // getPageInfo.
                        if (getSpecificAccountsResponse2.getPageResponseInfo().isNextPage()) {
                            lastPage = false;
                        }
                        transferOwnSenderAccountsActivity.showAccounts(accounts3, lastPage);
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        // On failure the error is only logged and showAccounts is not called.
                        Logger.error(AccountsTask2.class.getName(), e);
                    }
                    return;
                }
                break;
            case 4:
                if (reference.get() != null) {
                    TransferVatTransmissionSenderAccountsActivity transferVatTransmissionSenderAccountsActivity = (TransferVatTransmissionSenderAccountsActivity)(reference.get());
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetSpecificAccountsResponse getSpecificAccountsResponse3 = (GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        List<AccountWithVat> accounts4 = getSpecificAccountsResponse3.getAccounts();
                        if (getSpecificAccountsResponse3.getPageResponseInfo().isNextPage()) {
                            lastPage = false;
                        }
                        // Uses the same last-page rule as type 3: lastPage is true unless the
                        // response reports a next page.
                        transferVatTransmissionSenderAccountsActivity.setAccounts(accounts4, lastPage);
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(AccountsTask2.class.getName(), e);
                    }
                    return;
                }
                break;
            case 5:
                if (reference.get() != null) {
                    RegulationActivity regulationActivity = (RegulationActivity)(reference.get());
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        // Regulations are decoded as a plain list of MobileRegulationDTO rather
                        // than through a wrapper response class.
                        regulationActivity.onRegulationsLoaded(JsonMapper.listFromJson(MobileRegulationDTO.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key)));
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(AccountsTask2.class.getName(), e);
                    }
                    return;
                }
                break;
            // The default is type 6, the result of the tax-transfer validation.
            default:
                if (reference.get() != null) {
                    TransferTaxActivity transferTaxActivity = (TransferTaxActivity)(reference.get());
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        TaxTransferResponse taxTransferResponse = (TaxTransferResponse) JsonMapper.fromJson(TaxTransferResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        transferTaxActivity.onTaxTransferResponseReceived(taxTransferResponse);
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(AccountsTask2.class.getName(), e);
                    } finally {
                        // The progress dialog is closed in finally, on both success and failure.
                        transferTaxActivity.dismissProgressDialog();
                    }
                    return;
                }
                break;
        }
        // Reached only when the referenced activity was gone, in which case the reply is dropped.
        return;
    }
}
