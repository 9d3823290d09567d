/*
 * Runs one of two background requests, chosen by the constructor that built the task, and delivers
 * the decrypted result to the matching screen. In mode 0 it encrypts a request for the active
 * authorization id to the bank's public key and sends it through the forward call with the
 * profile's bank code. On success it either opens the authorization detail screen or stops the
 * code screen's refresh task. In mode 1 it fetches the payer account with VAT and shows its common
 * account. The mode field is set once and decides both the request in doInBackground and the
 * handling in onSuccess.
 */
package app.task;

import android.content.Intent;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import api.AccountRequests;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import errors.KeyEncryptionException;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import logging.Logger;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.KeystoreHelper;
import app.util2.TextUtils2;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountWithVatResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;

public final class BlikActivityTask extends BaseActivityTask {
    // 0: looks up the active BLIK authorization, 1: loads the account with VAT
    public final int mode;

    public BlikActivityTask(BlikAcceptP2PRActivity blikPinActivity) {
        // Each constructor fixes the activity type that onSuccess later casts viewRef to, so the
        // mode and the activity class must stay paired.
        super(new WeakReference<>(blikPinActivity), 1);
        this.mode = 1;
    }

    public BlikActivityTask(BlikCodeActivity blikActivity) {
        super(new WeakReference<>(blikActivity), 1);
        this.mode = 0;
    }

    @Override // app.task.ResponseTask2
    public final Object doInBackground(Object... objs) {
        // Any mode other than 0 takes the default branch, which expects
        // GetAccountWithVatParameters in objs[0].
        switch (this.mode) {
            case 0:
                BaseParameters params = (BaseParameters) objs[0];
                ApiServiceFactory apiRequest = new ProfileInfoRequest();
                try {
                    ExtendedProfile extendedProfile = params.getExtendedProfile();
                    ProfileDTO profile = extendedProfile.getDto();
                    String token = extendedProfile.getToken();
                    // The message carries only the operation code and the session token, encrypted
                    // to the public key parsed from the profile; a key-parse or encryption failure
                    // is caught below.
                    String request = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_BLIK_ACTIVE_AUTH_ID.getValue()).parameter(Parameter.TOKEN, token).buildEncryptedMessage();
                    return apiRequest.executeCall(apiRequest.createApiService().fetchForward(profile.getBankCode(), request));
                } catch (KeyEncryptionException | CryptoException ex) {
                    // A failure while building the message becomes an ErrorResponse with
                    // ResultCode.OK and an info built from the request class and the exception, so
                    // it reaches onSuccess like a reply.
                    ResponseInfo info = android.support.v4.media.e_2.d(ProfileInfoRequest.class, ex);
                    return new ErrorResponse(info, ResultCode.OK);
                }
            default:
                GetAccountWithVatParameters params2 = (GetAccountWithVatParameters) objs[0];
                return new AccountRequests().getAccountWithVat(params2);
        }
    }

    @Override // app.task.ResponseTask2
    public final void onSuccess(ErrorResponse result) {
        String decryptedResponse;
        switch (this.mode) {
            case 0:
                if (this.viewRef.get() == null) {
                    return;
                }
                BlikCodeActivity blikActivity = (BlikCodeActivity) this.viewRef.get();
                try {
                    Key key = KeystoreHelper.loadKeystoreKey();
                    decryptedResponse = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), key);
                    String activeAuthId = (String) JsonMapper.fromJson(String.class, decryptedResponse);
                    // An empty id stops the code screen's refresh task and opens no screen.
                    if (TextUtils2.isEmpty(activeAuthId)) {
                        BlikCodeActivity.stopRefreshTask();
                        return;
                    }
                    // A non-empty id is wrapped in a pending Auth, and the detail screen for it is
                    // launched.
                    Auth auth = Auth.pendingBlikGeneral(activeAuthId);
                    Intent intent = AuthDetailActivity.createIntent(auth, blikActivity);
                    // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK, so the
                    // detail screen starts in a new task.
                    intent.addFlags(268435456);
                    blikActivity.startActivity(intent);
                    return;
                } catch (Exception ex) {
                    Logger.error(BlikActivityTask.class.getName(), ex);
                    stopLoading();
                    return;
                } finally {
                    blikActivity.dismissProgressDialog();
                }
            default:
                if (this.viewRef.get() == null) {
                    return;
                }
                BlikAcceptP2PRActivity blikActivity2 = (BlikAcceptP2PRActivity) this.viewRef.get();
                try {
                    Key key2 = KeystoreHelper.loadKeystoreKey();
                    decryptedResponse = RsaCipherUtil.decryptRsa(((ResponseInfo) result.body).getResponse(), key2);
                    // Only the common account of the parsed GetAccountWithVatResponse reaches the
                    // screen.
                    GetAccountWithVatResponse response = (GetAccountWithVatResponse) JsonMapper.fromJson(GetAccountWithVatResponse.class, decryptedResponse);
                    AccountWithVat accountWithVat = response.getAccountWithVat();
                    blikActivity2.showPayerAccount(accountWithVat.getCommonAccount());
                    return;
                } catch (CryptoException | KeyStoreException | JsonException ex2) {
                    Logger.error(BlikActivityTask.class.getName(), ex2);
                    stopLoading();
                    return;
                } finally {
                    blikActivity2.onLoadingChanged(false);
                }
        }
    }
}
