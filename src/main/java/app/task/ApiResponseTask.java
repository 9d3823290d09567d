/*
 * Runs one of twelve backend requests on a background thread and hands the decoded reply to the
 * screen that created the task. Each constructor keeps its screen in a WeakReference for the
 * ResponseTask2 base and fixes taskKind. doInBackground and onSuccess both switch on taskKind, so
 * the casts of the input parameters and of the screen must match the constructor that set it. Most
 * requests build an encrypted message with MessageBuilder from the profile's bank public key, an
 * operation code and usually a session token, then send it with the bank code. Most success
 * branches load the keystore key, decrypt the reply with RsaCipherUtil, map the JSON to a typed
 * response and call one method on the screen. The privacy policy kind instead downloads an HTML
 * page through its own Retrofit setup, retries once on a server error, and shows the page's body
 * text.
 */
package app.task;

import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.AccountRequests;
import api.ApiServiceFactory;
import api.HoldsSummaryRequest;
import api.LoginRequests;
import api.NoticesRequests;
import api.PathFormatter;
import api.PaymentsRequests;
import api.ProfileInfoRequest;
import api.TransferRequests;
import app.bank.RawApi;
import app.blik.BlikRegulationBase;
import app.constants.BooleanConstants;
import app.http.ErrorResponse;
import app.http.ResultCode;
import okhttp3.HttpUrl;
import app.login.support.LoginScreenUpdater;
import app.login.support.ViewUtils;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import app.crypto.CryptoException;
import exception.RetrofitException;
import errors.KeyEncryptionException;
import org.jsoup.Jsoup;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;
import app.json.JsonMapper;
import logging.Logger;
import json.JsonException;
import payments.FastPaymentsView;
import retrofit2.Retrofit;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.GetAvailableFastPaymentsTypesResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountWithVatResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetBlikRegulationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetDebitAccountsForBlikP2PRResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetHoldsSummaryResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetNoticesResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.LoginWithAttestationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateBlikAccountDataResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateOwnTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetDebitAccountsForBlikP2PRParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetHoldsSummaryParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetNoticesParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.LoginParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateBlikPhoneNumberAliasRegistrationParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferOwnParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRPayerAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PrivacyPolicyActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.hold.HoldsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatSenderAccountsActivity;
import pl.psbank.psbankpl.R;

/**
 * The constructors set taskKind from 0 to 11. Kind 11 has no case label and reaches the default
 * branch of both doInBackground and onSuccess, which serve TransferOwnActivity. Adding a kind
 * needs three things with the same number: a constructor, a doInBackground branch and an onSuccess
 * branch. Each branch casts objArr[0] and viewRef.get() to the types that kind expects, so a
 * mismatch fails with ClassCastException.
 */
public final class ApiResponseTask extends ResponseTask2 {
    // Selects which request this task sends and which screen receives the result
    public final int taskKind;

    /**
     * Kind 10 validates account data for a phone alias registration and returns the result to this
     * settings screen.
     */
    public ApiResponseTask(BlikP2PSettingsActivity blikP2PSettingsActivity) {
        // Only a weak reference is kept, so a screen that has closed can be collected while the
        // request runs. onSuccess then finds get() null and returns without doing anything.
        super(new WeakReference<>(blikP2PSettingsActivity));
        this.taskKind = 10;
    }

    /**
     * Kind 11 has no case of its own. Both switches reach it through default, so this screen gets
     * the VALIDATE_OWN_TRANSFER request and reply.
     */
    public ApiResponseTask(TransferOwnActivity transferOwnActivity) {
        super(new WeakReference<>(transferOwnActivity));
        this.taskKind = 11;
    }   

    /**
     * Kind 0 fetches the account with VAT and sets it as this screen's sender account.
     */
    public ApiResponseTask(TransferTopUpActivity transferTopUpActivity) {
        super(new WeakReference<>(transferTopUpActivity));
        this.taskKind = 0;
    }    

    /**
     * Kind 7 sends the GET_TAX_FAST_PAYMENTS operation through executeBaseRequest and passes the
     * returned payment types to this view.
     */
    public ApiResponseTask(FastPaymentsView fastPaymentsView) {
        super(new WeakReference<>(fastPaymentsView));
        this.taskKind = 7;
    }   

    /**
     * Kind 1 loads one page of sender accounts and tells the screen whether it was the last page.
     */
    public ApiResponseTask(TransferVatSenderAccountsActivity transferVatSenderAccountsActivity) {
        super(new WeakReference<>(transferVatSenderAccountsActivity));
        this.taskKind = 1;
    }

    /**
     * Kind 2 asks for the regulation address through the GET_BLIK_REGULATION_URL operation.
     */
    public ApiResponseTask(BlikRegulationBase blikRegulationBase) {
        super(new WeakReference<>(blikRegulationBase));
        this.taskKind = 2;
    }

    /**
     * Kind 3 loads one page of debit accounts for this payer screen, with the page info taken from
     * its parameters.
     */
    public ApiResponseTask(BlikP2PRPayerAccountActivity blikP2PRPayerAccountActivity) {
        super(new WeakReference<>(blikP2PRPayerAccountActivity));
        this.taskKind = 3;
    }

    /**
     * Kind 4 sends the same holds summary request as kind 9, but this screen receives the sum
     * through showHoldsSummary.
     */
    public ApiResponseTask(HistoryActivity historyActivity) {
        super(new WeakReference<>(historyActivity));
        this.taskKind = 4;
    }

    /**
     * Kind 9 sends the same holds summary request as kind 4. Here the sum is written to the
     * screen's holdsSum field before showHoldsSum runs.
     */
    public ApiResponseTask(HoldsActivity holdsActivity) {
        super(new WeakReference<>(holdsActivity));
        this.taskKind = 9;
    }

    /**
     * Kind 8 logs in with the profile id, the PIN and the attestation data, and handles the
     * PIN-related replies.
     */
    public ApiResponseTask(LoginActivity loginActivity) {
        super(new WeakReference<>(loginActivity));
        this.taskKind = 8;
    }

    /**
     * Kind 5 fetches notices starting at the offset given in its parameters.
     */
    public ApiResponseTask(NoticesActivity noticesActivity) {
        super(new WeakReference<>(noticesActivity));
        this.taskKind = 5;
    }

    /**
     * Kind 6 downloads the privacy policy page. It is the only kind whose reply is not decrypted
     * before use.
     */
    public ApiResponseTask(PrivacyPolicyActivity privacyPolicyActivity) {
        super(new WeakReference<>(privacyPolicyActivity));
        this.taskKind = 6;
    }

    /**
     * Receives the ErrorResponse returned by doInBackground. Every branch returns at once if the
     * screen is gone. The decrypting branches cast body to ResponseInfo and catch only the listed
     * checked exceptions, so anything else, such as a ClassCastException, leaves this method.
     * Kinds 0, 10 and 11 end the loading or progress state in a finally block, so that step also
     * runs when the screen callback throws.
     */
    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        // z is always true. The ternaries below pass it as the last-page flag, so that flag is
        // true exactly when isNextPage() is false.
        boolean z = true;
        switch (this.taskKind) {
            case 0:
                if (this.viewRef.get() != null) {
                    TransferTopUpActivity transferTopUpActivity = (TransferTopUpActivity) this.viewRef.get();
                    try {
                        // The keystore key is loaded again for each reply. A KeyStoreException
                        // here skips decryption and goes straight to the catch.
                        Key key = KeystoreHelper.loadKeystoreKey();
                        // The steps run in this order: take the encrypted string from
                        // ResponseInfo, decrypt it with the key, map the JSON to
                        // GetAccountWithVatResponse, and pass its account to setSenderAccount.
                        transferTopUpActivity.setSenderAccount(((GetAccountWithVatResponse) JsonMapper.fromJson(GetAccountWithVatResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key))).getAccountWithVat());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    } finally {
                        // This runs after both return paths and after any uncaught exception, so
                        // the loading indicator is switched off in every outcome.
                        transferTopUpActivity.onLoadingChanged(false);
                    }
                } else {
                    return;
                }
            case 1:
                if (this.viewRef.get() != null) {
                    TransferVatSenderAccountsActivity transferVatSenderAccountsActivity = (TransferVatSenderAccountsActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetSpecificAccountsResponse getSpecificAccountsResponse = (GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        // Example: isNextPage() true gives false as the second argument, so more
                        // pages remain. isNextPage() false gives z, which is true.
                        transferVatSenderAccountsActivity.showAccounts(getSpecificAccountsResponse.getAccounts(), getSpecificAccountsResponse.getPageResponseInfo().isNextPage() ? false : z);
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        // A page that fails to decrypt or map is only logged, and showAccounts is
                        // not called for it.
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                if (this.viewRef.get() != null) {
                    BlikRegulationBase blikRegulationBase = (BlikRegulationBase) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        // The screen receives only the URL field of the decoded response.
                        blikRegulationBase.showRegulation(((GetBlikRegulationResponse) JsonMapper.fromJson(GetBlikRegulationResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key))).getUrl());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        // On failure showRegulation is still called, with an empty string, so the
                        // screen always gets a callback once its reference is alive.
                        blikRegulationBase.showRegulation("");
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                if (this.viewRef.get() != null) {
                    BlikP2PRPayerAccountActivity blikP2PRPayerAccountActivity = (BlikP2PRPayerAccountActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetDebitAccountsForBlikP2PRResponse getDebitAccountsForBlikP2PRResponse = (GetDebitAccountsForBlikP2PRResponse) JsonMapper.fromJson(GetDebitAccountsForBlikP2PRResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        // This uses the same last-page rule as kind 1: the flag passed to
                        // onAccountsLoaded is the negation of isNextPage().
                        blikP2PRPayerAccountActivity.onAccountsLoaded(getDebitAccountsForBlikP2PRResponse.getAccounts(), getDebitAccountsForBlikP2PRResponse.getPageResponseInfo().isNextPage() ? false : z);
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                if (this.viewRef.get() != null) {
                    HistoryActivity historyActivity = (HistoryActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        // The sum is read through getHoldsSummary().getHoldsSum() and passed on.
                        // The summary object itself does not reach the screen.
                        historyActivity.showHoldsSummary(((GetHoldsSummaryResponse) JsonMapper.fromJson(GetHoldsSummaryResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key))).getHoldsSummary().getHoldsSum());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                if (this.viewRef.get() != null) {
                    NoticesActivity noticesActivity = (NoticesActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetNoticesResponse getNoticesResponse = (GetNoticesResponse) JsonMapper.fromJson(GetNoticesResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                        // Unlike kinds 1 and 3, the last-page flag comes straight from the
                        // response's isLastPage() instead of from page info.
                        noticesActivity.showNotices(getNoticesResponse.getNotices(), getNoticesResponse.isLastPage());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                if (this.viewRef.get() != null) {
                    PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.viewRef.get();
                    // Only a status of OK renders the page. Any other status shows the
                    // no-connection alert and then closes the progress dialog.
                    if (errorResponse.status == ResultCode.OK) {
                        // In this kind the body is the plain HTML that doInBackground placed in
                        // ResponseInfo, so no key or decryption is involved.
                        String response = ((ResponseInfo) errorResponse.body).getResponse();
                        TextView textView = privacyPolicyActivity.policyTextView;
                        // Parse the downloaded page and take the text of its body
                        Document document = Jsoup.parse(response);
                        Elements elements = document.select("body");
                        // borrowBuilder takes a pooled StringBuilder from Jsoup. releaseBuilder
                        // below returns it to the pool and yields its contents as a String, so the
                        // builder must not be touched after that call.
                        StringBuilder borrowBuilder = StringUtil.borrowBuilder();
                        for (Element next : elements) {
                            // A newline is added only between matched elements. With the single
                            // body element that Jsoup's parser builds, the result is just that
                            // element's text.
                            if (borrowBuilder.length() != 0) {
                                borrowBuilder.append("\n");
                            }
                            borrowBuilder.append(next.text());
                        }
                        String bodyText = StringUtil.releaseBuilder(borrowBuilder);
                        // Only basic formatting tags survive the cleaning below
                        Safelist safelist = new Safelist();
                        // Elements whose tag is not in this list are dropped by the cleaner, but
                        // the text inside them is still copied.
                        String[] allowedTags = {"a", "b", "blockquote", "br", "cite", "code", "dd", "dl", "dt", "em", "i", "li",
                                "ol", "p", "pre", "q", "small", "span", "strike", "strong", "sub", "sup", "u", "ul"};
                        for (String tag : allowedTags) {
                            safelist.addTags(tag);
                        }
                        // Only these attributes survive cleaning: href on links, and cite on
                        // blockquote and q. All other attributes are removed.
                        safelist.addAttributes("a", "href");
                        safelist.addAttributes("blockquote", "cite");
                        safelist.addAttributes("q", "cite");
                        // addProtocols limits the URL schemes each listed attribute may use. An
                        // attribute value with any other scheme is removed during cleaning.
                        safelist.addProtocols("a", "href", "ftp", "http", "https", "mailto");
                        safelist.addProtocols("blockquote", "cite", "http", "https");
                        safelist.addProtocols("cite", "cite", "http", "https");
                        // Links also get an enforced rel attribute; attributes already enforced
                        // for the same tag are kept.
                        safelist.addEnforcedAttribute("a", "rel", "nofollow");
                        // Parse the body text as a fragment of a new document
                        Document createShell = Jsoup.parseBodyFragment(bodyText);
                        // Copy only the allowed nodes into a clean document
                        Document createShell2 = new Cleaner(safelist).clean(createShell);
                        // Example: a page body of <p>A</p><p>B</p> gives the plain text A B at the
                        // first step. That text passes through the fragment parse and the cleaning
                        // unchanged, and body().text() hands the same string to fromHtml.
                        textView.setText(ViewUtils.fromHtml(createShell2.body().text()));
                        // The font is applied to the same view after its text has been set.
                        privacyPolicyActivity.policyTextView.setTypeface(privacyPolicyActivity.poppinsFont);
                        return;
                    }
                    // This path is reached for any status other than OK, including the
                    // INTERNAL_SERVER_ERROR that doInBackground returns when the fetched body is
                    // not a String.
                    privacyPolicyActivity.showNoConnectionAlert();
                    privacyPolicyActivity.dismissProgressDialog();
                    return;
                }
                return;
            case 7:
                if (this.viewRef.get() != null) {
                    FastPaymentsView fastPaymentsView = (FastPaymentsView) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        fastPaymentsView.onFastPaymentTypesLoaded(((GetAvailableFastPaymentsTypesResponse) JsonMapper.fromJson(GetAvailableFastPaymentsTypesResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key))).getAvailableFastPaymentsTypes());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        // A failure here is only logged, so onFastPaymentTypesLoaded is not called
                        // and the view gets no list.
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                if (this.viewRef.get() != null) {
                    LoginActivity loginActivity = (LoginActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        // handleAttestation receives the whole decoded response. The profile check
                        // below runs only if that call returns normally.
                        loginActivity.handleAttestation((LoginWithAttestationResponse) JsonMapper.fromJson(LoginWithAttestationResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key)));
                        // The result is null-checked before equals, so a null from
                        // toResponseResult counts as no match and keeps the profile.
                        ResponseResult responseResult = toResponseResult(errorResponse);
                        // PROFILE_NOT_FOUND removes the selected profile even though the decoded
                        // response has already been handled.
                        if (responseResult != null && responseResult.equals(ResponseResult.PROFILE_NOT_FOUND)) {
                            loginActivity.removeSelectedProfile();
                        }
                        return;
                    } catch (KeyStoreException | CryptoException | JsonException | IllegalArgumentException e) {
                        // An HTTP 401 reply gets a PIN message. Any other failure is logged and
                        // gets a generic alert.
                        ResponseResult responseResult2 = toResponseResult(errorResponse);
                        // The HTTP status is read from the body cast to ResponseInfo. If it is not
                        // 401, control skips to the logged generic alert below.
                        if (ResultCode.UNAUTHORIZED == ((ResponseInfo) errorResponse.body).getHttpStatus()) {
                            ResponseInfo responseInfo = (ResponseInfo) errorResponse.body;
                            // The reply text is read as the remaining attempts when it is numeric,
                            // otherwise as 0. For example, "1" picks the last-attempt message and
                            // "3" picks the plain wrong PIN message. Both messages are formatted
                            // with the raw text.
                            int parseInt = JsonMapper.isNumeric(responseInfo.getResponse()) ? Integer.parseInt(responseInfo.getResponse()) : 0;
                            String str;
                            // TOO_MANY_BAD_PIN_PROFILE_DELETE takes precedence over the attempt
                            // count: the profile is removed and a fixed message replaces the
                            // count.
                            if (responseResult2 == null || !responseResult2.equals(ResponseResult.TOO_MANY_BAD_PIN_PROFILE_DELETE)) {
                                Resources resources = loginActivity.getResources();
                                if (parseInt == 1) {
                                    str = resources.getString(R.string.wrong_pin_last_attempt, responseInfo.getResponse());
                                } else {
                                    str = resources.getString(R.string.wrong_pin, responseInfo.getResponse());
                                }
                            } else {
                                loginActivity.removeSelectedProfile();
                                str = loginActivity.getString(R.string.bad_pin_delete_profil);
                            }
                            // The order matches the generic path: close the dialog, reset the
                            // login state through LoginScreenUpdater, then show the message.
                            loginActivity.dismissProgressDialog();
                            LoginScreenUpdater.resetLoginState(loginActivity);
                            loginActivity.showAlert(str);
                            return;
                        }
                        // Only this path logs the exception. The 401 path above shows its PIN
                        // message without logging.
                        Logger.error(ApiResponseTask.class.getName(), e);
                        loginActivity.dismissProgressDialog();
                        LoginScreenUpdater.resetLoginState(loginActivity);
                        loginActivity.showAlert(loginActivity.getString(R.string.error_global_exception_not_handled));
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                if (this.viewRef.get() != null) {
                    HoldsActivity holdsActivity = (HoldsActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        // showHoldsSum takes no argument, so the holdsSum field has to be assigned
                        // before it is called.
                        holdsActivity.holdsSum = ((GetHoldsSummaryResponse) JsonMapper.fromJson(GetHoldsSummaryResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key))).getHoldsSummary().getHoldsSum();
                        holdsActivity.showHoldsSum();
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                if (this.viewRef.get() != null) {
                    BlikP2PSettingsActivity blikP2PSettingsActivity = (BlikP2PSettingsActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        blikP2PSettingsActivity.onAccountDataValidated((ValidateBlikAccountDataResponse) JsonMapper.fromJson(ValidateBlikAccountDataResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key)));
                        return;
                    } catch (CryptoException | JsonException | KeyStoreException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        // Unlike most kinds, a failure here shows the generic unhandled-error
                        // message to the user as well as logging it.
                        blikP2PSettingsActivity.showError(blikP2PSettingsActivity.getString(R.string.error_global_exception_not_handled));
                        return;
                    } finally {
                        // This runs on every path, so loading ends after the validation callback
                        // on success and after the error message on failure.
                        blikP2PSettingsActivity.onLoadingChanged(false);
                    }
                } else {
                    return;
                }
            // Serves kind 11, the only kind set by a constructor that has no case label of its
            // own.
            default:
                if (this.viewRef.get() != null) {
                    TransferOwnActivity transferOwnActivity = (TransferOwnActivity) this.viewRef.get();
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        transferOwnActivity.handleValidationResponse((ValidateOwnTransferResponse) JsonMapper.fromJson(ValidateOwnTransferResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key)));
                        return;
                    } catch (KeyStoreException | CryptoException | JsonException e) {
                        Logger.error(ApiResponseTask.class.getName(), e);
                        return;
                    } finally {
                        // The progress dialog closes in finally, both on success and on a failure
                        // that was only logged.
                        transferOwnActivity.dismissProgressDialog();
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Builds and sends the request for this task's kind and returns an ErrorResponse. The branches
     * that build messages catch local key, crypto and, in most of them, JSON failures, and return
     * an ErrorResponse with status OK instead of throwing. Exceptions of other types are not
     * caught here.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        // Each kind casts the first element to its own parameter type; the rest are not read, and
        // an empty array throws ArrayIndexOutOfBoundsException.
        switch (this.taskKind) {
            case 0:
                // Kinds 0 and 1 leave building and sending the request to AccountRequests and
                // return its result directly.
                return new AccountRequests().getAccountWithVat(((GetAccountWithVatParameters) objArr[0]));
            case 1:
                return new AccountRequests().getSenderAccountsForEvneLin(((GetSpecificAccountsParameters) objArr[0]));
            case 2:
            case 7:
                // Kinds 2 and 7 share executeBaseRequest, which switches on taskKind again to
                // choose the operation. copyOf into BaseParameters[] throws ArrayStoreException if
                // any element is not a BaseParameters.
                return executeBaseRequest(java.util.Arrays.copyOf(objArr, objArr.length, BaseParameters[].class));
            case 3: {
                // The whole array is copied, but only element 0 is used below.
                GetDebitAccountsForBlikP2PRParameters[] parametersArr = java.util.Arrays.copyOf(objArr, objArr.length, GetDebitAccountsForBlikP2PRParameters[].class);
                ApiServiceFactory request = new AccountRequests();
                GetDebitAccountsForBlikP2PRParameters parameters = parametersArr[0];
                ErrorResponse response;
                try {
                    // The profile DTO supplies the bank public key that encrypts the message and
                    // the bank code that is passed to fetchForward alongside it.
                    ProfileDTO dto = parameters.getExtendedProfile().getDto();
                    String token = parameters.getExtendedProfile().getToken();
                    // The page info is serialized with the shared Gson instance and sent as one
                    // encrypted parameter, next to the operation and the token.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_DEBIT_ACCOUNTS_FOR_BLIK_P2PR.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(parameters.getPageInfo()))
                            .buildEncryptedMessage();
                    response = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // Key, crypto or JSON failures are not thrown. They are returned as an
                    // ErrorResponse with status OK.
                    ResponseInfo info = android.support.v4.media.e_2.d(AccountRequests.class, e);
                    response = new ErrorResponse<>(info, ResultCode.OK);
                }
                return response;
            }
            case 4:
            case 9:
                // Kinds 4 and 9 both go through executeHoldsRequest, which uses only the first
                // parameter.
                return executeHoldsRequest(java.util.Arrays.copyOf(objArr, objArr.length, GetHoldsSummaryParameters[].class));
            case 5: {
                GetNoticesParameters parameters = ((GetNoticesParameters) objArr[0]);
                ApiServiceFactory request = new NoticesRequests();
                ErrorResponse response;
                try {
                    ProfileDTO dto = parameters.getExtendedProfile().getDto();
                    String token = parameters.getExtendedProfile().getToken();
                    // The offset is sent as its decimal string. Here only key and crypto failures
                    // are caught.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.GET_NOTICES.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.OFFSET, String.valueOf(parameters.getOffset()))
                            .buildEncryptedMessage();
                    response = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException e) {
                    ResponseInfo info = android.support.v4.media.e_2.d(NoticesRequests.class, e);
                    response = new ErrorResponse<>(info, ResultCode.OK);
                }
                return response;
            }
            case 6: {
                String[] strArr = java.util.Arrays.copyOf(objArr, objArr.length, String[].class);
                // The debug log line is written only when BooleanConstants.FALSE_VALUE is true.
                if (BooleanConstants.FALSE_VALUE) {
                    Log.d(ApiResponseTask.class.getName(), "Pobieranie tresci polityki prywatnosci z adresu: https://www.bank.example/files/privacy_policy.html");
                }
                // PathFormatter supplies executeCall and, for the retry,
                // createSecureClientBuilder. The static formatPath is called on the class.
                ApiServiceFactory policyRequest = new PathFormatter();
                HttpUrl httpRequest = null;
                try {
                    // The full page address is parsed once, and the result is reused for both
                    // attempts.
                    httpRequest = HttpUrl.get("https://www.bank.example/files/privacy_policy.html");
                } catch (IllegalArgumentException e) {
                    // an invalid address leaves httpRequest null
                }
                RawApi rawApi;
                try {
                    // First attempt: the base URL comes from getPrivacyPolicyOrigin, the scalars
                    // converter delivers the body as a String, and the client is the base one from
                    // ApiServiceFactory.
                    Retrofit.Builder retrofitBuilderConfig = new Retrofit.Builder();
                    retrofitBuilderConfig.baseUrl(ApiServiceFactory.getPrivacyPolicyOrigin());
                    retrofitBuilderConfig.addConverterFactory(ScalarsConverterFactory.create());
                    retrofitBuilderConfig.client(ApiServiceFactory.createBaseClientBuilder().build());
                    rawApi = (RawApi) retrofitBuilderConfig.build().create(RawApi.class);
                } catch (RetrofitException e) {
                    Logger.error(PathFormatter.class.getName(), e);
                    // If building the configured client throws, a config with the default policy
                    // origin and the same converter, but the default client, is used instead.
                    rawApi = (RawApi) new Retrofit.Builder().baseUrl("https://www.lender.example/").addConverterFactory(ScalarsConverterFactory.create()).build().create(RawApi.class);
                }
                // The value from formatPath is passed to fetchRaw, and the call runs through
                // PathFormatter's executeCall.
                ErrorResponse executeCall = policyRequest.executeCall(rawApi.fetchRaw(PathFormatter.formatPath(httpRequest)));
                // Retry with the secure client when the first attempt fails on the server side
                if (executeCall.status == ResultCode.INTERNAL_SERVER_ERROR) {
                    RawApi rawApi2;
                    try {
                        Retrofit.Builder retrofitBuilderConfig2 = new Retrofit.Builder();
                        retrofitBuilderConfig2.baseUrl(ApiServiceFactory.getPrivacyPolicyOrigin());
                        retrofitBuilderConfig2.addConverterFactory(ScalarsConverterFactory.create());
                        // The retry differs from the first attempt only in its client, which is
                        // built by createSecureClientBuilder.
                        retrofitBuilderConfig2.client(policyRequest.createSecureClientBuilder().build());
                        rawApi2 = (RawApi) retrofitBuilderConfig2.build().create(RawApi.class);
                    } catch (RetrofitException e2) {
                        Logger.error(PathFormatter.class.getName(), e2);
                        rawApi2 = (RawApi) new Retrofit.Builder().baseUrl("https://www.lender.example/").addConverterFactory(ScalarsConverterFactory.create()).build().create(RawApi.class);
                    }
                    // The retry result replaces the first one, so the caller sees the status and
                    // body of the second attempt.
                    executeCall = policyRequest.executeCall(rawApi2.fetchRaw(PathFormatter.formatPath(httpRequest)));
                }
                // The final fetch status is kept, and a body that is not a String is reported as
                // a server error.
                if (!(executeCall.body instanceof String)) {
                    return new ErrorResponse<>(ResponseInfo.response(""), ResultCode.INTERNAL_SERVER_ERROR);
                }
                // Example: a String body with status OK becomes ResponseInfo.response(body) with
                // status OK, which kind 6 in onSuccess then renders.
                return new ErrorResponse<>(ResponseInfo.response((String) executeCall.body), executeCall.status);
            }
            case 8: {
                // Login puts the profile id and PIN inside the encrypted message and, unlike the
                // other message-building kinds, sends no token.
                LoginParameters parameters = ((LoginParameters) objArr[0]);
                ApiServiceFactory request = new LoginRequests();
                ErrorResponse response;
                try {
                    ProfileDTO dto = parameters.getExtendedProfile().getDto();
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.LOGIN.getValue())
                            .parameter(Parameter.PROFILE_ID, dto.getProfileId())
                            .parameter(Parameter.PIN, parameters.getPin()).buildEncryptedMessage();
                    // The attestation is serialized to JSON and sent next to the encrypted
                    // message, through postForward instead of fetchForward.
                    String attestation = ApiServiceFactory.gson.toJson(parameters.getAttestation());
                    response = request.executeCall(request.createApiService().postForward(dto.getBankCode(), message, attestation));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo info = android.support.v4.media.e_2.d(LoginRequests.class, e);
                    response = new ErrorResponse<>(info, ResultCode.OK);
                }
                return response;
            }
            case 10: {
                ValidateBlikPhoneNumberAliasRegistrationParameters parameters = ((ValidateBlikPhoneNumberAliasRegistrationParameters) objArr[0]);
                ApiServiceFactory request = new ProfileInfoRequest();
                ErrorResponse response;
                try {
                    ProfileDTO dto = parameters.getExtendedProfile().getDto();
                    String token = parameters.getExtendedProfile().getToken();
                    // The account data request is serialized to JSON and carried as one encrypted
                    // parameter under VALIDATE_BLIK_ACCOUNT_DATA.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION,
                            Operation.VALIDATE_BLIK_PHONE_NUMBER_ALIAS_REGISTRATION.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.VALIDATE_BLIK_ACCOUNT_DATA,
                            ApiServiceFactory.gson.toJson(parameters.getValidateBlikAccountDataRequest())).buildEncryptedMessage();
                    response = request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo info = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
                    response = new ErrorResponse<>(info, ResultCode.OK);
                }
                return response;
            }
            default: {
                // Kind 11 serializes the own transfer request to JSON and sends it under
                // VALIDATE_OWN, together with the token.
                ValidateTransferOwnParameters validateTransferOwnParameters = ((ValidateTransferOwnParameters) objArr[0]);
                ApiServiceFactory transferRequests = new TransferRequests();
                ErrorResponse response;
                try {
                    ProfileDTO dto = validateTransferOwnParameters.getExtendedProfile().getDto();
                    String token = validateTransferOwnParameters.getExtendedProfile().getToken();
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.VALIDATE_OWN_TRANSFER.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.VALIDATE_OWN,
                            ApiServiceFactory.gson.toJson(validateTransferOwnParameters.getValidateOwnTransferRequest())).buildEncryptedMessage();
                    response = transferRequests.executeCall(transferRequests.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e3) {
                    ResponseInfo info = android.support.v4.media.e_2.d(TransferRequests.class, e3);
                    response = new ErrorResponse<>(info, ResultCode.OK);
                }
                return response;
            }
        }
    }

    /**
     * Reads taskKind to choose the operation: kind 2 gets the regulation URL operation, and every
     * other kind, 7 included, gets GET_TAX_FAST_PAYMENTS. Only element 0 is used, so an empty
     * array throws ArrayIndexOutOfBoundsException. Key and crypto failures return an ErrorResponse
     * with status OK instead of throwing.
     */
    public final ErrorResponse executeBaseRequest(BaseParameters... baseParametersArr) {
        switch (this.taskKind) {
            case 2: {
                BaseParameters baseParameters = baseParametersArr[0];
                ProfileInfoRequest profileInfoRequest = new ProfileInfoRequest();
                try {
                    ProfileDTO dto = baseParameters.getExtendedProfile().getDto();
                    String token = baseParameters.getExtendedProfile().getToken();
                    // The encrypted message carries only the operation and the token, with no
                    // further data.
                    return profileInfoRequest.executeCall(profileInfoRequest.createApiService().fetchForward(dto.getBankCode(), MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_BLIK_REGULATION_URL.getValue()).parameter(Parameter.TOKEN, token).buildEncryptedMessage()));
                } catch (KeyEncryptionException | CryptoException e) {
                    return new ErrorResponse<>(android.support.v4.media.e_2.d(ProfileInfoRequest.class, e), ResultCode.OK);
                }
            }
            default: {
                BaseParameters baseParameters2 = baseParametersArr[0];
                PaymentsRequests paymentsRequests = new PaymentsRequests();
                try {
                    ProfileDTO dto2 = baseParameters2.getExtendedProfile().getDto();
                    String token2 = baseParameters2.getExtendedProfile().getToken();
                    // This is the same build-and-send sequence as kind 2, with PaymentsRequests
                    // and the fast payments operation instead.
                    return paymentsRequests.executeCall(paymentsRequests.createApiService().fetchForward(dto2.getBankCode(), MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto2.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_TAX_FAST_PAYMENTS.getValue()).parameter(Parameter.TOKEN, token2).buildEncryptedMessage()));
                } catch (KeyEncryptionException | CryptoException e2) {
                    return new ErrorResponse<>(android.support.v4.media.e_2.d(PaymentsRequests.class, e2), ResultCode.OK);
                }
            }
        }
    }

    /**
     * Both branches send the same holds summary request using the first element. taskKind changes
     * only which screen onSuccess later updates.
     */
    public final ErrorResponse executeHoldsRequest(GetHoldsSummaryParameters... getHoldsSummaryParametersArr) {
        switch (this.taskKind) {
            case 4:
                return new HoldsSummaryRequest().getHoldsSummary(getHoldsSummaryParametersArr[0]);
            default:
                return new HoldsSummaryRequest().getHoldsSummary(getHoldsSummaryParametersArr[0]);
        }
    }
}
