/*
 * Sends one request to the bank server, chosen by requestType, and feeds the reply back into the
 * activity that started it. The typed constructors fix requestType for their screens (2 through
 * 9). The int constructor accepts any value and is the only way to reach 0 (the app version check)
 * and 1 (account with VAT). doInBackground builds an encrypted message from the first parameter
 * object and sends it through the matching request class; it delegates types 4 and 5 to
 * runRequest. onSuccess switches on the same requestType, decrypts the reply with the keystore
 * key, maps the JSON to the expected response class and passes the result to the activity held in
 * viewRef.
 */
package app.task;

import activities.BaseActivity;
import android.support.v4.media.e_2;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import api.AccountRequests;
import api.AppVersionRequest;
import api.BaseRequest;
import api.CardRequest;
import api.OperatorRequests;
import api.ProfileInfoRequest;
import api.TaxIndividualAccountsRequest;
import api.TaxOfficesRequest;
import api.VatRecipientsRequest;
import api.VatTransmissionValidationRequest;
import app.constants.BooleanConstants;
import app.dialog.AppUpdateDialog;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import logging.Logger;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountWithVatResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetCardResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetOperatorsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetRecipientsForDomesticResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateBlikAccountDataResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateVatTransmissionTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account.IndividualAccountResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.GetOfficesResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.UserVersionInfo;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.enums.AppVersionStatus;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.BlikChangeBankAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.CheckVersionParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetCardParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetRecipientsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificInvestmentAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetTaxOfficesParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferVatTransmissionParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.AccountsToSetUpInvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpOperatorsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.psbank.psbankpl.R;

/**
 * The activity is held only through the WeakReference given to the superclass. Each onSuccess
 * branch therefore reads viewRef again and does nothing if the activity has been collected.
 */
public final class ServerRequestTask extends ResponseTask2 {
    // Selects which request is sent and how its response is handled.
    public final int requestType;

    /**
     * requestType is taken as given, so the activity's class must match the cast onSuccess makes
     * for that type. For example, type 3 with an activity that isn't a CardActivity throws
     * ClassCastException in onSuccess. Types 0 and 1 only need a BaseActivity.
     */
    public ServerRequestTask(BaseActivity baseActivity, int requestType) {
        super(new WeakReference<>(baseActivity));
        this.requestType = requestType;
    }

    /**
     * Each branch except case 0 loads the keystore key, RSA-decrypts the ResponseInfo body string
     * and maps it with JsonMapper. CryptoException, KeyStoreException and JsonException are logged
     * and not rethrown. The body must be a ResponseInfo, or the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(ErrorResponse response) {
        Reference<? extends BaseActivity> referenceBaseActivity;
        BaseActivity baseActivity;
        switch (requestType) {
            case 0:
                referenceBaseActivity = super.viewRef;
                // Checked first, so a collected activity gets neither the intent extra nor the
                // dialog.
                if (referenceBaseActivity.get() != null) {
                    baseActivity = referenceBaseActivity.get();
                    // Stores on the activity's intent whether the status equals ResultCode.OK.
                    // doInBackground also tags its local failures with OK, so those set the flag
                    // to true as well.
                    baseActivity.getIntent().putExtra("is_connection_extra_key", response.status == ResultCode.OK);
                    try {
                        // Unlike the other branches, the body string is read as is, without
                        // decryption. It must equal an AppVersionStatus constant name exactly, or
                        // valueOf throws IllegalArgumentException. The catch below logs that, and
                        // no dialog is built. A failure message wrapped by doInBackground case 0
                        // takes this path.
                        final AppVersionStatus versionStatus = AppVersionStatus.valueOf(((ResponseInfo) response.body).getResponse());
                        // UP_TO_DATE builds nothing; every other status builds the update dialog.
                        if (!versionStatus.equals(AppVersionStatus.UP_TO_DATE)) {
                            final AppUpdateDialog appUpdateDialog = new AppUpdateDialog(baseActivity, versionStatus);
                            if (appUpdateDialog.recommended) {
                                appUpdateDialog.styleDualButtons();
                            } else {
                                appUpdateDialog.styleSingleButton();
                            }
                        }
                    } catch (IllegalArgumentException illegalArgumentException) {
                        Logger.error(ServerRequestTask.class.getName(), illegalArgumentException);
                    }
                }
                break;
            case 1:
                referenceBaseActivity = super.viewRef;
                if (referenceBaseActivity.get() != null) {
                    baseActivity = referenceBaseActivity.get();
                    try {
                        // Binds through BaseActivity.bindAccount, so this branch works with any
                        // activity and needs no cast.
                        final Key rsaKey2 = KeystoreHelper.loadKeystoreKey();
                        final Class<GetAccountWithVatResponse> cls2 =
                                GetAccountWithVatResponse.class;
                        baseActivity.bindAccount(((GetAccountWithVatResponse) JsonMapper.fromJson(cls2,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(),
                                rsaKey2))).getAccountWithVat());
                    } catch (CryptoException | KeyStoreException | JsonException exception) {
                        Logger.error(ServerRequestTask.class.getName(), exception);
                    } finally {
                        // Runs after both success and a logged failure, so the loading state is
                        // cleared even when the key, decryption or parsing fails.
                        baseActivity.onLoadingChanged(false);
                    }
                }
                break;
            case 2:
                referenceBaseActivity = super.viewRef;
                if (referenceBaseActivity.get() != null) {
                    baseActivity = referenceBaseActivity.get();
                    try {
                        final Key rsaKey3 = KeystoreHelper.loadKeystoreKey();
                        final Class<GetSpecificAccountsResponse> cls3 =
                                GetSpecificAccountsResponse.class;
                        final GetSpecificAccountsResponse getAccountsResponse = (GetSpecificAccountsResponse) JsonMapper.fromJson(cls3, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), rsaKey3));
                        final AccountsToSetUpInvestmentActivity accountsToSetUpInvestmentActivity = (AccountsToSetUpInvestmentActivity) baseActivity;
                        // The page flag is negated: a page whose isNextPage() is false passes
                        // true, marking it as the last page for showAccounts.
                        accountsToSetUpInvestmentActivity.showAccounts(getAccountsResponse.getAccounts(), !getAccountsResponse.getPageResponseInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException exception2) {
                        Logger.error(ServerRequestTask.class.getName(), exception2);
                        final AccountsToSetUpInvestmentActivity accountsToSetUpInvestmentActivity2 = (AccountsToSetUpInvestmentActivity) baseActivity;
                        accountsToSetUpInvestmentActivity2.dismissProgressDialog();
                        accountsToSetUpInvestmentActivity2.adapter.clearAccounts();
                        accountsToSetUpInvestmentActivity2.showAlert(accountsToSetUpInvestmentActivity2.getString(R.string.serviceUnavailableAlert));
                    }
                }
                break;
            case 3:
                referenceBaseActivity = super.viewRef;
                if (referenceBaseActivity.get() != null) {
                    // The cast happens before the try, so a mismatched activity throws
                    // ClassCastException, which the catch below doesn't cover.
                    CardActivity cardActivity = (CardActivity) referenceBaseActivity.get();
                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final Class<GetCardResponse> cls = GetCardResponse.class;
                        // The whole GetCardResponse goes to showCardDetails rather than one field
                        // of it. This branch has no finally, so on failure only the log entry is
                        // written.
                        cardActivity.showCardDetails((GetCardResponse) JsonMapper.fromJson(cls, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), key)));
                    } catch (CryptoException | KeyStoreException | JsonException exception3) {
                        Logger.error(ServerRequestTask.class.getName(), exception3);
                    }
                }
                break;
            case 4:
                referenceBaseActivity = super.viewRef;
                if (referenceBaseActivity.get() != null) {
                    // Cast before the try. The finally below depends on this variable, so it runs
                    // whether or not decoding succeeds.
                    final IndividualTaxAccountsActivity individualTaxAccountsActivity = (IndividualTaxAccountsActivity) referenceBaseActivity.get();
                    try {
                        final Key rsaKey5 = KeystoreHelper.loadKeystoreKey();
                        final Class<IndividualAccountResponse> cls5 =
                                IndividualAccountResponse.class;
                        // Only the individual-accounts list from the response reaches the
                        // activity.
                        individualTaxAccountsActivity.showAccounts(((IndividualAccountResponse) JsonMapper.fromJson(cls5,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), rsaKey5))).getIndividualAccounts());
                    } catch (CryptoException | KeyStoreException | JsonException exception4) {
                        Logger.error(ServerRequestTask.class.getName(), exception4);
                    } finally {
                        individualTaxAccountsActivity.onLoadingChanged(false);
                    }
                }
                break;
            case 5:
                referenceBaseActivity = super.viewRef;
                if (referenceBaseActivity.get() != null) {
                    final TransferTopUpOperatorsActivity transferTopUpOperatorsActivity = (TransferTopUpOperatorsActivity) referenceBaseActivity.get();
                    try {
                        final Key rsaKey6 = KeystoreHelper.loadKeystoreKey();
                        final Class<GetOperatorsResponse> cls6 = GetOperatorsResponse.class;
                        // Only the operators list is passed on. This branch has no finally, so
                        // nothing here changes a loading state.
                        transferTopUpOperatorsActivity.setOperators(((GetOperatorsResponse) JsonMapper.fromJson(cls6, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), rsaKey6)))
                                .getOperators());
                    } catch (CryptoException | KeyStoreException | JsonException exception5) {
                        Logger.error(ServerRequestTask.class.getName(), exception5);
                    }
                }
                break;
            case 6:
                referenceBaseActivity = super.viewRef;
                if (referenceBaseActivity.get() != null) {
                    final TransferVatRecipientAccountsActivity transferVatRecipientAccountsActivity = (TransferVatRecipientAccountsActivity) referenceBaseActivity.get();
                    try {
                        final Key rsaKey7 = KeystoreHelper.loadKeystoreKey();
                        final Class<GetRecipientsForDomesticResponse> cls7 =
                                GetRecipientsForDomesticResponse.class;
                        final GetRecipientsForDomesticResponse response4 = (GetRecipientsForDomesticResponse) JsonMapper.fromJson(cls7, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), rsaKey7));
                        // Same last-page rule as case 2: isNextPage() false becomes true for
                        // showRecipients.
                        transferVatRecipientAccountsActivity.showRecipients(response4.getRecipientList(), !response4.getPageResponseInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException exception6) {
                        Logger.error(ServerRequestTask.class.getName(), exception6);
                    } finally {
                        transferVatRecipientAccountsActivity.onLoadingChanged(false);
                    }
                }
                break;
            case 7:
                if (super.viewRef.get() != null) {
                    final TaxOfficesActivity taxOfficesActivity = (TaxOfficesActivity) super.viewRef.get();
                    try {
                        final Key rsaKey8 = KeystoreHelper.loadKeystoreKey();
                        final Class<GetOfficesResponse> cls8 = GetOfficesResponse.class;
                        final GetOfficesResponse response5 = (GetOfficesResponse) JsonMapper.fromJson(cls8, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), rsaKey8));
                        // This response exposes its paging through getPageInfo() rather than
                        // getPageResponseInfo(), with the same negation: no next page means last
                        // page.
                        taxOfficesActivity.showOffices(response5.getOffices(), !response5.getPageInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException exception7) {
                        Logger.error(ServerRequestTask.class.getName(), exception7);
                    } finally {
                        taxOfficesActivity.onLoadingChanged(false);
                    }
                }
                break;
            case 8:
                if (super.viewRef.get() != null) {
                    // The activity must be the bank-account-change screen that the type-8
                    // constructor takes.
                    final pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountActivity blikChangeBankAccountActivity = (BlikChangeBankAccountActivity) super.viewRef.get();
                    try {
                        final Key rsaKey9 = KeystoreHelper.loadKeystoreKey();
                        final Class<ValidateBlikAccountDataResponse> cls9 =
                                ValidateBlikAccountDataResponse.class;
                        final ValidateBlikAccountDataResponse response6 = (ValidateBlikAccountDataResponse) JsonMapper.fromJson(cls9, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), rsaKey9));
                        // The full validation response is handed over, so the activity decides
                        // what its fields mean.
                        blikChangeBankAccountActivity.onAccountValidated(response6);
                    } catch (KeyStoreException | CryptoException | JsonException exception8) {
                        Logger.error(ServerRequestTask.class.getName(), exception8);
                    } finally {
                        // Dismissed in finally, so the progress dialog closes after a logged
                        // failure too.
                        blikChangeBankAccountActivity.dismissProgressDialog();
                    }
                }
                break;
            // Reached by type 9 from the VAT-transmission constructor and by any value not listed
            // above. The activity must then be a TransferVatTransmissionActivity.
            default:
                if (viewRef.get() != null) {
                    final pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity transferVatTransmissionActivity = (TransferVatTransmissionActivity) viewRef.get();
                    try {
                        final Key rsaKey10 = KeystoreHelper.loadKeystoreKey();
                        final Class<ValidateVatTransmissionTransferResponse> cls10 =
                                ValidateVatTransmissionTransferResponse.class;
                        final ValidateVatTransmissionTransferResponse response7 = (ValidateVatTransmissionTransferResponse) JsonMapper.fromJson(cls10, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), rsaKey10));
                        transferVatTransmissionActivity.handleValidationResponse(response7);
                    } catch (KeyStoreException | CryptoException | JsonException exception9) {
                        Logger.error(ServerRequestTask.class.getName(), exception9);
                    } finally {
                        // Closes the progress dialog on both the success and the failure path.
                        transferVatTransmissionActivity.dismissProgressDialog();
                    }
                }
                break;
        }
    }

    /**
     * Only the first element of the parameter array is read, so the array must hold at least one
     * element. Each branch copies the elements into an array of its parameter class, so every
     * element must be of that class (ArrayStoreException otherwise); the array's own type doesn't
     * matter.
     */
    @Override
    public final Object doInBackground(Object[] baseParameters) {
        // Assigned only by the branches that break (1, 2, 5 and 4). Every other branch returns its
        // ErrorResponse directly.
        Object currentObject;
        switch (requestType) {
            // AccountRequests builds and sends these requests itself, so types 1 and 2 only retype
            // the parameters and pass the first element.
            case 1:
                final GetAccountWithVatParameters[] accounts =
                        java.util.Arrays.copyOf(baseParameters, baseParameters.length, GetAccountWithVatParameters[].class);
                currentObject = new AccountRequests().getAccountWithVat(accounts[0]);
                break;
            case 2:
                final GetSpecificInvestmentAccountsParameters[] specificAccounts =
                        java.util.Arrays.copyOf(baseParameters, baseParameters.length, GetSpecificInvestmentAccountsParameters[].class);
                currentObject = new AccountRequests().getAccountsToSetUpInvestment(specificAccounts[0]);
                break;
            // Types 5 and 4 are delegated to runRequest, which switches on requestType again to
            // tell them apart.
            case 5:
                currentObject = runRequest(java.util.Arrays.copyOf(baseParameters, baseParameters.length, BaseParameters[].class));
                break;
            case 4:
                currentObject = runRequest(java.util.Arrays.copyOf(baseParameters, baseParameters.length, BaseParameters[].class));
                break;
            case 8:
                final BlikChangeBankAccountParameters[] changeBankAccountParameters = java.util.Arrays.copyOf(baseParameters, baseParameters.length, BlikChangeBankAccountParameters[].class);
                // Types 8, 6, 3, 7 and the default share one pattern. The extended profile
                // supplies the DTO (the bank's public key and bank code) and the access token.
                // MessageBuilder encrypts the operation, token and payload for that key, and
                // fetchForward sends the body to that bank code.
                final ProfileInfoRequest profileInfoRequest = new ProfileInfoRequest();
                ErrorResponse errorResponse = null;
                try {
                    ProfileDTO profile = changeBankAccountParameters[0].getExtendedProfile().getDto();
                    String accessToken = changeBankAccountParameters[0].getExtendedProfile().getToken();
                    // The payload is the validation request object serialized with
                    // BaseRequest.gson. The whole message is encrypted with the bank's parsed
                    // public key.
                    String requestBody = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.VALIDATE_BLIK_ACCOUNT_DATA.getValue())
                            .parameter(Parameter.TOKEN, accessToken)
                            .parameter(Parameter.VALIDATE_BLIK_ACCOUNT_DATA, BaseRequest.gson.toJson(changeBankAccountParameters[0].getValidateBlikAccountDataRequest()))
                            .buildEncryptedMessage();
                    // The ErrorResponse from executeCall is returned as is. onSuccess case 8 then
                    // decrypts its body.
                    errorResponse = profileInfoRequest.executeCall(profileInfoRequest.createApiService().fetchForward(profile.getBankCode(), requestBody));
                } catch (KeyEncryptionException | CryptoException | JsonException exception14) {
                    // Failures before or during sending (key parsing, encryption, serialization)
                    // are turned into a ResponseInfo for this request class. It is wrapped with
                    // ResultCode.OK, so it reaches onSuccess as a normal reply, and decrypting it
                    // there fails into the logged catch.
                    ResponseInfo responseInfo = e_2.d(ProfileInfoRequest.class, exception14);
                    errorResponse = new ErrorResponse<>(responseInfo, ResultCode.OK);
                }
                return errorResponse;
            case 6:
                final GetRecipientsParameters[] recipientsParameters = java.util.Arrays.copyOf(baseParameters, baseParameters.length, GetRecipientsParameters[].class);
                final VatRecipientsRequest vatRecipientsRequest = new VatRecipientsRequest();
                ErrorResponse errorResponse2 = null;
                try {
                    ProfileDTO profile2 = recipientsParameters[0].getExtendedProfile().getDto();
                    String accessToken2 = recipientsParameters[0].getExtendedProfile().getToken();
                    // Same pattern with the recipients operation. The payload is the
                    // GetRecipientsRequest object serialized with gson under GET_RECIPIENTS.
                    String requestBody2 = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(profile2.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_RECIPIENTS_FOR_VAT_TRANSFER.getValue())
                            .parameter(Parameter.TOKEN, accessToken2)
                            .parameter(Parameter.GET_RECIPIENTS, BaseRequest.gson.toJson(recipientsParameters[0]
                                    .getGetRecipientsRequest()))
                            .buildEncryptedMessage();
                    errorResponse2 = vatRecipientsRequest.executeCall(vatRecipientsRequest.createApiService().fetchForward(profile2.getBankCode(), requestBody2));
                } catch (KeyEncryptionException | CryptoException | JsonException exception10) {
                    // The local failure is wrapped with ResultCode.OK, as in case 8, so onSuccess
                    // case 6 still runs and clears the loading state in its finally.
                    ResponseInfo responseInfo2 = e_2.d(VatRecipientsRequest.class, exception10);
                    errorResponse2 = new ErrorResponse<>(responseInfo2, ResultCode.OK);
                }
                return errorResponse2;
            case 3:
                final GetCardParameters[] cardParameters = java.util.Arrays.copyOf(baseParameters, baseParameters.length, GetCardParameters[].class);
                final CardRequest cardRequest = new CardRequest();
                ErrorResponse errorResponse3 = null;
                try {
                    ProfileDTO profile3 = cardParameters[0].getExtendedProfile().getDto();
                    String accessToken3 = cardParameters[0].getExtendedProfile().getToken();
                    // Instead of a serialized object, the card request sends the account number
                    // and the card number as two separate plain parameters next to the token.
                    String requestBody3 = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(profile3.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_CARD.getValue())
                            .parameter(Parameter.TOKEN, accessToken3)
                            .parameter(Parameter.ACCOUNT_NUMBER, cardParameters[0].getAccountNumber())
                            .parameter(Parameter.CARD_NUMBER, cardParameters[0].getCardNumber())
                            .buildEncryptedMessage();
                    errorResponse3 = cardRequest.executeCall(cardRequest.createApiService().fetchForward(profile3.getBankCode(), requestBody3));
                } catch (KeyEncryptionException | CryptoException exception16) {
                    ResponseInfo errorResponseInfo = e_2.d(CardRequest.class, exception16);
                    errorResponse3 = new ErrorResponse<>(errorResponseInfo, ResultCode.OK);
                }
                return errorResponse3;
            case 7:
                final GetTaxOfficesParameters[] taxOfficesParameters = java.util.Arrays.copyOf(baseParameters, baseParameters.length, GetTaxOfficesParameters[].class);
                final TaxOfficesRequest taxOfficesRequest = new TaxOfficesRequest();
                ErrorResponse errorResponse4 = null;
                try {
                    ProfileDTO profile4 = taxOfficesParameters[0].getExtendedProfile().getDto();
                    String accessToken4 = taxOfficesParameters[0].getExtendedProfile().getToken();
                    // Same pattern with the tax-offices operation. The payload is the
                    // GetOfficesRequest object serialized with gson.
                    String requestBody4 = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(profile4.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_OFFICES_FOR_TAX_TRANSFER.getValue())
                            .parameter(Parameter.TOKEN, accessToken4)
                            .parameter(Parameter.TAX_OFFICES_REQUEST, BaseRequest.gson.toJson(taxOfficesParameters[0]
                                    .getGetOfficesRequest()))
                            .buildEncryptedMessage();
                    errorResponse4 = taxOfficesRequest.executeCall(taxOfficesRequest.createApiService().fetchForward(profile4.getBankCode(), requestBody4));
                } catch (KeyEncryptionException | CryptoException | JsonException exception13) {
                    ResponseInfo responseInfo3 = e_2.d(TaxOfficesRequest.class, exception13);
                    errorResponse4 = new ErrorResponse<>(responseInfo3, ResultCode.OK);
                }
                return errorResponse4;
            // The version check doesn't use an extended profile. The public key and bank code come
            // straight from CheckVersionParameters, no token is sent, and the payload is
            // UserVersionInfo.get() serialized with gson.
            case 0:
                final CheckVersionParameters[] versionParameters =
                        java.util.Arrays.copyOf(baseParameters, baseParameters.length, CheckVersionParameters[].class);
                // The debug line is written only when this constant flag is true.
                if (BooleanConstants.FALSE_VALUE) {
                    Log.d(ServerRequestTask.class.getName(), "Checking if app version is supported");
                }
                final AppVersionRequest appVersionRequest = new AppVersionRequest();
                ErrorResponse errorResponse5 = null;
                try {
                    final String requestBody5 = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(versionParameters[0].getPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_APP_VERSION.getValue())
                            .parameter(Parameter.USER_VERSION_INFO, BaseRequest.gson.toJson(UserVersionInfo.get()))
                            .buildEncryptedMessage();
                    // A successful call returns from inside the try, so errorResponse5 is used
                    // only on the failure path.
                    return appVersionRequest.executeCall(appVersionRequest.createApiService().fetchForward(versionParameters[0].getBankCode(), requestBody5));
                } catch (CryptoException | KeyEncryptionException | JsonException exception17) {
                    // Here the failure is wrapped with only the exception message. onSuccess case
                    // 0 then tries to read that message as an AppVersionStatus name, and the
                    // IllegalArgumentException this throws is logged.
                    ResponseInfo errorResponseInfo2 = ResponseInfo.response(exception17.getMessage());
                    errorResponse5 = new ErrorResponse<>(errorResponseInfo2, ResultCode.OK);
                }
                return errorResponse5;
            default:
                // Covers type 9 and any other value not matched above. A parameter of the wrong
                // class fails here with ArrayStoreException during the copy.
                final ValidateTransferVatTransmissionParameters[] transmissionParameters =
                        java.util.Arrays.copyOf(baseParameters, baseParameters.length, ValidateTransferVatTransmissionParameters[].class);
                final VatTransmissionValidationRequest vatTransmissionValidationRequest = new VatTransmissionValidationRequest();
                ErrorResponse errorResponse6 = null;
                try {
                    ProfileDTO profile6 = transmissionParameters[0].getExtendedProfile().getDto();
                    String accessToken6 = transmissionParameters[0].getExtendedProfile().getToken();
                    // Same pattern with the VAT-transmission validation operation. The request
                    // object is serialized with gson under VALIDATE_VAT_TRANSMISSION.
                    String requestBody6 = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(profile6.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.VALIDATE_VAT_TRANSMISSION_TRANSFER.getValue())
                            .parameter(Parameter.TOKEN, accessToken6)
                            .parameter(Parameter.VALIDATE_VAT_TRANSMISSION, BaseRequest.gson.toJson(transmissionParameters[0]
                                    .getValidateVatTransmissionTransferRequest()))
                            .buildEncryptedMessage();
                    errorResponse6 = vatTransmissionValidationRequest.executeCall(vatTransmissionValidationRequest.createApiService().fetchForward(profile6.getBankCode(), requestBody6));
                } catch (KeyEncryptionException | CryptoException | JsonException exception11) {
                    // The local failure is wrapped with ResultCode.OK, so onSuccess's default
                    // branch still runs and dismisses the progress dialog in its finally.
                    ResponseInfo responseInfo5 = e_2.d(VatTransmissionValidationRequest.class, exception11);
                    errorResponse6 = new ErrorResponse<>(responseInfo5, ResultCode.OK);
                }
                return errorResponse6;
        }
        return currentObject;
    }

    /**
     * Only baseParameters[0] is read, so an empty argument list throws
     * ArrayIndexOutOfBoundsException. Type 4 builds its own message here. Any other requestType,
     * not just 5, goes to the operators request.
     */
    public final ErrorResponse runRequest(final BaseParameters... baseParameters) {
        switch (this.requestType) {
            case 4:
                final TaxIndividualAccountsRequest taxIndividualAccountsRequest = new TaxIndividualAccountsRequest();
                final BaseParameters getTaxIndividualAccounts = baseParameters[0];
                ErrorResponse errorResponse = null;
                try {
                    final ProfileDTO dto = getTaxIndividualAccounts.getExtendedProfile().getDto();
                    final String token = getTaxIndividualAccounts.getExtendedProfile().getToken();
                    // Type 4 needs no payload: the encrypted message holds only the operation id
                    // and the token, encrypted for the bank's public key from the profile DTO.
                    final String encryptedMessage = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_TAX_INDIVIDUAL_ACCOUNTS.getValue()).parameter(Parameter.TOKEN, token).buildEncryptedMessage();
                    errorResponse = taxIndividualAccountsRequest.executeCall(taxIndividualAccountsRequest.createApiService().fetchForward(dto.getBankCode(), encryptedMessage));
                }
                catch (KeyEncryptionException | CryptoException ex) {
                    // The failure is wrapped with ResultCode.OK, like the other local failures, so
                    // onSuccess case 4 still clears the loading state in its finally.
                    final ResponseInfo exception = e_2.d(TaxIndividualAccountsRequest.class, ex);
                    errorResponse = new ErrorResponse<>(exception, ResultCode.OK);
                }
                return errorResponse;
            default: {
                final BaseParameters topUpParameters = baseParameters[0];
                // OperatorRequests builds and sends the operators request from the parameter
                // object itself. Its result is returned as is.
                return new OperatorRequests().getOperators(topUpParameters);
            }
        }
    }

    /**
     * Fixes requestType to 8. Both switches route that to the bank-account data validation
     * branches.
     */
    public ServerRequestTask(BlikChangeBankAccountActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 8;
    }

    /**
     * Fixes requestType to 2: the investment-accounts request in doInBackground and the paged
     * showAccounts branch in onSuccess.
     */
    public ServerRequestTask(AccountsToSetUpInvestmentActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 2;
    }

    /**
     * Fixes requestType to 3, pairing the card request with CardActivity.showCardDetails.
     */
    public ServerRequestTask(CardActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 3;
    }

    /**
     * Fixes requestType to 4, which doInBackground hands to runRequest and onSuccess shows as
     * individual tax accounts.
     */
    public ServerRequestTask(IndividualTaxAccountsActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 4;
    }

    /**
     * Fixes requestType to 7, the paged tax-offices request and display.
     */
    public ServerRequestTask(TaxOfficesActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 7;
    }

    /**
     * Fixes requestType to 5, which runRequest sends through OperatorRequests and onSuccess passes
     * to setOperators.
     */
    public ServerRequestTask(TransferTopUpOperatorsActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 5;
    }

    /**
     * Fixes requestType to 6, the paged VAT-transfer recipients request and display.
     */
    public ServerRequestTask(TransferVatRecipientAccountsActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 6;
    }

    /**
     * Fixes requestType to 9. No case lists 9, so both switches handle it in their default
     * branches as the VAT-transmission validation.
     */
    public ServerRequestTask(TransferVatTransmissionActivity activity) {
        super(new WeakReference<>(activity));
        this.requestType = 9;
    }
}
