/*
 * Loads either the user's application settings or one page of investments from the bank backend in
 * the background and hands the result to the calling screen. taskType, fixed by the chosen
 * constructor, selects the branch in each overridden method. For settings, the decrypted
 * parameters are stored in the session and an optional Runnable runs afterwards. For investments,
 * the decrypted page goes to an InvestmentsFragment, and every failure path that handles it hides
 * its loading indicator. The callback field holds the Runnable or the fragment, depending on the
 * type.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import activities.BaseActivity;
import androidx.room.ViewActionRunnable;
import api.ApiServiceFactory;
import api.ApplicationSettingsRequests;
import api.InvestmentsRequests;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.investment.ui.InvestmentsFragment;
import app.json.JsonMapper;
import logging.Logger;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;
import app.util.SessionStore;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetInvestmentsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.UserParametersResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetApplicationSettingsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetInvestmentsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.start.UnregisterBlikActivity;

public final class InvestmentsTask extends ResponseTask2 {
    // 0: user parameters from the application settings, 1: a page of investments
    public final int taskType;
    /**
     * Either null, a Runnable to run after settings are saved (type 0), or the InvestmentsFragment
     * that receives the page (type 1); the casts elsewhere depend on taskType matching.
     */
    public Object callback;

    /**
     * Settings variant with no follow-up action, so onSuccess skips the Runnable step.
     */
    public InvestmentsTask(BaseActivity baseActivity) {
        super(new WeakReference(baseActivity));
        this.taskType = 0;
        this.callback = null;
    }

    @Override // app.task.ActivityTask
    public Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0:
                // Only the first element is used, and it must be a
                // GetApplicationSettingsParameters or the cast fails.
                GetApplicationSettingsParameters getApplicationSettingsParameters = ((GetApplicationSettingsParameters) params[0]);
                return new ApplicationSettingsRequests().getApplicationSettings(getApplicationSettingsParameters);
            default:
                GetInvestmentsParameters getInvestmentsParameters = ((GetInvestmentsParameters) params[0]);
                ApiServiceFactory baseBankRequest = new InvestmentsRequests();
                ErrorResponse result;
                try {
                    ProfileDTO dto = getInvestmentsParameters.getExtendedProfile().getDto();
                    String token = getInvestmentsParameters.getExtendedProfile().getToken();
                    // The request names the investments operation and carries the session token
                    // and the page info serialised with Gson, all encrypted with the bank public
                    // key from the profile DTO; the bank code from the same DTO routes the
                    // forwarded call.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_INVESTMENTS.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(getInvestmentsParameters.getPageInfo())).buildEncryptedMessage();
                    result = baseBankRequest.executeCall(baseBankRequest.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // Local failures while building or sending the request become an ErrorResponse
                    // with ResultCode.OK that wraps the error's ResponseInfo, so callers receive a
                    // result object instead of an exception.
                    ResponseInfo info = android.support.v4.media.e_2.d(InvestmentsRequests.class, e);
                    result = new ErrorResponse<>(info, ResultCode.OK);
                }
                return result;
        }
    }

    @Override // app.task.ActivityTask
    public void handleResponseResult(ErrorResponse errorResponse) {
        ResponseResult responseResult;
        InvestmentsFragment investmentsFragment;
        switch (this.taskType) {
            case 1:
                // Only type 1 inspects the result here: the service-unavailable case is handled
                // locally and everything else by the superclass, while type 0 always goes straight
                // to the superclass.
                responseResult = ActivityTask.toResponseResult(errorResponse);
                investmentsFragment = (InvestmentsFragment) this.callback;
                if (!ResponseResult.TRANSFERMANAGER_SERVICE_UNAVAILABLE.equals(responseResult)) {
                    super.handleResponseResult(errorResponse);
                    return;
                }
                // No page will be delivered, so the fragment's loading indicator must be hidden
                // here or it would keep spinning.
                showTransferManagerFailure();
                investmentsFragment.adapter.hideLoading();
                return;
            default:
                super.handleResponseResult(errorResponse);
                return;
        }
    }

    @Override // app.task.ActivityTask
    public void onSuccess(ErrorResponse errorResponse) {
        Reference reference = this.viewRef;
        switch (this.taskType) {
            case 0:
                // The activity may already be gone because only a weak reference is held; in that
                // case the reply is ignored.
                if (reference.get() != null) {
                    BaseActivity baseActivity = (BaseActivity) reference.get();
                    try {
                        ResponseResult responseResult = ResponseResult.getResponseResult(errorResponse);
                        // Only SETTINGS_NOT_FOUND skips decryption; any other result is decrypted
                        // with the keystore key and parsed as user parameters.
                        if (!ResponseResult.SETTINGS_NOT_FOUND.equals(responseResult)) {
                            String response = ((ResponseInfo) errorResponse.body).getResponse();
                            Key key = KeystoreHelper.loadKeystoreKey();
                            UserParametersResponse userParametersResponse = (UserParametersResponse) JsonMapper.fromJson(UserParametersResponse.class, RsaCipherUtil.decryptRsa(response, key));
                            // The parameters are stored in the session first; the Runnable runs
                            // only after that save, and not at all if decryption or parsing
                            // failed.
                            SessionStore.saveJsonToSession(userParametersResponse, baseActivity, 22);
                            Runnable runnable = (Runnable) this.callback;
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(InvestmentsTask.class.getName(), e);
                    }
                }
                return;
            default:
                InvestmentsFragment investmentsFragment = (InvestmentsFragment) this.callback;
                // The page is shown only if the fragment is still attached and the activity is
                // still referenced; otherwise nothing happens, and hideLoading is not called
                // either.
                if (investmentsFragment.isAdded() && reference.get() != null) {
                    try {
                        String response = ((ResponseInfo) errorResponse.body).getResponse();
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetInvestmentsResponse getInvestmentsResponse = (GetInvestmentsResponse) JsonMapper.fromJson(GetInvestmentsResponse.class, RsaCipherUtil.decryptRsa(response, key));
                        // A reply without page info cannot tell whether more pages exist, so it is
                        // logged and the loading indicator is hidden instead of showing the list.
                        if (getInvestmentsResponse.getPageInfo() != null) {
                            // The flag passed is the inverse of isNextPage: a reply with
                            // isNextPage true passes false, so the fragment expects more pages.
                            investmentsFragment.showInvestments(getInvestmentsResponse.getInvestments(), !getInvestmentsResponse.getPageInfo().isNextPage());
                        } else {
                            Logger.warn(InvestmentsTask.class.getName(), "PageInfo is null!");
                            investmentsFragment.adapter.hideLoading();
                        }
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(InvestmentsTask.class.getName(), e);
                        investmentsFragment.adapter.hideLoading();
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from decoding or mapping gets the same
                        // treatment as the crypto and JSON errors.
                        Logger.error(InvestmentsTask.class.getName(), e);
                        investmentsFragment.adapter.hideLoading();
                    }
                }
                return;
        }
    }

    /**
     * Investments variant; the fragment is required, since handleResponseResult and onSuccess
     * dereference it without a null check.
     */
    public InvestmentsTask(LogoutBaseActivity logoutBaseActivity, InvestmentsFragment investmentsFragment) {
        super(new WeakReference(logoutBaseActivity));
        this.taskType = 1;
        this.callback = investmentsFragment;
    }

    /**
     * Settings variant with a follow-up: the ViewActionRunnable is stored as callback and run in
     * onSuccess once the parameters are saved.
     */
    public InvestmentsTask(UnregisterBlikActivity unregisterBlikActivity, ViewActionRunnable callback) {
        super(new WeakReference(unregisterBlikActivity));
        this.callback = null;
        this.callback = callback;
        this.taskType = 0;
    }
}
