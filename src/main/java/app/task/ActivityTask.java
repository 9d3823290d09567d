/*
 * Runs one of several bank requests off the main thread and hands the reply back to the activity
 * that created the task. The constructor stores the activity through a WeakReference in the
 * superclass; onSuccess reads it back as viewRef and does nothing for a case when it has been
 * cleared. doInBackground builds each request from objectArray[0]. Most cases send an
 * RSA-encrypted message built with the bank's public key to the bank code taken from the profile
 * DTO. In onSuccess, kinds 2 and 4 to 7 decrypt the response with the keystore key and parse it as
 * JSON. Kind 0 builds an Auth and drives the authorization detail screen, including its countdown.
 */
package app.task;

import android.support.v4.media.e_2;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.security.KeyStoreException;
import java.util.ArrayList;

import api.AccountRequests;
import api.ApiServiceFactory;
import api.AuthorizationRequests;
import api.InvestmentRequests;
import api.ProfileInfoRequest;
import api.RecipientRequests;
import api.TransactionRequests;
import app.animation.CircularProgressAnimation;
import app.auth.listeners.AuthCountDownTimer;
import app.auth.listeners.AuthDeclineClickListener;
import app.auth.listeners.AuthLayoutListener;
import app.auth.listeners.AuthPinClickListener;
import app.auth.listeners.AuthRefreshClickListener;
import app.auth.listeners.AuthScrollListener;
import errors.KeyEncryptionException;
import app.databinding.AuthDetailBinding;
import app.exception.ApiException;
import exceptions.XmlParseException;
import app.crypto.CryptoException;
import app.exception.ProfileNotFoundException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import logging.Logger;
import app.login.support.ViewUtils;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;

import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetCreditAccountsForBlikP2PRResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetInvestmentResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetRecipientsForDomesticResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetTransactionsResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.model.AuthDetail;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.parameter.AuthDescriptionParameters;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.DeleteP2PRBlockedRequesterParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetCreditAccountsForBlikP2PRParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetInvestmentParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetRecipientsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetTransactionsDoneParameters;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikSelectBankAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRRequesterAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;
import pl.psbank.psbankpl.R;

/**
 * Runs one of eight background requests and delivers its result to the activity passed to the
 * constructor. The constructor chosen sets kind, and both doInBackground and onSuccess switch on
 * kind. The kind value and the type of the parameters passed to execute must therefore match.
 * Otherwise the cast in doInBackground throws ClassCastException.
 */
public final class ActivityTask extends ResponseTask2 {

    // Selects which activity this task serves, set by the constructor used
    public final int kind;

    /**
     * Each constructor differs only in the activity type and the kind it stores. The kind numbers
     * do not follow the order of the constructors, so a new activity needs a matching case in both
     * switches.
     */
    public ActivityTask(final AuthDetailActivity activity) {
        super(new WeakReference<>(activity));
        this.kind = 0;
    }

    public ActivityTask(final BlikP2PRRequesterAccountActivity activity) {
        super(new WeakReference<>(activity));
        this.kind = 4;
    }

    public ActivityTask(final BlikP2PRSettingsActivity activity) {
        super(new WeakReference<>(activity));
        this.kind = 1;
    }

    public ActivityTask(final BlikSelectBankAccountsActivity activity) {
        super(new WeakReference<>(activity));
        this.kind = 2;
    }

    /**
     * Kind 7 has no explicit case in either switch; both doInBackground and onSuccess handle it
     * through default.
     */
    public ActivityTask(final HistoryActivity historyActivity) {
        super(new WeakReference<>(historyActivity));
        this.kind = 7;
    }

    public ActivityTask(final InvestmentActivity activity) {
        super(new WeakReference<>(activity));
        this.kind = 5;
    }

    public ActivityTask(final LoginActivity activity) {
        super(new WeakReference<>(activity));
        this.kind = 3;
    }

    public ActivityTask(final TransferDomesticRecipientAccountsActivity activity) {
        super(new WeakReference<>(activity));
        this.kind = 6;
    }

    /**
     * The result is the value returned by the selected request, or a substitute ErrorResponse when
     * that case catches an exception. Kinds 2 and 3 have no try, so anything their request throws
     * leaves this method.
     */
    @Override
    public final Object doInBackground(final Object[] objectArray) {
        switch (this.kind) {
        case 0:
            // A mismatched parameter type fails here with ClassCastException, before any request
            // is made.
            final AuthDescriptionParameters authDescriptionParameters = ((AuthDescriptionParameters) objectArray[0]);
            ErrorResponse getAuthorizationBody;
            try {
                getAuthorizationBody = new AuthorizationRequests().getAuthorization(authDescriptionParameters);
            }
            catch (final ProfileNotFoundException | ApiException ex) {
                // A missing profile or API failure is logged, not rethrown.
                Logger.error(ActivityTask.class.getName(), ex);
                // The substitute reply carries status 404 with an empty body string and
                // ResultCode.NOT_FOUND, so the caller gets an ErrorResponse either way.
                getAuthorizationBody = new ErrorResponse<>(
                    ResponseInfo.response(404, ""), ResultCode.NOT_FOUND);
            }
            return getAuthorizationBody;

        case 1:
            final DeleteP2PRBlockedRequesterParameters deleteP2PRBlockedRequesterParameters =
                ((DeleteP2PRBlockedRequesterParameters) objectArray[0]);
            final ProfileInfoRequest deleteBlockedRequesterRequest = new ProfileInfoRequest();
            ErrorResponse deleteBlockedRequesterBody;
            try {
                // The message is encrypted with the bank public key parsed from the profile DTO
                // and sent through fetchForward to that profile's bank code. It carries the
                // operation code, the session token and the id of the blocked alias to delete.
                deleteBlockedRequesterBody = deleteBlockedRequesterRequest
                    .executeCall(deleteBlockedRequesterRequest.createApiService()
                        .fetchForward(deleteP2PRBlockedRequesterParameters.getExtendedProfile().getDto().getBankCode(),
                            MessageBuilder.builder()
                                .publicKey(RsaCipherUtil.parsePublicKey(deleteP2PRBlockedRequesterParameters.getExtendedProfile().getDto().getBankPublicKey()))
                                .parameter(Parameter.OPERATION, Operation.DELETE_P2PR_BLOCKED_REQUESTER.getValue())
                                .parameter(Parameter.TOKEN, deleteP2PRBlockedRequesterParameters.getExtendedProfile().getToken())
                                .parameter(Parameter.BLOCKED_ALIAS_ID, deleteP2PRBlockedRequesterParameters.getId())
                                .buildEncryptedMessage()));
            }
            catch (final KeyEncryptionException | CryptoException ex2) {
                // Key and encryption failures are caught, not propagated. The result is still an
                // ErrorResponse, built from e_2.d with the request class and the exception, and
                // paired with ResultCode.OK.
                deleteBlockedRequesterBody = new ErrorResponse<>(
                    e_2.d(ProfileInfoRequest.class, ex2), ResultCode.OK);

            }
            return deleteBlockedRequesterBody;

        case 2:
            final GetSpecificAccountsParameters getSpecificAccountsParameters = ((GetSpecificAccountsParameters) objectArray[0]);
            // Sends the plain parameters object to getAccountsForBlik; no message is built or
            // encrypted in this task for this kind.
            return new AccountRequests().getAccountsForBlik(getSpecificAccountsParameters);

        case 3:
            final BaseParameters authsParameters = ((BaseParameters) objectArray[0]);
            // Fetches the list of authorizations; onSuccess later keeps only the pending ones.
            return new AuthorizationRequests().getAuthorizations(authsParameters);

        case 4:
            // The whole array is copied into a typed array, so any element that is not
            // GetCreditAccountsForBlikP2PRParameters throws ArrayStoreException. Only element 0 is
            // used afterwards.
            final GetCreditAccountsForBlikP2PRParameters[] parameters = java.util.Arrays.copyOf(objectArray, objectArray.length, GetCreditAccountsForBlikP2PRParameters[].class);
            final AccountRequests getCreditAccountsForBlikP2PRRequest = new AccountRequests();
            final GetCreditAccountsForBlikP2PRParameters getCreditAccountsForBlikP2PRParameters = parameters[0];
            ErrorResponse getCreditAccountsForBlikP2PRBody;
            try {
                getCreditAccountsForBlikP2PRBody = getCreditAccountsForBlikP2PRRequest
                    .executeCall(getCreditAccountsForBlikP2PRRequest.createApiService()
                        .fetchForward(getCreditAccountsForBlikP2PRParameters.getExtendedProfile().getDto().getBankCode(),
                            MessageBuilder.builder()
                                .publicKey(RsaCipherUtil.parsePublicKey(getCreditAccountsForBlikP2PRParameters.getExtendedProfile().getDto().getBankPublicKey()))
                                .parameter(Parameter.OPERATION, Operation.GET_CREDIT_ACCOUNTS_FOR_BLIK_P2PR.getValue())
                                .parameter(Parameter.TOKEN, getCreditAccountsForBlikP2PRParameters.getExtendedProfile().getToken())
                                .parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(getCreditAccountsForBlikP2PRParameters.getPageInfo()))
                                .buildEncryptedMessage()));
            }
            catch (final KeyEncryptionException | CryptoException | JsonException ex3) {
                // Same substitution as for kind 1, with AccountRequests as the request class.
                getCreditAccountsForBlikP2PRBody = new ErrorResponse<>(
                    e_2.d(AccountRequests.class, ex3), ResultCode.OK);

            }
            return getCreditAccountsForBlikP2PRBody;

        case 5:
            final GetInvestmentParameters getInvestmentParameters = ((GetInvestmentParameters) objectArray[0]);
            final InvestmentRequests investmentRequest = new InvestmentRequests();
            ErrorResponse investmentBody;
            try {
                // Same encrypted-forward pattern as kind 1, with GET_INVESTMENT and the account
                // number as the only operation-specific parameter.
                investmentBody = investmentRequest
                    .executeCall(investmentRequest.createApiService()
                        .fetchForward(getInvestmentParameters.getExtendedProfile().getDto().getBankCode(),
                            MessageBuilder.builder()
                                .publicKey(RsaCipherUtil.parsePublicKey(getInvestmentParameters.getExtendedProfile().getDto().getBankPublicKey()))
                                .parameter(Parameter.OPERATION, Operation.GET_INVESTMENT.getValue())
                                .parameter(Parameter.TOKEN, getInvestmentParameters.getExtendedProfile().getToken())
                                .parameter(Parameter.ACCOUNT_NUMBER, getInvestmentParameters.getAccountNumber())
                                .buildEncryptedMessage()));
            }
            catch (final KeyEncryptionException | CryptoException ex4) {
                // Only key and crypto failures are caught here; no JSON is built for this kind, so
                // JsonException is not listed.
                investmentBody = new ErrorResponse<>(
                    e_2.d(InvestmentRequests.class, ex4), ResultCode.OK);

            }
            return investmentBody;

        case 6:
            final GetRecipientsParameters getRecipientsParameters = ((GetRecipientsParameters) objectArray[0]);
            final RecipientRequests transferDomesticRecipientsRequest = new RecipientRequests();
            ErrorResponse transferDomesticRecipientsBody;
            try {
                // The recipient query object is serialized to JSON with gson and sent under
                // GET_RECIPIENTS.
                transferDomesticRecipientsBody = transferDomesticRecipientsRequest
                    .executeCall(transferDomesticRecipientsRequest.createApiService()
                        .fetchForward(getRecipientsParameters.getExtendedProfile().getDto().getBankCode(),
                            MessageBuilder.builder()
                                .publicKey(RsaCipherUtil.parsePublicKey(getRecipientsParameters.getExtendedProfile().getDto().getBankPublicKey()))
                                .parameter(Parameter.OPERATION, Operation.GET_RECIPIENTS_FOR_DOMESTIC.getValue())
                                .parameter(Parameter.TOKEN, getRecipientsParameters.getExtendedProfile().getToken())
                                .parameter(Parameter.GET_RECIPIENTS, ApiServiceFactory.gson.toJson(getRecipientsParameters.getGetRecipientsRequest()))
                                .buildEncryptedMessage()));
            }
            catch (final KeyEncryptionException | CryptoException | JsonException ex5) {
                transferDomesticRecipientsBody = new ErrorResponse<>(
                    e_2.d(RecipientRequests.class, ex5), ResultCode.OK);

            }
            return transferDomesticRecipientsBody;

        default:
            // Handles kind 7 and also any other kind value, so an unknown kind is treated as a
            // transaction-history request.
            final GetTransactionsDoneParameters getTransactionsDoneParameters = ((GetTransactionsDoneParameters) objectArray[0]);
            final TransactionRequests transactionsRequest = new TransactionRequests();
            ErrorResponse transactionsBody;
            try {
                // The transaction query is the richest message: it adds account number, card
                // number, page info and a transaction filter. The last two are serialized with
                // gson.
                transactionsBody = transactionsRequest
                    .executeCall(transactionsRequest.createApiService()
                        .fetchForward(getTransactionsDoneParameters.getExtendedProfile().getDto().getBankCode(),
                            MessageBuilder.builder()
                                .publicKey(RsaCipherUtil.parsePublicKey(getTransactionsDoneParameters.getExtendedProfile().getDto().getBankPublicKey()))
                                .parameter(Parameter.OPERATION, Operation.GET_TRANSACTIONS_DONE.getValue())
                                .parameter(Parameter.TOKEN, getTransactionsDoneParameters.getExtendedProfile().getToken())
                                .parameter(Parameter.ACCOUNT_NUMBER, getTransactionsDoneParameters.getAccountNumber())
                                .parameter(Parameter.CARD_NUMBER, getTransactionsDoneParameters.getCardNumber())
                                .parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(getTransactionsDoneParameters.getPageInfo()))
                                .parameter(Parameter.TRANSACTION_FILTER, ApiServiceFactory.gson.toJson(getTransactionsDoneParameters.getTransactionFilter()))
                                .buildEncryptedMessage()));
            }
            catch (final KeyEncryptionException | CryptoException | JsonException ex6) {
                // Failures are turned into an ErrorResponse with TransactionRequests as the
                // request class, like the other encrypted cases.
                transactionsBody = new ErrorResponse<>(
                    e_2.d(TransactionRequests.class, ex6), ResultCode.OK);

            }
            return transactionsBody;
        }
    }

    /**
     * Each case, except the list building in kind 3, first checks that the weakly held activity
     * still exists. This way a reply arriving after the screen is gone updates nothing. Kinds 2
     * and 4 to 7 decrypt errorResponse.body's response, so they assume the body is a ResponseInfo.
     */
    @Override
    public final void onSuccess(final ErrorResponse errorResponse) {
        switch (this.kind) {
            case 0: {
                if (this.viewRef.get() != null) {
                    final AuthDetailActivity authDetailActivity = (AuthDetailActivity) this.viewRef.get();
                    // The Auth is stored in a static field of AuthDetailActivity, shared by every
                    // instance. The rest of this case, the click listeners and the timer all read
                    // this value.
                    AuthDetailActivity.currentAuth = Auth.buildFrom(((ResponseInfo) errorResponse.body).getResponse());
                    final AuthDetailBinding binding = authDetailActivity.binding;
                    final ViewGroup headerContainer = binding.headerContainer;
                    final ViewGroup contentContainer = binding.contentContainer;
                    long debounce;
                    try {
                        // If the layout cannot be parsed, the error is only logged and the header
                        // and content containers get no views. Listener setup and the timer still
                        // run.
                        final AuthDetail authDetail = new AuthDetail(AuthDetailActivity.currentAuth, authDetailActivity.getApplicationContext());
                        headerContainer.addView(authDetail.getHeaderLayout());
                        contentContainer.addView(authDetail.getContentLayout());
                    } catch (final XmlParseException ex) {
                        Logger.error(authDetailActivity.getClass().getName(), ex);
                    }
                    // Only a pending authorization gets confirm, reject and scroll actions.
                    // Confirm and reject use the long debounce time, while the scroll or refresh
                    // button uses the short one.
                    if (State.PENDING.equals(AuthDetailActivity.currentAuth.getState())) {
                        authDetailActivity.confirmButton.setOnClickListener(new AuthPinClickListener(authDetailActivity,
                            authDetailActivity.getResources().getInteger(R.integer.debounce_long_block_time_ms),
                            AuthDetailActivity.currentAuth));
                        authDetailActivity.rejectButton.setOnClickListener(new AuthDeclineClickListener(authDetailActivity,
                            authDetailActivity.getResources().getInteger(R.integer.debounce_long_block_time_ms),
                            AuthDetailActivity.currentAuth));
                        authDetailActivity.scrollDownButton.setOnClickListener(new AuthRefreshClickListener(
                            authDetailActivity, authDetailActivity.getResources().getInteger(R.integer.debounce_short_block_time_ms)));
                        // The layout and scroll listeners are registered on the scroll view's tree
                        // observer and are only added for a pending authorization.
                        authDetailActivity.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new AuthLayoutListener(authDetailActivity));
                        authDetailActivity.scrollView.getViewTreeObserver().addOnScrollChangedListener(new AuthScrollListener(authDetailActivity));
                    }
                    else {
                        // For an authorization that is no longer pending, the scroll button is
                        // hidden and the scroll margins are reset instead.
                        authDetailActivity.scrollDownButton.setVisibility(View.GONE);
                        authDetailActivity.resetScrollMargins();
                    }
                    // The progress dialog is closed after the content and buttons are set up, but
                    // before the countdown starts.
                    authDetailActivity.dismissProgressDialog();
                    if (!State.PENDING.equals(AuthDetailActivity.currentAuth.getState()))
                    {
                        authDetailActivity.binding.timerLayout.setVisibility(View.GONE);
                    }
                    else {
                        // expiresIn is taken as seconds and converted to milliseconds; for
                        // example, 120 becomes 120000.
                        debounce = AuthDetailActivity.currentAuth.getExpiresIn() * 1000L;
                        final AuthDetailBinding authDetailBinding = authDetailActivity.binding;
                        final Auth currentAuth = AuthDetailActivity.currentAuth;

                        authDetailBinding.timerCircle.setVisibility(View.VISIBLE);
                        // With no time left, the expired view is shown and all three buttons are
                        // disabled, even though listeners were just attached to them.
                        if (debounce <= 0) {
                            authDetailBinding.expiredView.setVisibility(View.VISIBLE);
                            ViewUtils.setButtonEnabled(authDetailBinding.confirmButton, false);
                            ViewUtils.setButtonEnabled(authDetailBinding.rejectButton, false);
                            ViewUtils.setButtonEnabled(authDetailBinding.scrollDownButton, false);
                        }
                        else {
                            // The full lifetime in seconds comes from the expiration and
                            // generation times. The sweep angle passed to the animation is the
                            // share of that lifetime still remaining. For example, 120000 ms left
                            // out of 300 s gives 120 / 300 * 360 = 144 degrees, animated over
                            // 120000 ms.
                            final int seconds = (int) (currentAuth.getExpirationTime().getTime() - currentAuth.getGenerationTime().getTime()) / 1000;
                            final CircularProgressAnimation animation = new CircularProgressAnimation(authDetailBinding.timerCircle, debounce / 1000.0f / seconds * 360.0f);
                            animation.setDuration(debounce);
                            authDetailBinding.timerCircle.startAnimation(animation);
                        }
                        final AuthDetailBinding binding2 = authDetailActivity.binding;
                        // Every timer digit and the colon are reset to the primary colour whenever
                        // a pending authorization is shown.
                        final int color = ContextCompat.getColor(authDetailActivity, R.color.colorPrimary);
                        binding2.minutesTens.setTextColor(color);
                        binding2.minutesUnits.setTextColor(color);
                        binding2.timerColon.setTextColor(color);
                        binding2.secondsTens.setTextColor(color);
                        binding2.secondsUnits.setTextColor(color);
                        // Any earlier countdown on this activity is cancelled first, so that two
                        // timers never update the same views.
                        if (authDetailActivity.timer != null) {
                            authDetailActivity.timer.cancel();
                        }
                        // The new timer runs for the same remaining milliseconds as the circle
                        // animation and is kept on the activity so that a later reply can cancel
                        // it.
                        authDetailActivity.timer = new AuthCountDownTimer(authDetailActivity, debounce).start();
                    }
                }
                break;
            }
            case 1: {
                if (this.viewRef.get() != null) {
                    final BlikP2PRSettingsActivity blikP2PRSettingsActivity = (BlikP2PRSettingsActivity) this.viewRef.get();
                    try {
                        // Deletion counts as successful only when the response result equals
                        // P2PR_DELETE_BLOCKED_REQUESTER_SUCCESS. Any exception while reading it is
                        // logged and reported as a failure.
                        blikP2PRSettingsActivity.onBlockedRequesterDeleted(ResponseResult.getResponseResult(errorResponse).equals(ResponseResult.P2PR_DELETE_BLOCKED_REQUESTER_SUCCESS));
                    }
                    catch (final Exception ex) {
                        Logger.error(ActivityTask.class.getName(), ex);
                        blikP2PRSettingsActivity.onBlockedRequesterDeleted(false);
                    }
                    finally {
                        // The finally block clears the loading state whether the result was read,
                        // compared or failed.
                        blikP2PRSettingsActivity.onLoadingChanged(false);
                    }
                    break;
                }
                break;
            }
            case 2: {
                if (this.viewRef.get() != null) {
                    final BlikSelectBankAccountsActivity blikSelectBankAccountsActivity = (BlikSelectBankAccountsActivity) this.viewRef.get();
                    try {
                        // The response is decrypted with the key loaded from the keystore and then
                        // parsed as JSON. Any crypto, keystore or JSON error is only logged, and
                        // the screen is not updated.
                        final GetSpecificAccountsResponse getSpecificAccountsResponse = JsonMapper.fromJson(
                            GetSpecificAccountsResponse.class,
                            RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(),
                                KeystoreHelper.loadKeystoreKey()));
                        // The second argument is the negation of isNextPage, so it is true when
                        // this is the last page. For example, isNextPage true passes false,
                        // meaning more accounts can be loaded.
                        blikSelectBankAccountsActivity.showAccounts(getSpecificAccountsResponse.getAccounts(),
                            !getSpecificAccountsResponse.getPageResponseInfo().isNextPage());
                    }
                    catch (final CryptoException | KeyStoreException | JsonException ex2) {
                        Logger.error(ActivityTask.class.getName(), ex2);
                    }
                    break;
                }
                break;
            }
            case 3: {
                // Unlike the other cases, the response is parsed into Auth objects before the
                // activity is checked, so this work happens even when the activity is gone.
                final ArrayList<Auth> buildListFrom = Auth.buildListFrom((ResponseInfo) errorResponse.body);
                if (this.viewRef.get() != null) {
                    final LoginActivity loginActivity = (LoginActivity) this.viewRef.get();
                    final ArrayList<Auth> list = new ArrayList<>();
                    // Only authorizations in the PENDING state are copied into the new list.
                    for (final Auth auth : buildListFrom) {
                        if (State.PENDING.equals(auth.getState())) {
                            list.add(auth);
                        }
                    }
                    if (list.size() == 1) {
                        final Auth auth2 = list.get(0);
                    }
                    loginActivity.getClass();
                    break;
                }
                break;
            }
            case 4: {
                if (this.viewRef.get() != null) {
                    final BlikP2PRRequesterAccountActivity blikP2PRRequesterAccountActivity = (BlikP2PRRequesterAccountActivity) this.viewRef.get();
                    try {
                        // Same decrypt-and-parse step as kind 2, using the credit-account response
                        // type.
                        final GetCreditAccountsForBlikP2PRResponse getCreditAccountsForBlikP2PRResponse = JsonMapper.fromJson(
                            GetCreditAccountsForBlikP2PRResponse.class,
                            RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(),
                                KeystoreHelper.loadKeystoreKey()));
                        // As in kind 2, the last-page flag is the negated isNextPage from the
                        // response's page info.
                        blikP2PRRequesterAccountActivity.onAccountsLoaded(getCreditAccountsForBlikP2PRResponse.getAccounts(),
                            !getCreditAccountsForBlikP2PRResponse.getPageResponseInfo().isNextPage());
                    }
                    catch (final CryptoException | KeyStoreException | JsonException ex3) {
                        Logger.error(ActivityTask.class.getName(), ex3);
                    }
                    break;
                }
                break;
            }
            case 5: {
                if (this.viewRef.get() != null) {
                    final InvestmentActivity investmentActivity = (InvestmentActivity) this.viewRef.get();
                    try {
                        // The decrypted JSON is parsed and only its investment object is passed to
                        // the activity. Errors are logged and leave the screen unchanged.
                        investmentActivity.displayInvestment(JsonMapper.fromJson(GetInvestmentResponse.class,
                            RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(),
                                KeystoreHelper.loadKeystoreKey())).getInvestment());
                    }
                    catch (final CryptoException | KeyStoreException | JsonException ex4) {
                        Logger.error(ActivityTask.class.getName(), ex4);
                    }
                    break;
                }
                break;
            }
            case 6: {
                if (this.viewRef.get() != null) {
                    final TransferDomesticRecipientAccountsActivity transferDomesticRecipientAccountsActivity = (TransferDomesticRecipientAccountsActivity) this.viewRef.get();
                    try {
                        // The recipient reply is decrypted and parsed the same way as the account
                        // replies.
                        final GetRecipientsForDomesticResponse getRecipientsForDomesticResponse = JsonMapper.fromJson(
                            GetRecipientsForDomesticResponse.class,
                            RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(),
                                KeystoreHelper.loadKeystoreKey()));
                        transferDomesticRecipientAccountsActivity.showRecipients(
                            getRecipientsForDomesticResponse.getRecipientList(),
                            !getRecipientsForDomesticResponse.getPageResponseInfo().isNextPage());
                    }
                    catch (final CryptoException | KeyStoreException | JsonException ex5) {
                        Logger.error(ActivityTask.class.getName(), ex5);
                    }
                    finally {
                        // The loading state is cleared in finally, so it is cleared even when
                        // decryption or parsing fails. Kinds 2, 4, 5 and 7 do not clear it here.
                        transferDomesticRecipientAccountsActivity.onLoadingChanged(false);
                    }
                    break;
                }
                break;
            }
            default: {
                if (this.viewRef.get() != null) {
                    final HistoryActivity historyActivity = (HistoryActivity) this.viewRef.get();
                    try {
                        // The history reply is parsed as GetTransactionsResponse. The reply for
                        // any unknown kind is decrypted and parsed this way too.
                        final GetTransactionsResponse getTransactionsResponse = JsonMapper.fromJson(
                            GetTransactionsResponse.class,
                            RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(),
                                KeystoreHelper.loadKeystoreKey()));
                        // This type exposes paging through getPageInfo, not getPageResponseInfo,
                        // and its negated isNextPage is passed as the last-page flag.
                        historyActivity.showTransactions(getTransactionsResponse.getTransactions(),
                            !getTransactionsResponse.getPageInfo().isNextPage());
                    }
                    catch (final CryptoException | KeyStoreException | JsonException ex6) {
                        Logger.error(ActivityTask.class.getName(), ex6);
                    }
                    break;
                }
                break;
            }
        }
    }
}
