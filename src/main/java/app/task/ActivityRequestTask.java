/*
 * Runs one of nine encrypted banking requests and hands the decoded reply to the screen that
 * created the task. Each constructor wraps its screen in a WeakReference and fixes `mode`. Both
 * doInBackground and onSuccess switch on that same value, so the parameter type passed in and the
 * view type cast back must both match the constructor used. Most branches build a MessageBuilder
 * message encrypted under the bank public key and send it with fetchForward for the bank code. On
 * success they decrypt the reply with the keystore key and parse it with JsonMapper. Modes 1, 2
 * and 6 leave building and sending the request to AccountRequests.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.Collections;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateAcceptP2PRTransactionDataResponse;
import pl.com.bravivex.mobilenet.client.model.domain.card.limits.CardLimitsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.GetAvailableFastPaymentsTypesResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetNoticeResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateDomesticTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.stationary_point.GetPointsOfInterestResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.CardLimitsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetNoticeParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.PointsOfInterestParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateAcceptP2PRTransactionDataParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferDomesticParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardLimitsActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticeActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpSenderAccountsActivity;

import api.AccountRequests;
import api.ApiServiceFactory;
import api.CardLimitsRequest;
import api.DomesticTransferValidationRequest;
import api.FastPaymentsTypesRequest;
import api.NoticeRequest;
import api.PointsOfInterestRequest;
import api.ProfileInfoRequest;
import app.security.RsaCipherUtil;
import errors.KeyEncryptionException;
import app.json.JsonMapper;
import app.util.KeystoreHelper;
import logging.Logger;
import payments.FastPaymentsView;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.crypto.CryptoException;
import json.JsonException;

/**
 * The screen given to a constructor is passed to ResponseTask2 as a WeakReference and read back
 * through viewRef in onSuccess. Because the class is final and only its constructors assign mode,
 * the set of modes is closed.
 */
public final class ActivityRequestTask extends ResponseTask2 {
    /**
     * Values by constructor: 0 card limits, 1 single account, 2 top-up accounts, 3 fast payment
     * types, 4 notice, 5 points of interest, 6 tax transfer accounts, 7 P2PR accept validation, 8
     * domestic transfer validation. No other value is ever assigned, so each default branch is
     * reached only with mode 0.
     */
    public final int mode;

    /**
     * The caller must pass parameters of the type that matches `mode`. Each branch casts element
     * 0, so any other type throws ClassCastException. Only element 0 is read, and an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object doInBackground(Object[] parameters) {
        // Every branch assigns this before the break, either from the call result or from the
        // error wrapper in a catch, so the return below always has a value.
        ErrorResponse _result;
        switch (mode) {
            case 8: {
                // Mode 8 comes from the TransferDomesticActivity constructor, and onSuccess later
                // casts the view to that same type.
                ValidateTransferDomesticParameters vtdp = (ValidateTransferDomesticParameters) parameters[0];
                DomesticTransferValidationRequest request = new DomesticTransferValidationRequest();
                try {
                    ProfileDTO dto = vtdp.getExtendedProfile().getDto();
                    String token = vtdp.getExtendedProfile().getToken();
                    // The request is encrypted with the bank public key stored in the profile. The
                    // transfer request object is first encoded by ApiServiceFactory.gson.toJson and sent as
                    // one parameter value. The token links the call to the signed-in session.
                    String msgBody = MessageBuilder.builder().
                            publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).
                            parameter(Parameter.OPERATION, Operation.VALIDATE_DOMESTIC_TRANSFER.getValue()).
                            parameter(Parameter.TOKEN, token).
                            parameter(Parameter.VALIDATE_DOMESTIC, ApiServiceFactory.gson.toJson(vtdp.getValidateDomesticTransferRequest())).
                            buildEncryptedMessage();
                    // executeCall's result is returned unchanged. No check of its content happens
                    // here; onSuccess reads its body later.
                    _result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), msgBody));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // The request class and the caught exception are passed to e_2.d. Its
                    // ResponseInfo is wrapped with ResultCode.OK, so this failure comes back as a
                    // normal return value rather than an exception.
                    ResponseInfo _resp = android.support.v4.media.e_2.d(DomesticTransferValidationRequest.class, e);
                    _result = (new ErrorResponse<>(_resp, ResultCode.OK));
                }
                break;
            }
            case 7: {
                ValidateAcceptP2PRTransactionDataParameters vatrp = ((ValidateAcceptP2PRTransactionDataParameters) parameters[0]);
                // Mode 7 sends its validation through a ProfileInfoRequest, not through a request
                // type of its own. Apart from that it follows the same encrypt-and-forward pattern
                // as mode 8.
                ProfileInfoRequest request = new ProfileInfoRequest();
                try {
                    ExtendedProfile p = vatrp.getExtendedProfile();
                    ProfileDTO dto = p.getDto();
                    String token = p.getToken();
                    // The P2PR request object is serialized with ApiServiceFactory.gson and sent
                    // as the ACCEPT_P2PR_TRANSACTION_DATA value next to the operation and session
                    // token.
                    String msgBody = MessageBuilder.builder().
                            publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).
                            parameter(Parameter.OPERATION, Operation.VALIDATE_ACCEPT_P2PR_TRANSACTION_DATA.getValue()).
                            parameter(Parameter.TOKEN, token).
                            parameter(Parameter.ACCEPT_P2PR_TRANSACTION_DATA, ApiServiceFactory.gson.toJson(vatrp.getRequest())).
                            buildEncryptedMessage();
                    _result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), msgBody));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo _resp = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
                    _result = (new ErrorResponse<>(_resp, ResultCode.OK));
                }
                break;
            }
            case 6: {
                // loadSpecificAccounts switches on mode again, so for mode 6 it falls to its
                // default and fetches accounts for a tax transfer.
                _result = loadSpecificAccounts((GetSpecificAccountsParameters) parameters[0]);
                break;
            }
            case 5: {
                // Mode 5 takes the bank public key and bank code straight from its parameters
                // rather than from an ExtendedProfile, and the message carries no token.
                PointsOfInterestParameters pip = ((PointsOfInterestParameters) parameters[0]);
                PointsOfInterestRequest request = new PointsOfInterestRequest();
                try {
                    // Only the operation is encrypted here and nothing is serialized, which is why
                    // JsonException is not in the catch below.
                    String msgBody = MessageBuilder.builder().
                            publicKey(RsaCipherUtil.parsePublicKey(pip.getBankPublicKey())).
                            parameter(Parameter.OPERATION, Operation.GET_POINTS_OF_INTEREST.getValue()).
                            buildEncryptedMessage();
                    _result = request.executeCall(request.createApiService().fetchForward(pip.getBankCode(), msgBody));
                } catch (KeyEncryptionException | CryptoException e) {
                    ResponseInfo _resp = android.support.v4.media.e_2.d(PointsOfInterestRequest.class, e);
                    _result = (new ErrorResponse<>(_resp, ResultCode.OK));
                }
                break;
            }
            case 4: {
                // Mode 4 adds the notice id from the parameters as NOTICE_ID, so the server can
                // tell which notice to return.
                GetNoticeParameters nr = ((GetNoticeParameters) parameters[0]);
                NoticeRequest request = new NoticeRequest();
                try {
                    ProfileDTO dto = nr.getExtendedProfile().getDto();
                    String token = nr.getExtendedProfile().getToken();
                    String msgBody = MessageBuilder.builder().
                            publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).
                            parameter(Parameter.OPERATION, Operation.GET_NOTICE.getValue()).
                            parameter(Parameter.TOKEN, token).
                            parameter(Parameter.NOTICE_ID, nr.getNoticeId()).
                            buildEncryptedMessage();
                    _result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), msgBody));
                } catch (KeyEncryptionException | CryptoException e) {
                    ResponseInfo _resp = android.support.v4.media.e_2.d(NoticeRequest.class, e);
                    _result = (new ErrorResponse<>(_resp, ResultCode.OK));
                }
                break;
            }
            case 3: {
                // Mode 3 needs only the profile, so plain BaseParameters is enough. The message
                // carries just the operation and token.
                BaseParameters bp = (BaseParameters) parameters[0];
                FastPaymentsTypesRequest request = new FastPaymentsTypesRequest();
                try {
                    ProfileDTO dto = bp.getExtendedProfile().getDto();
                    String token = bp.getExtendedProfile().getToken();
                    String msgBody = MessageBuilder.builder().
                            publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).
                            parameter(Parameter.OPERATION, Operation.GET_AVAILABLE_FAST_PAYMENTS_TYPES.getValue()).
                            parameter(Parameter.TOKEN, token).
                            buildEncryptedMessage();
                    _result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), msgBody));
                } catch (KeyEncryptionException | CryptoException e) {
                    ResponseInfo _resp = android.support.v4.media.e_2.d(FastPaymentsTypesRequest.class, e);
                    _result = (new ErrorResponse<>(_resp, ResultCode.OK));
                }
                break;
            }
            case 2: {
                // Mode 2 shares loadSpecificAccounts with mode 6. There the mode check picks the
                // top-up account list.
                _result = loadSpecificAccounts((GetSpecificAccountsParameters) parameters[0]);
                break;
            }
            case 1: {
                GetAccountParameters gar = ((GetAccountParameters) parameters[0]);
                // Mode 1 has no try block here. Whatever AccountRequests.getAccount returns
                // becomes the result as is.
                AccountRequests requests = new AccountRequests();
                _result = requests.getAccount(gar);
                break;
            }
            default: {
                // Reached only for mode 0, from the CardLimitsActivity constructor. Both the card
                // number and the account number go into the message, so the limits asked for
                // belong to that card on that account.
                CardLimitsParameters clp = (CardLimitsParameters) parameters[0];
                CardLimitsRequest request = new CardLimitsRequest();
                try {
                    ProfileDTO dto = clp.getExtendedProfile().getDto();
                    String token = clp.getExtendedProfile().getToken();
                    String msgBody = MessageBuilder.builder().
                            publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).
                            parameter(Parameter.OPERATION, Operation.GET_CARD_LIMITS.getValue()).
                            parameter(Parameter.TOKEN, token).
                            parameter(Parameter.CARD_NUMBER, clp.getCardNumber()).
                            parameter(Parameter.ACCOUNT_NUMBER, clp.getAccountNumber()).
                            buildEncryptedMessage();
                    _result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), msgBody));
                } catch (KeyEncryptionException | CryptoException e) {
                    ResponseInfo _resp = android.support.v4.media.e_2.d(CardLimitsRequest.class, e);
                    _result = (new ErrorResponse<>(_resp, ResultCode.OK));
                }
                break;
            }
        }
        return _result;
    }

    /**
     * Called from doInBackground only for modes 2 and 6. It picks the AccountRequests method by
     * mode and returns that call's ErrorResponse unchanged.
     */
    public final ErrorResponse loadSpecificAccounts(GetSpecificAccountsParameters ... gsp) {
        ErrorResponse _result;
        switch(mode) {
            case 2: {
                // Only the first vararg is read. Calling it with no arguments throws
                // ArrayIndexOutOfBoundsException.
                GetSpecificAccountsParameters gar = gsp[0];
                AccountRequests requests = new AccountRequests();
                _result = requests.getAccountsForTopUp(gar);
                break;
            }
            default: {
                // The default covers mode 6, the only other mode that reaches this method from
                // doInBackground.
                GetSpecificAccountsParameters gar = gsp[0];
                AccountRequests requests = new AccountRequests();
                _result = requests.getAccountsForTaxTransfer(gar);
                break;
            }
        }
        return _result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(ErrorResponse result) {
        switch (mode) {
            case 8: {
                if (viewRef.get() != null) {
                    TransferDomesticActivity flow = ((TransferDomesticActivity) viewRef.get());
                    try {
                        Class<ValidateDomesticTransferResponse> clazz = ValidateDomesticTransferResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        // result.body must be a ResponseInfo whose response string is ciphertext.
                        // It is decrypted with the private key loaded from the device keystore and
                        // only then parsed as JSON.
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        ValidateDomesticTransferResponse response = JsonMapper.fromJson(clazz, decrypted);
                        // The view receives the parsed validation response only when the key,
                        // decryption and parsing all succeed. On failure the error is only logged.
                        flow.onValidateResponse(response);
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    } finally {
                        // The finally clears the loading state whether decoding succeeded or
                        // failed, so the screen does not stay in its loading state after a bad
                        // reply.
                        flow.onLoadingChanged(false);
                    }
                }
                break;
            }
            case 7: {
                if (viewRef.get() != null) {
                    BlikAcceptP2PRActivity flow = ((BlikAcceptP2PRActivity) viewRef.get());
                    try {
                        Class<MobileValidateAcceptP2PRTransactionDataResponse> clazz = MobileValidateAcceptP2PRTransactionDataResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        MobileValidateAcceptP2PRTransactionDataResponse response = JsonMapper.fromJson(clazz, decrypted);
                        // Same steps as mode 8, but the parsed P2PR validation data goes to
                        // handleValidationResponse.
                        flow.handleValidationResponse(response);
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    } finally {
                        flow.onLoadingChanged(false);
                    }
                }
                break;
            }
            case 6: {
                if (viewRef.get() != null) {
                    TransferTaxSenderAccountsActivity flow = ((TransferTaxSenderAccountsActivity) viewRef.get());
                    try {
                        Class<GetSpecificAccountsResponse> clazz = GetSpecificAccountsResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        GetSpecificAccountsResponse response = JsonMapper.fromJson(clazz, decrypted);
                        // The second argument is the negation of isNextPage. A page reporting
                        // isNextPage false passes true, meaning the list is complete. A page
                        // reporting true passes false.
                        flow.onAccountsLoaded(response.getAccounts(), !response.getPageResponseInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    }
                }
                break;
            }
            case 5: {
                if (viewRef.get() != null) {
                    PointsOfInterestActivity flow = ((PointsOfInterestActivity) viewRef.get());
                    try {
                        Class<GetPointsOfInterestResponse> clazz = GetPointsOfInterestResponse.class;
                        // Unlike the other modes, the body is parsed as plain JSON with no RSA
                        // decryption, so no keystore key is loaded. IllegalArgumentException is
                        // caught here in place of KeyStoreException.
                        String decrypted = ((ResponseInfo) result.body).getResponse();
                        GetPointsOfInterestResponse response = JsonMapper.fromJson(clazz, decrypted);
                        flow.onPointsLoaded(response.getPointOfInterests());
                    } catch (JsonException | IllegalArgumentException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    } finally {
                        flow.onLoadingChanged(false);
                    }
                }
                break;
            }
            case 4: {
                if (viewRef.get() != null) {
                    NoticeActivity flow = ((NoticeActivity) viewRef.get());
                    try {
                        Class<GetNoticeResponse> clazz = GetNoticeResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        GetNoticeResponse response = JsonMapper.fromJson(clazz, decrypted);
                        // Only the notice object from the response is passed on. There is no
                        // finally here, so this branch does not call onLoadingChanged.
                        flow.showNotice(response.getNotice());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    }
                }
                break;
            }
            case 3: {
                if (viewRef.get() != null) {
                    FastPaymentsView flow = ((FastPaymentsView) viewRef.get());
                    try {
                        Class<GetAvailableFastPaymentsTypesResponse> clazz = GetAvailableFastPaymentsTypesResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        GetAvailableFastPaymentsTypesResponse response = JsonMapper.fromJson(clazz, decrypted);
                        // The list of available fast payment types reaches the view through the
                        // FastPaymentsView type. This mode is the only one built from a view type
                        // not named as an activity.
                        flow.onFastPaymentTypesLoaded(response.getAvailableFastPaymentsTypes());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    }
                }
                break;
            }
            case 2: {
                if (viewRef.get() != null) {
                    TransferTopUpSenderAccountsActivity flow = ((TransferTopUpSenderAccountsActivity) viewRef.get());
                    try {
                        Class<GetSpecificAccountsResponse> clazz = GetSpecificAccountsResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        GetSpecificAccountsResponse response = JsonMapper.fromJson(clazz, decrypted);
                        // Mirrors mode 6, but the casts target the top-up screen. The accounts and
                        // the last-page flag go to its onAccountsLoaded.
                        flow.onAccountsLoaded(response.getAccounts(), !response.getPageResponseInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    }
                }
                break;
            }
            case 1: {
                if (viewRef.get() != null) {
                    BlikChangeBankAccountActivity Flow = ((BlikChangeBankAccountActivity) viewRef.get());
                    try {
                        Class<GetAccountResponse> clazz = GetAccountResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        GetAccountResponse response = JsonMapper.fromJson(clazz, decrypted);
                        // The assignment expression stores the account base info in
                        // originalAccount and passes that same object to showAccount. The screen
                        // therefore keeps the loaded account alongside what it shows.
                        Flow.showAccount(Flow.originalAccount = response.getAccount().getAccountBaseInfo());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                    } finally {
                        Flow.onLoadingChanged(false);
                    }
                }
                break;
            }
            default: {
                if (viewRef.get() != null) {
                    // Only mode 0 reaches this branch, where the view is the CardLimitsActivity
                    // given to that constructor.
                    CardLimitsActivity flow = (CardLimitsActivity) viewRef.get();
                    try {
                        Class<CardLimitsResponse> clazz = CardLimitsResponse.class;
                        Key k = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), k);
                        CardLimitsResponse response = JsonMapper.fromJson(clazz, decrypted);
                        flow.showCardLimits(response.getCardLimitList());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ActivityRequestTask.class.getName(), e);
                        // On a key, decryption or parse failure the screen still receives a list,
                        // an empty one, before loading is cleared in the finally.
                        flow.showCardLimits(Collections.emptyList());
                    } finally {
                        flow.onLoadingChanged(false);
                    }
                }
                break;
            }
        }
    }

    /**
     * Mode 0 pairs with CardLimitsParameters in doInBackground and with the default branches of
     * both switches.
     */
    public ActivityRequestTask(CardLimitsActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 0;
    }

    /**
     * Mode 1 pairs with GetAccountParameters, and its onSuccess branch shows a single account.
     */
    public ActivityRequestTask(BlikChangeBankAccountActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 1;
    }

    /**
     * Mode 2 pairs with GetSpecificAccountsParameters and the top-up account list.
     */
    public ActivityRequestTask(TransferTopUpSenderAccountsActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 2;
    }

    /**
     * Mode 3 pairs with BaseParameters and the fast payment types list.
     */
    public ActivityRequestTask(FastPaymentsView view) {
        super(new WeakReference<>(view));
        this.mode = 3;
    }

    /**
     * Points of interest take mode 5 and notices take mode 4, so the number comes from this
     * assignment, not from where the constructor sits.
     */
    public ActivityRequestTask(PointsOfInterestActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 5;
    }

    /**
     * Mode 4 pairs with GetNoticeParameters and NoticeActivity.showNotice.
     */
    public ActivityRequestTask(NoticeActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 4;
    }

    /**
     * Mode 6 pairs with GetSpecificAccountsParameters, like mode 2, but fetches the tax transfer
     * accounts.
     */
    public ActivityRequestTask(TransferTaxSenderAccountsActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 6;
    }

    /**
     * Mode 7 pairs with ValidateAcceptP2PRTransactionDataParameters and handleValidationResponse
     * on its screen.
     */
    public ActivityRequestTask(BlikAcceptP2PRActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 7;
    }

    /**
     * Mode 8 pairs with ValidateTransferDomesticParameters and onValidateResponse on the domestic
     * transfer screen.
     */
    public ActivityRequestTask(TransferDomesticActivity flow) {
        super(new WeakReference<>(flow));
        this.mode = 8;
    }
}
