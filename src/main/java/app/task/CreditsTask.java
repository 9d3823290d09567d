/*
 * Runs one of two background requests to the bank backend and gives the result to a screen: user
 * parameters for the login activity, or one page of credits for a credits fragment. The
 * constructor fixes taskType, and every overridden method switches on it. doInBackground builds
 * and sends the request, handleResponseResult routes special failure results, and onSuccess
 * decrypts the reply with the keystore key and passes the parsed object on. The callback field is
 * shared between these steps and holds something different for each type, so for the login variant
 * doInBackground must run before onSuccess.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import api.ApiServiceFactory;
import api.ApplicationSettingsRequests;
import api.CreditsRequests;
import app.credit.ui.CreditsFragment;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.json.JsonMapper;
import logging.Logger;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetCreditsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.UserParametersResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetApplicationSettingsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetCreditsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

public final class CreditsTask extends ResponseTask2 {
    // 0: user parameters for the login screen, 1: a page of credits
    public final int taskType;
    /**
     * Holds the profile id string for type 0, written in doInBackground and read in onSuccess, and
     * the CreditsFragment for type 1, set by its constructor; each method casts it according to
     * taskType.
     */
    public Object callback;

    /**
     * Login variant: the activity is held only through a WeakReference, so it may be collected
     * while the request runs, and callback stays unset until doInBackground fills it.
     */
    public CreditsTask(LoginActivity loginActivity) {
        super(new WeakReference(loginActivity));
        this.taskType = 0;
    }

    @Override // app.task.ActivityTask
    public Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0:
                GetApplicationSettingsParameters getApplicationSettingsParameters = ((GetApplicationSettingsParameters) params[0]);
                // The profile id is kept here because onSuccess needs it when the server reports
                // no settings or no profile for it.
                this.callback = getApplicationSettingsParameters.getProfileId();
                return new ApplicationSettingsRequests().getApplicationSettings(getApplicationSettingsParameters);
            default:
                GetCreditsParameters getCreditsParameters = ((GetCreditsParameters) params[0]);
                ApiServiceFactory baseBankRequest = new CreditsRequests();
                ErrorResponse result;
                try {
                    // The bank public key that encrypts the message and the bank code that routes
                    // it both come from the same profile DTO.
                    ProfileDTO dto = getCreditsParameters.getExtendedProfile().getDto();
                    String token = getCreditsParameters.getExtendedProfile().getToken();
                    // The encrypted message carries the operation name, the session token and the
                    // requested page as Gson JSON, all encrypted with the bank's RSA public key.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_CREDITS.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(getCreditsParameters.getPageInfo())).buildEncryptedMessage();
                    result = baseBankRequest.executeCall(baseBankRequest.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // Key, crypto or JSON failures are not thrown; the ResponseInfo built from the
                    // error is wrapped with ResultCode.OK, so it passes through the same result
                    // handling as a server reply.
                    ResponseInfo info = android.support.v4.media.e_2.d(CreditsRequests.class, e);
                    result = new ErrorResponse<>(info, ResultCode.OK);
                }
                return result;
        }
    }

    @Override // app.task.ActivityTask
    public void handleResponseResult(ErrorResponse errorResponse) {
        ResponseResult responseResult;
        CreditsFragment creditsFragment;
        switch (this.taskType) {
            case 0:
                super.handleResponseResult(errorResponse);
                return;
            default:
                // Only the service-unavailable result gets local handling; every other result,
                // success included, goes to the superclass.
                responseResult = ActivityTask.toResponseResult(errorResponse);
                creditsFragment = (CreditsFragment) this.callback;
                if (!ResponseResult.TRANSFERMANAGER_SERVICE_UNAVAILABLE.equals(responseResult)) {
                    super.handleResponseResult(errorResponse);
                    return;
                }
                // The loading indicator is hidden here because no page will arrive, and the
                // superclass branch is skipped for this result.
                showTransferManagerFailure();
                creditsFragment.adapter.hideLoading();
                return;
        }
    }

    @Override // app.task.ActivityTask
    public void onSuccess(ErrorResponse errorResponse) {
        // viewRef is the weak reference set in the constructor; each branch checks get() before
        // touching the screen and does nothing once it is cleared.
        Reference reference = this.viewRef;
        switch (this.taskType) {
            case 0:
                if (reference.get() != null) {
                    LoginActivity loginActivity = (LoginActivity) reference.get();
                    try {
                        ResponseResult responseResult = ResponseResult.getResponseResult(errorResponse);
                        // For SETTINGS_NOT_FOUND or PROFILE_NOT_FOUND there is nothing to decrypt,
                        // so the activity gets empty parameters for the stored profile id instead.
                        if (!ResponseResult.SETTINGS_NOT_FOUND.equals(responseResult) && !ResponseResult.PROFILE_NOT_FOUND.equals(responseResult)) {
                            String response = ((ResponseInfo) errorResponse.body).getResponse();
                            // The reply body is RSA-decrypted with the key loaded from the
                            // keystore, then mapped from JSON to the response type.
                            Key key = KeystoreHelper.loadKeystoreKey();
                            loginActivity.handleUserParameters((UserParametersResponse) JsonMapper.fromJson(UserParametersResponse.class, RsaCipherUtil.decryptRsa(response, key)));
                            return;
                        }
                        loginActivity.putEmptyUserParameters((String) this.callback);
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(CreditsTask.class.getName(), e);
                        return;
                    }
                }
                return;
            default:
                CreditsFragment creditsFragment = (CreditsFragment) this.callback;
                // The page is shown only while the fragment is still attached and the activity
                // still exists; otherwise the reply is dropped.
                if (creditsFragment.isAdded() && reference.get() != null) {
                    try {
                        String response = ((ResponseInfo) errorResponse.body).getResponse();
                        Key key = KeystoreHelper.loadKeystoreKey();
                        GetCreditsResponse getCreditsResponse = (GetCreditsResponse) JsonMapper.fromJson(GetCreditsResponse.class, RsaCipherUtil.decryptRsa(response, key));
                        // The second argument is true on the last page: isNextPage false gives
                        // true, telling the fragment that no further page follows.
                        creditsFragment.showCredits(getCreditsResponse.getCredits(), !getCreditsResponse.getPageInfo().isNextPage());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(CreditsTask.class.getName(), e);
                        creditsFragment.adapter.hideLoading();
                        return;
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from decoding or mapping is handled like the
                        // crypto and JSON errors: it is logged, and the loading indicator is
                        // hidden so the list is not left waiting.
                        Logger.error(CreditsTask.class.getName(), e);
                        creditsFragment.adapter.hideLoading();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Credits variant: the fragment is stored as callback up front, since both
     * handleResponseResult and onSuccess cast it without a null check.
     */
    public CreditsTask(LogoutBaseActivity logoutBaseActivity, CreditsFragment creditsFragment) {
        super(new WeakReference(logoutBaseActivity));
        this.taskType = 1;
        this.callback = creditsFragment;
    }
}
