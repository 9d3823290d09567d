/*
 * Sends one of nine token-authenticated requests to the bank server for a screen, then hands the
 * decoded reply back to that screen; the kind value set at construction picks the branch. Except
 * for kind 0, which delegates to AccountRequests.getAccount, doInBackground and sendRequest take
 * the profile DTO and token from the first parameter object. They build a message encrypted with
 * the bank's public key that names the operation, and forward it to the bank code through an
 * ApiServiceFactory subclass. onSuccess switches on the same kind, decrypts the ResponseInfo
 * payload with the keystore key (kind 6 skips decryption), maps the JSON to the matching response
 * type and calls the screen. Both switches must agree on kind, because each branch casts the input
 * element and the held screen to the types tied to that value.
 */
package app.task;

import android.support.v4.media.e_2;
import api.AccountRequests;
import api.ApiServiceFactory;
import api.BluemediaRequests;
import api.FundsSettingsRequests;
import api.HoldsSummaryRequest;
import api.ProfileInfoRequest;
import api.RegulationRequests;
import api.TaxFormCodeRequests;
import api.TopUpRequests;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import json.JsonException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import app.list.TaxFormCodeAdapter;
import logging.Logger;
import app.security.RsaCipherUtil;
import app.blik.ui.LocalizedNameComparator;
import app.util.KeystoreHelper;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.PublicKey;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.available_funds_percent_settings.GetAvailableFundsPercentSettingsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetBluemediaRegulationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetDebitAccountsForBlikP2PResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetHoldsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateBlikRegistrationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateTopUpTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.TaxFormCodesRequest;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.TaxFormCodesResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetDebitAccountsForBlikP2PParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetHoldsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.TaxFormCodeParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateBlikRegistrationParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferTopUpParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferSenderAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.hold.HoldsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.account.AccountActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.psbank.psbankpl.R;

/**
 * Each instance serves one screen and one request. kind is final, and both doInBackground and
 * onSuccess switch on it, so one value chooses both the outgoing operation and the activity type
 * that the reply handler casts to.
 */
public final class ServerRequestTask2 extends ResponseTask2 {

    // selects the request sent and the screen that receives its result
    public final int kind;

    /**
     * Kind 0 asks for account details. The screen is wrapped in a WeakReference so the task does
     * not hold it strongly, and onSuccess checks viewRef for null before it delivers anything.
     */
    public ServerRequestTask2(AccountActivity target) {
        super(new WeakReference<>(target));
        kind = 0;
    }

    /**
     * Kind 1 asks for the available-funds percent settings; doInBackground routes this kind
     * through sendRequest.
     */
    public ServerRequestTask2(LoginScreenAdjustmentActivity target) {
        super(new WeakReference<>(target));
        kind = 1;
    }

    /**
     * The caller chooses kind. A value of 2 asks for the regulation URL, and any value outside 0
     * to 7 falls to both default branches, which validate a top-up transfer. A value from 0 to 7
     * other than 2 would make onSuccess cast this screen to another activity type and throw
     * ClassCastException.
     */
    public ServerRequestTask2(TransferTopUpActivity target, int kind) {
        super(new WeakReference<>(target));
        this.kind = kind;
    }

    /**
     * Kind 3 asks for a page of debit accounts to offer as the P2P sender.
     */
    public ServerRequestTask2(BlikP2PTransferSenderAccountActivity blikP2PTransferSenderAccountActivity) {
        super(new WeakReference<>(blikP2PTransferSenderAccountActivity));
        kind = 3;
    }

    /**
     * Kind 4 asks for a page of holds for an account and card number.
     */
    public ServerRequestTask2(HoldsActivity holdsActivity) {
        super(new WeakReference<>(holdsActivity));
        kind = 4;
    }

    /**
     * Kind 5 asks for a page of recipient accounts for an own transfer.
     */
    public ServerRequestTask2(TransferOwnRecipientAccountsActivity target) {
        super(new WeakReference<>(target));
        kind = 5;
    }

    /**
     * Kind 6 asks for tax form codes; the reply to this kind is parsed without decryption.
     */
    public ServerRequestTask2(TaxFormCodesActivity target) {
        super(new WeakReference<>(target));
        kind = 6;
    }

    /**
     * Kind 7 validates a registration request and closes the screen's progress dialog afterwards.
     */
    public ServerRequestTask2(BlikRegistrationActivity blikRegistrationActivity) {
        super(new WeakReference<>(blikRegistrationActivity));
        kind = 7;
    }

    /**
     * The input's elements must be of the parameter type that belongs to kind (for example
     * GetHoldsParameters for kind 4); the array itself may be a plain Object[]. Only element 0 is
     * read. Key, crypto and JSON failures are not thrown out of
     * the background thread; they come back as an ErrorResponse built from the exception with
     * ResultCode.OK.
     */
    @Override
    public final Object doInBackground(Object[] input) {

        // This value is never reassigned, so each catch block below builds its ErrorResponse with
        // ResultCode.OK.
        ResultCode resultCode = ResultCode.OK;

        // Any kind not matched by a case, for example 8, takes the default branch and is handled
        // as top-up validation.
        switch (kind) {
            case 0:
                // There is no try block here: kind 0 passes the parameters to
                // AccountRequests.getAccount and returns its response unchanged, so the message
                // building seen in the other branches is not done in this class.
                GetAccountParameters getAccountParameters = ((GetAccountParameters) input[0]);
                AccountRequests accountRequests = new AccountRequests();
                ErrorResponse response = accountRequests.getAccount(getAccountParameters);
                return response;
            case 1:
            case 2:
                // Arrays.copyOf with BaseParameters[].class turns the Object[] into the varargs
                // array that sendRequest expects, and throws ArrayStoreException if an element is
                // not a BaseParameters. An empty array passes this step and fails in sendRequest
                // when element 0 is read.
                return sendRequest(java.util.Arrays.copyOf(input, input.length, BaseParameters[].class));
            case 3: {
                // The whole array is copied with its type, but only element 0 is used; an empty
                // array throws ArrayIndexOutOfBoundsException on the next line.
                GetDebitAccountsForBlikP2PParameters[] getDebitAccountsForBlikP2PParameters = java.util.Arrays.copyOf(input, input.length, GetDebitAccountsForBlikP2PParameters[].class);
                // AccountRequests serves as the factory here. Only createApiService and
                // executeCall are called on it, and errors from this branch are tagged with
                // AccountRequests.class.
                ApiServiceFactory apiServiceFactory = new AccountRequests();
                GetDebitAccountsForBlikP2PParameters parameters = getDebitAccountsForBlikP2PParameters[0];
                ErrorResponse result;
                try {
                    // The extended profile supplies the bank public key, the bank code and the
                    // token. The token travels as a message parameter.
                    ProfileDTO dto = parameters.getExtendedProfile().getDto();
                    String token = parameters.getExtendedProfile().getToken();
                    // The steps run in order: parse the bank key, add the operation, token and
                    // paging info serialized by the shared Gson, then encrypt. If any step throws,
                    // fetchForward is never reached and no request leaves the device.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_DEBIT_ACCOUNTS_FOR_BLIK_P2P.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(parameters.getPageInfo()))
                            .buildEncryptedMessage();
                    // fetchForward addresses the encrypted message to the bank code, and
                    // executeCall runs that call and returns its ErrorResponse as this branch's
                    // result.
                    result = apiServiceFactory.executeCall(apiServiceFactory.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // e_2.d receives the request class and the exception, and its ResponseInfo is
                    // wrapped so the method returns an ErrorResponse on the failure path as well.
                    ResponseInfo info = e_2.d(AccountRequests.class, e);
                    result = new ErrorResponse<>(info, resultCode);
                }
                return result;
            }
            case 4: {
                // This is a direct cast of element 0. A wrong parameter type throws
                // ClassCastException here, outside the try, and the catch below does not handle
                // it.
                GetHoldsParameters getHoldsParameters = ((GetHoldsParameters) input[0]);
                ApiServiceFactory holdsApiServiceFactory = new HoldsSummaryRequest();
                ErrorResponse result;
                try {
                    ProfileDTO dto = getHoldsParameters.getExtendedProfile().getDto();
                    String token = getHoldsParameters.getExtendedProfile().getToken();
                    // Besides operation and token, the holds message carries the account number,
                    // the card number and the paging info as separate parameters.
                    String message = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_HOLDS.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.ACCOUNT_NUMBER, getHoldsParameters.getAccountNumber())
                            .parameter(Parameter.CARD_NUMBER, getHoldsParameters.getCardNumber())
                            .parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(getHoldsParameters.getPageInfo()))
                            .buildEncryptedMessage();
                    result = holdsApiServiceFactory.executeCall(holdsApiServiceFactory.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // The error is tagged with HoldsSummaryRequest.class, the same class that
                    // serves as the factory above.
                    ResponseInfo info = e_2.d(HoldsSummaryRequest.class, e);
                    result = new ErrorResponse<>(info, resultCode);
                }
                return result;
            }
            case 5: {
                GetSpecificAccountsParameters getSpecificAccountsParameters = ((GetSpecificAccountsParameters) input[0]);
                // This uses the same factory class as kind 3 but a different operation, so both
                // branches share the AccountRequests error tag.
                ApiServiceFactory accountsApiServiceFactory = new AccountRequests();
                ErrorResponse result;
                try {
                    ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
                    String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
                    String message =
                            MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                                    .parameter(Parameter.OPERATION, Operation.GET_RECIPIENT_ACCOUNTS_FOR_OWN_TRANSFER.getValue())
                                    .parameter(Parameter.TOKEN, token)
                                    .parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(getSpecificAccountsParameters.getPageInfo()))
                                    .buildEncryptedMessage();
                    result = accountsApiServiceFactory.executeCall(accountsApiServiceFactory.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo info = e_2.d(AccountRequests.class, e);
                    result = new ErrorResponse<>(info, resultCode);
                }
                return result;
            }
            case 6: {
                TaxFormCodeParameters taxFormCodeParameters = ((TaxFormCodeParameters) input[0]);
                ApiServiceFactory taxApiServiceFactory = new TaxFormCodeRequests();
                ErrorResponse result;
                try {
                    ProfileDTO dto = taxFormCodeParameters.getExtendedProfile().getDto();
                    // The request JSON is built from the execution date's toString before the
                    // message, because it is used twice: once inside the encrypted message and
                    // once as the third argument of postForward.
                    final String requestParam = ApiServiceFactory.gson.toJson(new TaxFormCodesRequest(taxFormCodeParameters.getExecutionDate().toString()));
                    String token = taxFormCodeParameters.getExtendedProfile().getToken();
                    String message =
                            MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                                    .parameter(Parameter.OPERATION, Operation.GET_FORM_CODES_FOR_TAX_TRANSFER.getValue())
                                    .parameter(Parameter.TOKEN, token).parameter(Parameter.TAX_FORM_CODES_REQUEST, requestParam).buildEncryptedMessage();
                    // Unlike every other branch this one calls postForward, which passes
                    // requestParam alongside the encrypted message.
                    result = taxApiServiceFactory.executeCall(taxApiServiceFactory.createApiService().postForward(dto.getBankCode(), message, requestParam));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo info = e_2.d(TaxFormCodeRequests.class, e);
                    result = new ErrorResponse<>(info, resultCode);
                }
                return result;
            }
            case 7: {
                ValidateBlikRegistrationParameters validateBlikRegistrationParameters = ((ValidateBlikRegistrationParameters) input[0]);
                // Registration validation uses ProfileInfoRequest as its factory, and failures are
                // tagged with the same class.
                ApiServiceFactory blikRegistrationApiServiceFactory = new ProfileInfoRequest();
                ErrorResponse result;
                try {
                    ProfileDTO dto = validateBlikRegistrationParameters.getExtendedProfile().getDto();
                    String token = validateBlikRegistrationParameters.getExtendedProfile().getToken();
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.VALIDATE_BLIK_REGISTRATION.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.VALIDATE_BLIK_REGISTRATION, ApiServiceFactory.gson.toJson(validateBlikRegistrationParameters.getValidateBlikRegistrationRequest()))
                            .buildEncryptedMessage();
                    result = blikRegistrationApiServiceFactory.executeCall(blikRegistrationApiServiceFactory.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo info = e_2.d(ProfileInfoRequest.class, e);
                    result = new ErrorResponse<>(info, resultCode);
                }
                return result;
            }
            default: {
                // This branch is reached for every kind outside 0 to 7. Element 0 must be
                // ValidateTransferTopUpParameters, and the held screen must be a
                // TransferTopUpActivity for onSuccess to cast it.
                ValidateTransferTopUpParameters validateTransferTopUpParameters = ((ValidateTransferTopUpParameters) input[0]);
                ApiServiceFactory validateTopUpCallApiServiceFactory = new TopUpRequests();
                ErrorResponse result;
                try {
                    ProfileDTO dto = validateTransferTopUpParameters.getExtendedProfile().getDto();
                    String token = validateTransferTopUpParameters.getExtendedProfile().getToken();
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.VALIDATE_TOP_UP_TRANSFER.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.VALIDATE_TOP_UP, ApiServiceFactory.gson.toJson(validateTransferTopUpParameters.getValidateTopUpTransferRequest()))
                            .buildEncryptedMessage();
                    // The serialized top-up request travels only inside the encrypted message;
                    // this branch uses fetchForward, as most others do.
                    result = validateTopUpCallApiServiceFactory.executeCall(validateTopUpCallApiServiceFactory.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo info = e_2.d(TopUpRequests.class, e);
                    result = new ErrorResponse<>(info, resultCode);
                }
                return result;
            }
        }

    }

    /**
     * Every branch first checks that the weakly held screen still exists, and does nothing if it
     * has been released. Each branch except kind 6 casts the body to ResponseInfo, decrypts its
     * response string with the key loaded by KeystoreHelper, then maps the JSON. Kinds 0, 2, 4, 5
     * and 6 only log a failure, so the screen gets no callback. Kinds 1 and 3 also report the
     * failure to the screen, and kind 7 and the default close the progress dialog in every case.
     */
    @Override
    public final void onSuccess(ErrorResponse response) {
        switch (kind) {
            case 0:
                if (viewRef.get() != null) {
                    AccountActivity accountActivity = (AccountActivity) viewRef.get();
                    try {
                        // Decryption comes before mapping. Incoming replies are decrypted with the
                        // keystore key, while outgoing messages were encrypted with the bank
                        // public key.
                        GetAccountResponse getAccountResponse = (GetAccountResponse) JsonMapper.fromJson(GetAccountResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                        // Only the account object from the response is passed to the screen.
                        accountActivity.showAccountInfo(getAccountResponse.getAccount());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ServerRequestTask2.class.getName(), e);
                    }
                }
                break;
            case 1:
                if (viewRef.get() != null) {
                    LoginScreenAdjustmentActivity loginScreenAdjustmentActivity = (LoginScreenAdjustmentActivity) viewRef.get();
                    try {
                        // The result status is checked before anything is decrypted. A
                        // settings-not-set status makes the screen apply its defaults, and the
                        // body is never decrypted.
                        ResponseResult responseResult = ResponseResult.getResponseResult(response);
                        if (ResponseResult.AVAILABLE_FUNDS_PERCENT_SETTINGS_NOT_SET.equals(responseResult))
                            loginScreenAdjustmentActivity.applyDefaultSettings();
                        else {
                            GetAvailableFundsPercentSettingsResponse getAvailableFundsPercentSettingsResponse =
                                    (GetAvailableFundsPercentSettingsResponse) JsonMapper.fromJson(GetAvailableFundsPercentSettingsResponse.class,
                                            RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                            loginScreenAdjustmentActivity.onSettingsLoaded(getAvailableFundsPercentSettingsResponse);
                        }
                    } catch (CryptoException | KeyStoreException | JsonException | IllegalArgumentException e) {
                        Logger.error(ServerRequestTask2.class.getName(), e);
                        loginScreenAdjustmentActivity.onSettingsLoadFailed();

                    }
                }
                break;
            case 2:
                if (viewRef.get() != null) {
                    TransferTopUpActivity topUpTransferActivity = (TransferTopUpActivity) viewRef.get();
                    try {
                        GetBluemediaRegulationResponse getBluemediaRegulationResponse = (GetBluemediaRegulationResponse) JsonMapper.fromJson(GetBluemediaRegulationResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                        // Only the regulation URL from the response reaches the screen.
                        topUpTransferActivity.setRegulationLink(getBluemediaRegulationResponse.getBluemediaRegulationUrl());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ServerRequestTask2.class.getName(), e);
                    }
                }
                break;
            case 3:
                if (viewRef.get() != null) {
                    BlikP2PTransferSenderAccountActivity blikP2PTransferSenderAccountActivity = (BlikP2PTransferSenderAccountActivity) viewRef.get();
                    try {
                        GetDebitAccountsForBlikP2PResponse getDebitAccountsForBlikP2PResponse = (GetDebitAccountsForBlikP2PResponse) JsonMapper.fromJson(GetDebitAccountsForBlikP2PResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                        // The second argument negates isNextPage. For example, isNextPage false
                        // gives true, so the screen is told that no further page exists.
                        blikP2PTransferSenderAccountActivity.onAccountsLoaded(getDebitAccountsForBlikP2PResponse.getAccounts(),
                                !getDebitAccountsForBlikP2PResponse.getPageResponseInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        // On failure the screen is unwound in this order: the progress dialog is
                        // dismissed, cancelAdding is called on its account adapter, and then the
                        // service-unavailable alert is shown.
                        Logger.error(ServerRequestTask2.class.getName(), e);
                        blikP2PTransferSenderAccountActivity.dismissProgressDialog();
                        blikP2PTransferSenderAccountActivity.accountAdapter.cancelAdding();
                        blikP2PTransferSenderAccountActivity.showAlert(blikP2PTransferSenderAccountActivity.getString(R.string.serviceUnavailableAlert));
                    }
                }
                break;
            case 4:
                if (viewRef.get() != null) {
                    HoldsActivity holdsActivity = (HoldsActivity) viewRef.get();
                    try {
                        GetHoldsResponse getHoldsResponse =
                                (GetHoldsResponse) JsonMapper.fromJson(GetHoldsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                        // Paging comes from getPageInfo here, while kinds 3 and 5 read
                        // getPageResponseInfo. The negation again gives true when there is no next
                        // page.
                        holdsActivity.showHolds(getHoldsResponse.getHolds(), !getHoldsResponse.getPageInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ServerRequestTask2.class.getName(), e);
                    }
                }
                break;
            case 5:
                if (viewRef.get() != null) {
                    TransferOwnRecipientAccountsActivity transferOwnRecipientAccountsActivity = (TransferOwnRecipientAccountsActivity) viewRef.get();
                    try {
                        GetSpecificAccountsResponse getSpecificAccountsResponse =
                                (GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class,
                                        RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                        // Same paging rule: the second argument is true only when the response
                        // reports no next page.
                        transferOwnRecipientAccountsActivity.showAccounts(getSpecificAccountsResponse.getAccounts(),
                                !getSpecificAccountsResponse.getPageResponseInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ServerRequestTask2.class.getName(), e);
                    }
                }
                break;
            case 6:
                if (viewRef.get() != null) {
                    TaxFormCodesActivity taxFormCodesActivity = (TaxFormCodesActivity) viewRef.get();
                    try {
                        // this response is not encrypted
                        List formCodes = ((TaxFormCodesResponse) JsonMapper.fromJson(TaxFormCodesResponse.class,
                                ((ResponseInfo) response.body).getResponse())).getFormCodes();
                        // The list is copied into a LinkedList before sorting. Collections.sort
                        // therefore reorders the copy, and the list held by the response keeps its
                        // order.
                        LinkedList sortedFormCodes = new LinkedList<>(formCodes);
                        // The codes are sorted with LocalizedNameComparator before the screen sees
                        // them; its argument is passed unchanged.
                        Collections.sort(sortedFormCodes, new LocalizedNameComparator(1));
                        // formCodes must be assigned before replaceItems below, which reads it. Both
                        // loading flags are cleared so neither the adapter nor the screen keeps
                        // showing progress.
                        taxFormCodesActivity.formCodes = sortedFormCodes;
                        TaxFormCodeAdapter adapter = taxFormCodesActivity.adapter;
                        adapter.loading = false;
                        adapter.removePlaceholder();
                        taxFormCodesActivity.loading = false;
                        taxFormCodesActivity.adapter.replaceItems(taxFormCodesActivity.formCodes);
                        // onLoadingChanged(false) is called last, after the adapter already holds
                        // the new items.
                        taxFormCodesActivity.onLoadingChanged(false);
                    } catch (JsonException e) {
                        // A JsonException from fromJson stops the branch before any assignment
                        // above, so formCodes, the adapter and both loading flags keep their
                        // earlier values.
                        Logger.error(ServerRequestTask2.class.getName(), e);
                    }
                }
                break;
            case 7:
                if (viewRef.get() != null) {
                    BlikRegistrationActivity blikRegistrationActivity = (BlikRegistrationActivity) viewRef.get();
                    try {
                        ValidateBlikRegistrationResponse validateBlikRegistrationResponse =
                                (ValidateBlikRegistrationResponse) JsonMapper.fromJson(ValidateBlikRegistrationResponse.class,
                                        RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                        // The whole validation response object is handed to the screen.
                        blikRegistrationActivity.handleBlikRegistrationValidation(validateBlikRegistrationResponse);

                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(ServerRequestTask2.class.getName(), e);
                    } finally {
                        // finally closes the progress dialog whether the handler succeeded, a
                        // caught error was logged, or an unchecked exception escaped. It does not
                        // run when the screen has already been released.
                        blikRegistrationActivity.dismissProgressDialog();
                    }
                }
                break;
            default:
                // This default matches the default branch of doInBackground: it handles top-up
                // validation and expects a TransferTopUpActivity.
                if (viewRef.get() != null) {
                    TransferTopUpActivity topUpTransferActivity = (TransferTopUpActivity) viewRef.get();
                    try {
                        ValidateTopUpTransferResponse validateTopUpTransferResponse =
                                (ValidateTopUpTransferResponse) JsonMapper.fromJson(ValidateTopUpTransferResponse.class,
                                        RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                        topUpTransferActivity.handleValidationResponse(validateTopUpTransferResponse);
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(ServerRequestTask2.class.getName(), e);
                    } finally {
                        // As with kind 7, the dialog is dismissed in finally so it closes whatever
                        // the outcome of decryption, mapping or handling.
                        topUpTransferActivity.dismissProgressDialog();
                    }
                }
        }

    }

    /**
     * doInBackground calls this for kinds 1 and 2. Kind 1 asks for the available-funds percent
     * settings, and every other kind asks for the regulation URL. Both messages carry only the
     * operation and the token, and only element 0 of the input is read, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final ErrorResponse sendRequest(BaseParameters... input) {

        ResultCode resultCode = ResultCode.OK;

        switch (kind) {
            case 1:

                BaseParameters baseParameters = input[0];
                ApiServiceFactory apiServiceFactory = new FundsSettingsRequests();
                try {

                    // The bank key is parsed into a local before the message is built. A failure
                    // while parsing or encrypting returns the error response without contacting
                    // the server.
                    PublicKey bankPublicKey = RsaCipherUtil.parsePublicKey(baseParameters.getExtendedProfile().getDto().getBankPublicKey());
                    String message = MessageBuilder.builder().publicKey(bankPublicKey)
                            .parameter(Parameter.OPERATION, Operation.GET_AVAILABLE_FUNDS_PERCENT_SETTINGS.getValue())
                            .parameter(Parameter.TOKEN, baseParameters.getExtendedProfile().getToken())
                            .buildEncryptedMessage();
                    // The server's reply is returned as is. Its status, including the
                    // settings-not-set case, is interpreted later in onSuccess.
                    ErrorResponse response = apiServiceFactory.executeCall(
                            apiServiceFactory.createApiService().fetchForward(baseParameters.getExtendedProfile().getDto().getBankCode(), message));
                    return response;

                } catch (KeyEncryptionException | CryptoException e) {
                    // The error is tagged with FundsSettingsRequests.class, the same class that
                    // serves as the factory for this case.
                    return new ErrorResponse(e_2.d(FundsSettingsRequests.class, e), resultCode);
                }
            // Any kind other than 1 lands here; when called from doInBackground that can only be
            // kind 2.
            default:
                // The cases of a switch share one scope, so these lines assign to the variables
                // declared in case 1 instead of declaring new ones.
                baseParameters = input[0];
                apiServiceFactory = new BluemediaRequests();
                try {

                    PublicKey bankPublicKey = RsaCipherUtil.parsePublicKey(baseParameters.getExtendedProfile().getDto().getBankPublicKey());
                    String message = MessageBuilder.builder().publicKey(bankPublicKey)
                            .parameter(Parameter.OPERATION, Operation.GET_BLUEMEDIA_REGULATION_URL.getValue())
                            .parameter(Parameter.TOKEN, baseParameters.getExtendedProfile().getToken())
                            .buildEncryptedMessage();
                    ErrorResponse response = apiServiceFactory.executeCall(
                            apiServiceFactory.createApiService().fetchForward(baseParameters.getExtendedProfile().getDto().getBankCode(), message));
                    return response;

                } catch (KeyEncryptionException | CryptoException e) {
                    // Failures in this branch are tagged with RegulationRequests.class, and the
                    // result code is again OK.
                    return new ErrorResponse(e_2.d(RegulationRequests.class, e), resultCode);
                }
        }
    }

}
