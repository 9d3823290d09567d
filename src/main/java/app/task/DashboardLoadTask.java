/*
 * Sends one of two dashboard requests for a fragment and delivers the reply to it. Mode 0 sends a
 * GET_DASHBOARD operation with the requested item list, and any other mode sends INIT_DASHBOARD.
 * doInBackground builds a message from the profile's token and operation, encrypts it with the
 * bank's public key and forwards it under the bank code. onSuccess RSA-decrypts the reply body
 * with the keystore key, parses it as JSON and hands the items to the fragment. The same mode
 * switch appears in every method, so the parameter object passed in must match the mode.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.KeyStoreException;

import api.ApiServiceFactory;
import api.DashboardRequests;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import errors.KeyEncryptionException;
import logging.Logger;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetDashboardResponseEncrypted;
import pl.com.bravivex.mobilenet.client.model.domain.response.InitDashboardResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetDashboardParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;

public final class DashboardLoadTask extends ResponseTask2 {
    // 0 loads the dashboard items, any other value initializes the dashboard
    public final int mode;
    public final DashboardFragment fragment;

    /**
     * The activity is held only through a WeakReference, while the fragment is held directly; both
     * and the mode are read by every later callback.
     */
    public DashboardLoadTask(LogoutBaseActivity activity, DashboardFragment fragment, int mode) {
        super(new WeakReference(activity));
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        // Each branch first checks that the fragment is still added. If it is added but the
        // activity reference has been cleared, the result is dropped with nothing shown.
        switch (mode) {
            case 0:
                Reference reference = this.viewRef;
                DashboardFragment fragment = this.fragment;
                if (fragment.isAdded()) {
                    if (reference.get() == null) {
                        return;
                    }
                    try {
                        // The reply is decoded in three steps: RSA decryption of the body with the
                        // keystore key, JSON parsing into the encrypted response type, and that
                        // object's own decrypt() call. Only then are the items read and synced
                        // into the fragment.
                        fragment.syncDashboardItems(((GetDashboardResponseEncrypted) JsonMapper.fromJson(GetDashboardResponseEncrypted.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), KeystoreHelper.loadKeystoreKey()))).decrypt().getDashboardItems());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e) {
                        Logger.error(DashboardLoadTask.class.getName(), e);
                        return;
                    }
                } else {
                    // The fragment went before its result came: the progress it showed on the activity ends here.
                    ((LogoutBaseActivity) this.viewRef.get()).hideProgress();
                    return;
                }
            default:
                Reference reference2 = this.viewRef;
                DashboardFragment fragment2 = this.fragment;
                if (fragment2.isAdded()) {
                    if (reference2.get() == null) {
                        return;
                    }
                    try {
                        // Unlike mode 0, the parsed init response is used directly without a
                        // further decrypt() step. Its items go to storeRequests instead of
                        // syncDashboardItems.
                        fragment2.storeRequests(((InitDashboardResponse) JsonMapper.fromJson(InitDashboardResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), KeystoreHelper.loadKeystoreKey()))).getDashboardItems());
                        return;
                    } catch (CryptoException | KeyStoreException | JsonException e2) {
                        Logger.error(DashboardLoadTask.class.getName(), e2);
                        return;
                    }
                } else {
                    // The fragment went before its result came: the progress it showed on the activity ends here.
                    ((LogoutBaseActivity) this.viewRef.get()).hideProgress();
                    return;
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ResultCode resultCode = ResultCode.OK;
        switch (mode) {
            case 0:
                // In mode 0, params[0] must be a GetDashboardParameters, and this cast sits
                // outside the try block.
                GetDashboardParameters getDashboardParameters = ((GetDashboardParameters) params[0]);
                ApiServiceFactory request = new DashboardRequests();
                try {
                    ProfileDTO dto = getDashboardParameters.getExtendedProfile().getDto();
                    // The requested item list is serialised with the shared Gson instance and sent
                    // as one parameter, next to the operation and session token. The whole message
                    // is encrypted with the parsed bank public key.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_DASHBOARD.getValue()).parameter(Parameter.TOKEN, getDashboardParameters.getExtendedProfile().getToken()).parameter(Parameter.DASHBOARD_ITEM_REQUEST_LIST, ApiServiceFactory.gson.toJson(getDashboardParameters.getDashboardItemRequestList())).buildEncryptedMessage();
                    return request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    return new ErrorResponse(android.support.v4.media.e_2.d(DashboardRequests.class, e), resultCode);
                }
            default:
                // Any non-zero mode only needs BaseParameters, because the init message carries
                // just the operation and the token.
                BaseParameters baseParameters = ((BaseParameters) params[0]);
                ApiServiceFactory request2 = new DashboardRequests();
                try {
                    ProfileDTO dto2 = baseParameters.getExtendedProfile().getDto();
                    String message2 = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto2.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.INIT_DASHBOARD.getValue()).parameter(Parameter.TOKEN, baseParameters.getExtendedProfile().getToken()).buildEncryptedMessage();
                    return request2.executeCall(request2.createApiService().fetchForward(dto2.getBankCode(), message2));
                } catch (KeyEncryptionException | CryptoException e2) {
                    return new ErrorResponse(android.support.v4.media.e_2.d(DashboardRequests.class, e2), resultCode);
                }
        }
    }

    @Override
    public final void handleResponseResult(ErrorResponse errorResponse) {
        // Both modes pass the response unchanged to the base class handling.
        switch (mode) {
            case 0:
                super.handleResponseResult(errorResponse);
                return;
            default:
                super.handleResponseResult(errorResponse);
                return;
        }
    }
}
