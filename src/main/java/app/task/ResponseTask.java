/*
 * Runs one encrypted bank request chosen by an integer mode and routes the reply back to the
 * screen that created the task. Each constructor takes one activity type, wraps it in a
 * WeakReference for the superclass and fixes the mode. The LoginScreenAdjustmentActivity
 * constructor is the exception: it takes the mode from its caller. doInBackground picks a request
 * for the mode; most helpers encrypt a message with the bank public key from the profile, forward
 * it under the bank code and return an ErrorResponse. onSuccess switches on the same final field,
 * usually decrypting the body with the keystore key, mapping the JSON to a response class and
 * calling the activity, or starting the next screen.
 */
package app.task;

import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.List;

import logging.Logger;
import api.AccountRequests;
import api.ApiServiceFactory;
import api.AuthorizationRequests;
import api.InvestmentRequests;
import api.ProfileInfoRequest;
import api.RegulationRequests;
import api.SettingsRequests;
import api.TransactionRequests;
import api.EvneLinRequests;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.login.support.ShortcutsIntents;
import app.security.RsaCipherUtil;
import app.transition.ShortcutType;
import app.util.KeystoreHelper;
import app.util.SessionStore;
import app.util.UserParametersHelper;
import app.json.JsonMapper;
import intents.IntentBuilder;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileCreateP2PRTransactionResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetInvestmentProductsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetTransactionDetailResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateInvestmentProposalResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateEvneLinResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.ApproveRegulationParameters;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.CreateP2PRTransactionParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetTransactionDetailsParameters;
import pl.com.bravivex.mobilenet.model.parameter.UpdateAvailableFundsPercentSettingsParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateInvestmentProposalParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateEvneLinParameters;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikAliasSelectAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikCreateP2PRConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProductsActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.pinpad.ApproveRegulationActivity;
import pl.com.bravivex.mobilenet.view.activity.regulation.RegulationActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details.TransactionDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionRecipientAccountsActivity;
import pl.psbank.psbankpl.R;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

/**
 * Modes: 0 regulation approval, 1 BLIK P2PR transaction, 2 BLIK alias accounts, 3 authorizations
 * after login, 4 accounts for available funds, 5 investment products, 6 VAT transmission recipient
 * accounts, 7 transaction detail, 8 available-funds percent update, 9 investment proposal
 * validation, and 10 or any other value VAT transfer validation.
 */
public final class ResponseTask extends ResponseTask2 {

    // Selects which request is sent and which activity receives the result.
    public final int mode;

    /**
     * Mode 1: the reply is decrypted into MobileCreateP2PRTransactionResponse and passed to
     * showResult.
     */
    public ResponseTask(final BlikCreateP2PRConfirmationActivity activity) {
        // Only a weak reference to the screen is handed on, so the activity can be collected while
        // the request runs; onSuccess checks the referent for null before using it.
        super(new WeakReference<>(activity));
        mode = 1;
    }

    public ResponseTask(final InvestmentProductsActivity activity) {
        super(new WeakReference<>(activity));
        mode = 5;
    }

    /**
     * Mode 3: the reply is turned into a list of authorizations and the login screen starts the
     * next activity.
     */
    public ResponseTask(final LoginActivity activity) {
        super(new WeakReference<>(activity));
        mode = 3;
    }

    /**
     * Mode 0: the reply is compared with the approval result name rather than decrypted.
     */
    public ResponseTask(final ApproveRegulationActivity activity) {
        super(new WeakReference<>(activity));
        mode = 0;
    }

    public ResponseTask(final BlikAliasSelectAccountsActivity activity) {
        super(new WeakReference<>(activity));
        mode = 2;
    }

    /**
     * Modes 4 and 8 reach onSuccess only through this constructor, since both of those cases cast
     * the referent to LoginScreenAdjustmentActivity; a caller must pass 4 or 8, because any other
     * value makes onSuccess cast this activity to another screen's class.
     */
    public ResponseTask(final LoginScreenAdjustmentActivity activity, int mode) {
        super(new WeakReference<>(activity));
        this.mode = mode;
    }

    /**
     * Mode 7: the whole decrypted transaction detail response goes to showDetails.
     */
    public ResponseTask(final TransactionDetailsActivity activity) {
        super(new WeakReference<>(activity));
        mode = 7;
    }

    /**
     * Mode 6 shares runSpecificAccountsRequest with mode 2 but takes its non-BLIK branch.
     */
    public ResponseTask(final TransferVatTransmissionRecipientAccountsActivity activity) {
        super(new WeakReference<>(activity));
        mode = 6;
    }

    public ResponseTask(final InvestmentProposalFormActivity activity) {
        super(new WeakReference<>(activity));
        mode = 9;
    }

    /**
     * Mode 10 has no case of its own in either switch; both reach their default, which validates
     * the VAT transfer.
     */
    public ResponseTask(final TransferVatActivity activity) {
        super(new WeakReference<>(activity));
        mode = 10;
    }


    /**
     * Picks the request for the current mode. The parameters are copied into an array of that
     * mode's parameter class (mode 4 casts element 0 instead), so the elements must be of that
     * class. Only element 0 is read: extra elements are ignored and an empty array fails
     * with an index error.
     */
    @Override
    public final Object doInBackground(Object[] parameters) {
        // Cases are not in numeric order and default sits before case 0, but a switch matches by
        // value, so the order does not change which branch runs; each case returns, so nothing
        // falls through.
        switch (mode) {
            case 6:
                // For mode 6 with one GetSpecificAccountsParameters in the array, copyOf builds a
                // typed array of length 1; runSpecificAccountsRequest then takes its default
                // branch and asks for VAT transmission recipient accounts.
                return runSpecificAccountsRequest(java.util.Arrays.copyOf(parameters, parameters.length, GetSpecificAccountsParameters[].class));
            case 8:
                return runUpdateAvailableFundsPercentSettingsRequest(java.util.Arrays.copyOf(parameters, parameters.length, UpdateAvailableFundsPercentSettingsParameters[].class));
            case 1:
                return runCreateP2PRTransactionRequest(java.util.Arrays.copyOf(parameters, parameters.length, CreateP2PRTransactionParameters[].class));
            case 2:
                // Same helper as mode 6; the helper switches on mode again and for 2 hands the
                // first parameter to AccountRequests for the BLIK alias accounts.
                return runSpecificAccountsRequest(java.util.Arrays.copyOf(parameters, parameters.length, GetSpecificAccountsParameters[].class));
            case 3:
                // Modes 3 and 5 share runBaseRequest, which switches on mode again: 3 loads
                // authorizations, 5 loads investment products.
                return runBaseRequest(java.util.Arrays.copyOf(parameters, parameters.length, BaseParameters[].class));
            case 4:
                // Mode 4 passes the parameter straight to AccountRequests; no message is built in
                // this class for it.
                GetAccountsParameters requestParameter = ((GetAccountsParameters) parameters[0]);
                return new AccountRequests().getAccountsForAvailableFunds(requestParameter);
            case 5:
                return runBaseRequest(java.util.Arrays.copyOf(parameters, parameters.length, BaseParameters[].class));
            case 7:
                return runTransactionDetailsRequest(java.util.Arrays.copyOf(parameters, parameters.length, GetTransactionDetailsParameters[].class));
            case 9:
                return runValidateInvestmentProposalRequest(java.util.Arrays.copyOf(parameters, parameters.length, ValidateInvestmentProposalParameters[].class));
            default:
                // Mode 10 and any mode without its own case end here.
                return runValidateEvneLinRequest(java.util.Arrays.copyOf(parameters, parameters.length, ValidateEvneLinParameters[].class));
            case 0:
                return runApproveRegulationRequest(java.util.Arrays.copyOf(parameters, parameters.length, ApproveRegulationParameters[].class));
        }
    }



    /**
     * Handles the ErrorResponse for the task's mode. Most cases cast the body to ResponseInfo,
     * decrypt getResponse() with the key from KeystoreHelper and map the JSON to the mode's
     * response class. A caught key, crypto or JSON failure is only logged, so the activity gets no
     * result call in that case. Modes 3, 8 and 0 read the reply without decrypting it.
     */
    @Override
    public final void onSuccess(ErrorResponse newValue) {

        // viewRef comes from ResponseTask2; when the activity has been collected its referent is
        // null and every case skips the activity calls.
        final Reference<?> reference = viewRef;
        switch (mode) {
            case 1:
                if (reference.get() != null) {
                    BlikCreateP2PRConfirmationActivity activity =
                            (BlikCreateP2PRConfirmationActivity) reference.get();
                    try {
                        // The key is loaded from the keystore again for each reply; a
                        // KeyStoreException lands in the catch below.
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        // The decrypted text is parsed as MobileCreateP2PRTransactionResponse; if
                        // decryption or parsing throws, showResult is never called.
                        activity.showResult(
                                JsonMapper.fromJson(
                                        MobileCreateP2PRTransactionResponse.class,
                                        RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                                )
                        );
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        // Errors are logged under this class name and the screen receives no
                        // result call.
                        Logger.error(ResponseTask.class.getName(), e);
                    }
                }
                break;
            case 2:
                if (reference.get() != null) {
                    BlikAliasSelectAccountsActivity activity =
                            (BlikAliasSelectAccountsActivity) reference.get();

                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final GetSpecificAccountsResponse response = JsonMapper.fromJson(
                                GetSpecificAccountsResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                        );
                        // The second argument is true when the page info reports no next page:
                        // isNextPage() false gives true, marking the last page.
                        activity.showAccounts(
                                response.getAccounts(),
                                !response.getPageResponseInfo().isNextPage()
                        );
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ResponseTask.class.getName(), e);
                    }
                }
                break;
            case 3:
                // The authorization list is built before the activity check, so the body is parsed
                // even when the activity is gone.
                final List<Auth> auth = Auth.buildListFrom((ResponseInfo) newValue.body);
                if (reference.get() != null) {
                    final LoginActivity activity = (LoginActivity) reference.get();
                    Auth pendingAuth = null;
                    // Only the first PENDING authorization is taken; any later pending ones are
                    // ignored.
                    for (Auth authItem : auth) {
                        if (State.PENDING.equals(authItem.getState())) {
                            pendingAuth = authItem;
                            break;
                        }
                    }
                    final Intent nextIntent;
                    // Next screen, in priority order: the pending authorization's detail, a
                    // non-default shortcut, LoginScreenAdjustmentActivity when profiles are
                    // loaded, the default shortcut when no destination intent was set, otherwise
                    // that destination intent. With no pending item, a DEFAULT shortcut,
                    // profilesLoaded false and a destinationIntent set, that intent is started.
                    if (pendingAuth != null) {
                        nextIntent = new Intent(activity, AuthDetailActivity.class);
                        nextIntent.putExtra("auth", pendingAuth);
                    } else if (!activity.selectedShortcut.equals(ShortcutType.DEFAULT)) {
                        nextIntent = ShortcutsIntents.createShortcutIntent(activity.selectedShortcut, activity.selectedUserParameters, activity);
                    } else if (activity.profilesLoaded) {
                        nextIntent = new Intent(activity, LoginScreenAdjustmentActivity.class);
                    } else if (activity.destinationIntent == null) {
                        nextIntent = ShortcutsIntents.createShortcutIntent(ShortcutType.DEFAULT, activity.selectedUserParameters, activity);
                    } else {
                        nextIntent = activity.destinationIntent;
                    }
                    activity.startActivity(nextIntent);
                }
                break;
            case 4:
                if (reference.get() != null) {
                    LoginScreenAdjustmentActivity activity = (LoginScreenAdjustmentActivity) reference.get();
                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final GetAccountsResponse response = JsonMapper.fromJson(
                                GetAccountsResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                        );
                        final List<AccountBaseInfo> accounts = response.getAccounts();

                        // An empty list disables the settings; otherwise only the first account is
                        // shown, so with three accounts the second and third are not passed on.
                        if (accounts.isEmpty()) {
                            activity.disableSettings();
                        } else {
                            activity.showAccount(accounts.get(0));
                        }
                    } catch (CryptoException | KeyStoreException | JsonException |
                             IllegalArgumentException e) {
                        Logger.error(ResponseTask.class.getName(), e);
                        activity.onSettingsLoadFailed();
                    } finally {
                        // The loading state is cleared after success and after failure alike.
                        activity.onLoadingChanged(false);
                    }
                }
                break;
            case 5:
                if (reference.get() != null) {
                    InvestmentProductsActivity activity = (InvestmentProductsActivity) reference.get();
                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final GetInvestmentProductsResponse response = JsonMapper.fromJson(
                                GetInvestmentProductsResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                        );
                        activity.showProducts(response.getInvestmentProducts());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ResponseTask.class.getName(), e);
                    } finally {
                        // Loading is turned off even when decryption or parsing fails, though
                        // showProducts is not called then.
                        activity.onLoadingChanged(false);
                    }
                }
                break;
            case 6:
                if (reference.get() != null) {
                    TransferVatTransmissionRecipientAccountsActivity activity =
                            (TransferVatTransmissionRecipientAccountsActivity) reference.get();

                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final GetSpecificAccountsResponse response = JsonMapper.fromJson(
                                GetSpecificAccountsResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                        );
                        // Same last-page rule as mode 2: true when isNextPage() is false.
                        activity.setAccounts(response.getAccounts(), !response.getPageResponseInfo().isNextPage());
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ResponseTask.class.getName(), e);
                    }
                }
                break;
            case 7:
                if (reference.get() != null) {
                    TransactionDetailsActivity activity = (TransactionDetailsActivity) reference.get();
                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final GetTransactionDetailResponse response = JsonMapper.fromJson(
                                GetTransactionDetailResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                        );
                        // The whole parsed response is handed to the screen, not a part of it.
                        activity.showDetails(response);
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ResponseTask.class.getName(), e);
                    }
                }
                break;
            case 8:
                if (reference.get() != null) {
                    final LoginScreenAdjustmentActivity activity = (LoginScreenAdjustmentActivity) reference.get();
                    // Success is decided only by comparing the mapped result with
                    // UPDATE_AVAILABLE_FUNDS_PERCENT_SETTINGS_SUCCESS; any other result takes the
                    // alert branch.
                    final boolean isUpdateSuccessful = ResponseResult.getResponseResult(newValue)
                            .equals(ResponseResult.UPDATE_AVAILABLE_FUNDS_PERCENT_SETTINGS_SUCCESS);

                    if (isUpdateSuccessful) {
                        activity.showSuccess(activity.getString(R.string.login_screen_settings_updated_successfully));
                        // Settings are fetched again for the activity's profile before
                        // ProfileSettingsActivity is started with the builder's singleTop and
                        // clearTop set.
                        UserParametersHelper.fetchApplicationSettings(activity, activity.profile);
                        final IntentBuilder builder = new IntentBuilder(activity, ProfileSettingsActivity.class);
                        builder.singleTop();
                        builder.clearTop();
                        builder.start();
                    } else {
                        activity.showAlert(activity.getString(R.string.login_screen_error_toast_text));
                    }

                    // The progress dialog is dismissed in both branches, after the screen start or
                    // the alert.
                    activity.dismissProgressDialog();
                }
                break;
            case 9:
                if (reference.get() != null) {
                    InvestmentProposalFormActivity activity = (InvestmentProposalFormActivity) reference.get();

                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final ValidateInvestmentProposalResponse response = JsonMapper.fromJson(
                                ValidateInvestmentProposalResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                        );
                        // onProposalValidated gets the whole parsed response; the finally block
                        // dismisses the progress dialog even when decryption or parsing fails.
                        activity.onProposalValidated(response);
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(ResponseTask.class.getName(), e);
                    }
                    finally {
                        activity.dismissProgressDialog();
                    }
                }
                break;
            default:
                if (reference.get() != null) {
                    // Reached for mode 10 and any mode without its own case.
                    final TransferVatActivity activity = (TransferVatActivity) reference.get();
                    try {
                        final Key key = KeystoreHelper.loadKeystoreKey();
                        final ValidateEvneLinResponse response = JsonMapper.fromJson(
                                ValidateEvneLinResponse.class,
                                RsaCipherUtil.decryptRsa(((ResponseInfo) newValue.body).getResponse(), key)
                        );
                        // Like mode 9, the screen gets the whole response and the dialog is
                        // dismissed in finally whatever the outcome.
                        activity.handleValidationResponse(response);
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(ResponseTask.class.getName(), e);
                    }
                    finally {
                        activity.dismissProgressDialog();
                    }
                }
                break;
            case 0:
                if (reference.get() != null) {
                    ApproveRegulationActivity activity = (ApproveRegulationActivity) reference.get();
                    final ResponseInfo responseInfo = (ResponseInfo) newValue.body;
                    // Approval is recognised only when the response string equals the name of
                    // REGULATION_APPROVED; any other text shows an error and opens the navigation
                    // options.
                    if (responseInfo.getResponse().equals(ResponseResult.REGULATION_APPROVED.name())) {
                        // Index 0 is treated as the regulation just approved, so the list must be
                        // non-empty and its head must be that regulation. With three pending, one
                        // approval leaves two and RegulationActivity opens again; after the third
                        // the list is empty and the original screen is started.
                        activity.regulationsToApprove.remove(0);
                        // The shortened list is passed to SessionStore.saveJsonToSession with 20
                        // before any screen is started.
                        SessionStore.saveJsonToSession(activity.regulationsToApprove, activity, 20);
                        activity.showInfo(activity.getString(R.string.regulation_approval_success), false);
                        // The bundle of the screen that opened the regulation flow is read once
                        // and either restored onto that screen or carried to the next
                        // RegulationActivity.
                        final Bundle previousBundle = activity.getIntent().getBundleExtra("previousActivityBundle");
                        if (activity.regulationsToApprove.isEmpty()) {
                            // Return to the screen that opened the regulations, or to navigation if it is unknown.
                            Class<?> previousActivity;
                            try {
                                // The class is looked up by the name stored in the bundle; a name
                                // with no matching class falls back to NavigationActivity.
                                previousActivity = Class.forName(previousBundle.getString("previousActivityName"));
                            } catch (ClassNotFoundException e) {
                                previousActivity = NavigationActivity.class;
                            }
                            final IntentBuilder builder = new IntentBuilder(activity, previousActivity);
                            ((Intent) builder.intent).putExtras(previousBundle);
                            ((Intent) builder.intent).removeExtra("previousActivityName");
                            builder.clearTop();
                            builder.start();
                        } else {
                            // Regulations remain: RegulationActivity is reopened with the same
                            // previous bundle, so the last approval can still return to the
                            // original screen.
                            final IntentBuilder builder = new IntentBuilder(activity, RegulationActivity.class);
                            ((Intent) builder.intent).putExtra("previousActivityBundle", previousBundle);
                            builder.clearTop();
                            builder.start();
                        }
                    } else {
                        activity.showAlert(activity.getString(R.string.regulation_approval_error));
                        // After the alert the user is sent to the navigation options screen.
                        NavigationActivity.createIntent(activity, R.id.navigation_options).start();
                    }
                }
                break;
        }
    }

    /**
     * Builds the approval message with regulation id, operation, token and PIN, encrypts it with
     * the bank public key from the profile DTO and forwards it under the bank code. Only the first
     * parameter is read. A KeyEncryptionException or CryptoException is caught and the
     * ResponseInfo from e_2.d, called with RegulationRequests.class and the exception, is wrapped
     * in an ErrorResponse, so the caller gets an ErrorResponse either way.
     */
    private ErrorResponse<ResponseInfo> runApproveRegulationRequest(ApproveRegulationParameters... approveRegulationParameters) {
        final RegulationRequests request = new RegulationRequests();
        ErrorResponse<ResponseInfo> result;
        try {
            final ApproveRegulationParameters parameter = approveRegulationParameters[0];
            // The DTO and token both come from the extended profile; the DTO supplies the bank
            // public key and the bank code.
            final ProfileDTO dto = parameter.getExtendedProfile().getDto();
            final String token = parameter.getExtendedProfile().getToken();

            final String body = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.REGULATION_ID, parameter.getRegulationId().toString())
                    .parameter(Parameter.OPERATION, Operation.APPROVE_REGULATION.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.PIN, parameter.getPin())
                    .buildEncryptedMessage();

            // createApiService builds the service, fetchForward prepares the call and executeCall
            // runs it; its result is returned unchanged.
            result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
        } catch (KeyEncryptionException | CryptoException e) {
            // Only KeyEncryptionException and CryptoException are caught; any other exception
            // leaves the method.
            final ResponseInfo responseInfo = android.support.v4.media.e_2.d(RegulationRequests.class, e);
            result = new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
        return result;
    }

    /**
     * Same pattern as runApproveRegulationRequest. JsonException is also caught here because the
     * settings request is encoded with gson.toJson.
     */
    private ErrorResponse<ResponseInfo> runUpdateAvailableFundsPercentSettingsRequest(UpdateAvailableFundsPercentSettingsParameters... updateParameters) {
        final SettingsRequests request = new SettingsRequests();
        ErrorResponse<ResponseInfo> result;
        try {
            final UpdateAvailableFundsPercentSettingsParameters parameter = updateParameters[0];
            final ProfileDTO dto = parameter.getExtendedProfile().getDto();
            final String token = parameter.getExtendedProfile().getToken();

            // Unlike approval, this message carries the settings object as JSON, alongside
            // operation and token.
            final String body = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.UPDATE_AVAILABLE_FUNDS_PERCENT_SETTINGS.getValue())
                    .parameter(Parameter.AVAILABLE_FUNDS_PERCENT_SETTINGS, ApiServiceFactory.gson.toJson(parameter.getUpdateAvailableFundsPercentSettingsRequest()))
                    .parameter(Parameter.TOKEN, token)
                    .buildEncryptedMessage();

            result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // The error info is built with SettingsRequests.class, matching the request object
            // used above.
            final ResponseInfo responseInfo = android.support.v4.media.e_2.d(SettingsRequests.class, e);
            result = new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
        return result;
    }

    /**
     * Same pattern as runApproveRegulationRequest. JsonException is also caught because the VAT
     * transfer request is encoded with gson.toJson.
     */
    private ErrorResponse<ResponseInfo> runValidateEvneLinRequest(ValidateEvneLinParameters... validateEvneLinParameters) {
        final EvneLinRequests request = new EvneLinRequests();
        ErrorResponse<ResponseInfo> result;
        try {
            final ValidateEvneLinParameters parameter = validateEvneLinParameters[0];
            final ProfileDTO dto = parameter.getExtendedProfile().getDto();
            final String token = parameter.getExtendedProfile().getToken();

            // The VAT transfer request object is JSON-encoded into the VALIDATE_VAT_TRANSFER
            // parameter and encrypted with the rest.
            final String body = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.VALIDATE_VAT_TRANSFER.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.VALIDATE_VAT_TRANSFER, ApiServiceFactory.gson.toJson(parameter.getValidateEvneLinRequest()))
                    .buildEncryptedMessage();

            result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            final ResponseInfo responseInfo = android.support.v4.media.e_2.d(EvneLinRequests.class, e);
            result = new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
        return result;
    }

    /**
     * Builds a transaction-detail message with the item id from the first parameter; only key and
     * encryption failures are caught, since nothing is JSON-encoded here.
     */
    private ErrorResponse<ResponseInfo> runTransactionDetailsRequest(GetTransactionDetailsParameters... baseParameters) {
        final TransactionRequests request = new TransactionRequests();
        ErrorResponse<ResponseInfo> result;
        try {
            final GetTransactionDetailsParameters parameter = baseParameters[0];
            final ProfileDTO dto = parameter.getExtendedProfile().getDto();
            final String token = parameter.getExtendedProfile().getToken();

            final String body = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.GET_TRANSACTION_DETAIL.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.ITEM_ID, parameter.getItemId())
                    .buildEncryptedMessage();

            // The reply body is decrypted later in onSuccess case 7.
            result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
        } catch (KeyEncryptionException | CryptoException e) {
            final ResponseInfo responseInfo = android.support.v4.media.e_2.d(TransactionRequests.class, e);
            result = new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
        return result;
    }

    /**
     * JsonException is caught because the proposal request is encoded with gson.toJson.
     * Failures are wrapped with ResultCode.OK, as in the other helpers.
     */
    private ErrorResponse<ResponseInfo> runValidateInvestmentProposalRequest(ValidateInvestmentProposalParameters... validateInvestmentProposalParameters) {
        final InvestmentRequests request = new InvestmentRequests();
        ErrorResponse<ResponseInfo> result;
        try {
            // Only the first parameter is read; its extended profile supplies both key and token.
            final ValidateInvestmentProposalParameters parameter = validateInvestmentProposalParameters[0];
            final ProfileDTO dto = parameter.getExtendedProfile().getDto();
            final String token = parameter.getExtendedProfile().getToken();

            final String body = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.VALIDATE_INVESTMENT_PROPOSAL.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.VALIDATE_INVESTMENT_PROPOSAL_REQUEST, ApiServiceFactory.gson.toJson(parameter.getValidateInvestmentProposalRequest()))
                    .buildEncryptedMessage();

            result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            final ResponseInfo responseInfo = android.support.v4.media.e_2.d(InvestmentRequests.class, e);
            result = new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
        return result;
    }

    /**
     * Sends the P2PR transaction request through ProfileInfoRequest: the inner request object is
     * JSON-encoded, encrypted with the bank key and forwarded under the bank code.
     */
    private ErrorResponse<ResponseInfo> runCreateP2PRTransactionRequest(CreateP2PRTransactionParameters... createP2PRTransactionParameters) {
        final ProfileInfoRequest request = new ProfileInfoRequest();
        ErrorResponse<ResponseInfo> result;
        try {
            final CreateP2PRTransactionParameters parameter = createP2PRTransactionParameters[0];
            final ProfileDTO dto = parameter.getExtendedProfile().getDto();
            final String token = parameter.getExtendedProfile().getToken();

            final String body = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.CREATE_P2PR_TRANSACTION_REQUEST.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.CREATE_P2PR_TRANSACTION_REQUEST, ApiServiceFactory.gson.toJson(parameter.getRequest()))
                    .buildEncryptedMessage();

            result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // The error info uses ProfileInfoRequest.class, the same class that sent the request.
            final ResponseInfo responseInfo = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
            result = new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
        return result;

    }

    /**
     * Mode 3 hands the first parameter to AuthorizationRequests.getAuthorizations; every other
     * mode, which from doInBackground means mode 5, builds an investment-products message with
     * only operation and token. The method is public, so a caller with any mode other than 3 gets
     * the investment-products branch.
     */
    public final ErrorResponse runBaseRequest(BaseParameters... baseParameters) {
        switch (mode) {
            case 3: {
                return new AuthorizationRequests().getAuthorizations(baseParameters[0]);
            }
            default: {
                final BaseParameters parameter = baseParameters[0];

                final InvestmentRequests request = new InvestmentRequests();
                ErrorResponse<ResponseInfo> result;
                try {
                    final ProfileDTO dto = parameter.getExtendedProfile().getDto();
                    final String token = parameter.getExtendedProfile().getToken();
                    final String body = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_INVESTMENT_PRODUCTS.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .buildEncryptedMessage();

                    result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
                } catch (KeyEncryptionException | CryptoException cryptoException) {
                    final ResponseInfo responseInfo = android.support.v4.media.e_2.d(InvestmentRequests.class, cryptoException);
                    result = new ErrorResponse<>(responseInfo, ResultCode.OK);
                }
                return result;
            }
        }
    }

    /**
     * Mode 2 fetches accounts for a BLIK alias. Every other mode, which from doInBackground means
     * mode 6, requests the recipient accounts of a VAT transmission using the given page info.
     */
    public final ErrorResponse runSpecificAccountsRequest(GetSpecificAccountsParameters... getSpecificAccountsParameters) {
        switch (mode) {
            case 2: {
                // Mode 2 passes the first parameter straight to AccountRequests; no message is
                // built in this class.
                return new AccountRequests().getAccountsForBlikAlias(getSpecificAccountsParameters[0]);
            }
            default: {
                final GetSpecificAccountsParameters parameter = getSpecificAccountsParameters[0];

                final AccountRequests request = new AccountRequests();
                ErrorResponse<ResponseInfo> result;
                try {
                    final ProfileDTO dto = parameter.getExtendedProfile().getDto();
                    final String token = parameter.getExtendedProfile().getToken();
                    final String body = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_RECIPIENT_ACCOUNTS_FOR_VAT_TRANSMISSION.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(parameter.getPageInfo()))
                            .buildEncryptedMessage();

                    // JsonException is caught because the page info is encoded with
                    // gson.toJson. A caught failure still returns an ErrorResponse with
                    // ResultCode.OK.
                    result = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), body));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // AccountRequests.class is passed with the exception, matching the request
                    // object used above.
                    final ResponseInfo responseInfo = android.support.v4.media.e_2.d(AccountRequests.class, e);
                    result = new ErrorResponse<>(responseInfo, ResultCode.OK);
                }
                return result;
            }
        }
    }

}
