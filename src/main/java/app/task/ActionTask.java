/*
 * Runs one of three PIN-protected bank operations for the activity that started the task: card
 * activation, acceptance of a P2PR request, or unregistration. doInBackground puts the operation,
 * the profile token and the PIN into a message encrypted under the bank public key from the
 * profile, and forwards it under the profile's bank code. Crypto or JSON failures while building
 * it become an ErrorResponse rather than an exception. onSuccess and onFinished branch on the same
 * action value to cast the weakly held view back to its activity type, show the outcome and clear
 * data the activity holds.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import api.BaseBankRequest;
import api.CardRequest;
import api.ProfileInfoRequest;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import logging.Logger;
import json.JsonException;
import parsing.MissingParameterException;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileP2PRUserActionResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.ActivateOrRestrictCardParameters;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PRUserActionParameters;
import pl.com.bravivex.mobilenet.model.parameter.PinParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;
import pl.com.bravivex.mobilenet.view.activity.start.UnregisterBlikActivity;

public final class ActionTask extends BaseActivityTask {

    // 0: activate card, 1: accept P2PR request, 2: unregister BLIK
    public final int action;

    /**
     * Each constructor fixes action to match its activity type, and the casts in onSuccess and
     * onFinished depend on that pairing: a view of another type under a given action would fail
     * with ClassCastException.
     */
    public ActionTask(CardActionActivity view) {
        // The view is held through a WeakReference, so a closed activity can be collected while
        // the request runs.
        super(new WeakReference<>(view), 0);
        action = 0;
    }

    public ActionTask(UnregisterBlikActivity view) {
        super(new WeakReference<>(view), 0);
        action = 2;
    }

    public ActionTask(BlikAcceptP2PRConfirmationActivity view) {
        super(new WeakReference<>(view), 0);
        action = 1;
    }

    /**
     * Element 0's type must match the action: ActivateOrRestrictCardParameters for 0,
     * PerformP2PRUserActionParameters for 1 and PinParameters otherwise, or the cast throws
     * ClassCastException. Only element 0 is read.
     */
    @Override
    public final Object doInBackground(Object[] actionParameters) {
        switch (action) {
            case 0: {
                ActivateOrRestrictCardParameters params = (ActivateOrRestrictCardParameters) actionParameters[0];
                BaseBankRequest api = new CardRequest();
                ErrorResponse result;
                try {
                    ProfileDTO dto = params.getExtendedProfile().getDto();
                    String token = params.getExtendedProfile().getToken();
                    // Card activation sends the PIN together with the account and card numbers,
                    // all inside one message encrypted under the bank public key parsed from the
                    // profile DTO.
                    String message = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.ACTIVATE_CARD.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.PIN, params.getPin())
                            .parameter(Parameter.ACCOUNT_NUMBER, params.getAccountNumber())
                            .parameter(Parameter.CARD_NUMBER, params.getCardNumber())
                            .buildEncryptedMessage();
                    // The ErrorResponse from executeCall is returned unchanged for the callbacks
                    // to inspect.
                    result = api.executeCall(api.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException e) {
                    // Failures are returned, not thrown, as an ErrorResponse with ResultCode.OK,
                    // so the caller gets a response object either way; its ResponseInfo is made
                    // from CardRequest.class and the caught exception.
                    ResponseInfo responseInfo = android.support.v4.media.e_2.d(CardRequest.class, e);
                    result = new ErrorResponse<>(responseInfo, ResultCode.OK);
                }
                return result;
            }
            case 1: {
                PerformP2PRUserActionParameters params = ((PerformP2PRUserActionParameters) actionParameters[0]);
                ProfileInfoRequest profileRequest = new ProfileInfoRequest();
                ErrorResponse result;
                try {
                    ProfileDTO dto = params.getExtendedProfile().getDto();
                    String token = params.getExtendedProfile().getToken();
                    // The P2PR user action object is serialised with BaseBankRequest.gson and
                    // embedded as a single parameter, and this branch also catches JsonException
                    // alongside the crypto errors.
                    String message = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.ACCEPT_P2PR.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.PIN, params.getPin())
                            .parameter(Parameter.PERFORM_P2PR_USER_ACTION,
                                    BaseBankRequest.gson.toJson(params.getRequest()))
                            .buildEncryptedMessage();
                    // ProfileInfoRequest, not CardRequest, performs this call, and the same class
                    // is passed when an error is wrapped below.
                    result = profileRequest.executeCall(
                            profileRequest.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    ResponseInfo responseInfo = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
                    result = new ErrorResponse<>(responseInfo, ResultCode.OK);
                }
                return result;
            }
            default: {
                // The default branch handles action 2 and any other value.
                PinParameters params = ((PinParameters) actionParameters[0]);
                ProfileInfoRequest profileRequest = new ProfileInfoRequest();
                ErrorResponse result;
                try {
                    ProfileDTO dto = params.getExtendedProfile().getDto();
                    String token = params.getExtendedProfile().getToken();
                    // Unregistration carries only the operation, token and PIN.
                    String message = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.UNREGISTER_BLIK.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.PIN, params.getPin())
                            .buildEncryptedMessage();
                    result = profileRequest.executeCall(
                            profileRequest.createApiService().fetchForward(dto.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException e) {
                    ResponseInfo responseInfo = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
                    result = new ErrorResponse<>(responseInfo, ResultCode.OK);
                }
                return result;
            }
        }
    }

    @Override
    public final void onSuccess(ErrorResponse response) {
        switch (action) {
            case 0:
                // The activity may have been collected since the task started, so the result is
                // shown only while it is still present; ResponseTask.toResponseResult turns the
                // response into a ResponseResult.
                if (viewRef.get() != null) {
                    ((CardActionActivity) viewRef.get()).showOperationResult(ResponseTask.toResponseResult(response));
                }
                return;
            case 1: {
                BlikAcceptP2PRConfirmationActivity view = (BlikAcceptP2PRConfirmationActivity) viewRef.get();
                // Starts as an unsuccessful result (FALSE), so a decrypt or parse failure below
                // still leaves a result for the finally block to show.
                MobileP2PRUserActionResponse result = new MobileP2PRUserActionResponse(Boolean.FALSE);
                if (view != null) {
                    try {
                        // The payload is RSA-decrypted with the keystore key and then parsed from
                        // JSON. IllegalArgumentException is also caught, so a bad payload ends in
                        // the finally block with the default result.
                        Key key = KeystoreHelper.loadKeystoreKey();
                        ResponseInfo responseInfo = (ResponseInfo) response.body;
                        result = (MobileP2PRUserActionResponse) JsonMapper.fromJson(MobileP2PRUserActionResponse.class,
                                RsaCipherUtil.decryptRsa(responseInfo.getResponse(), key));
                    } catch (CryptoException | KeyStoreException | JsonException | IllegalArgumentException e) {
                        Logger.error(ActionTask.class.getName(), e);
                    } finally {
                        // On any failure the unsuccessful default result is shown
                        view.showResult(result);
                    }
                }
                return;
            }
            default: {
                UnregisterBlikActivity view = (UnregisterBlikActivity) viewRef.get();
                try {
                    // Unlike the P2PR branch, the payload is not decrypted: ResponseResult.of
                    // reads the raw response string. A MissingParameterException from this try
                    // block sends the user back to the settings screen with FALSE.
                    ResponseResult result = ResponseResult.of(((ResponseInfo) response.body).getResponse());
                    view.onUnregisterResult(result);
                } catch (MissingParameterException e) {
                    Logger.error(ActionTask.class.getName(), e);

                    view.returnToBlikSettings(Boolean.FALSE);
                }
                return;
            }
        }
    }

    @Override
    public final void onFinished() {
        switch (action) {
            // Each branch releases data the matching activity held for the request; only the
            // unregister branch leaves the progress dialog untouched.
            case 0: {
                CardActionActivity view = (CardActionActivity) viewRef.get();
                view.cardRequest.clear();
                view.dismissProgressDialog();
                return;
            }
            case 1: {
                BlikAcceptP2PRConfirmationActivity view = (BlikAcceptP2PRConfirmationActivity) viewRef.get();
                view.helper.clear();
                view.dismissProgressDialog();
                return;
            }
            default:
                ((UnregisterBlikActivity) viewRef.get()).clearPin();
                return;
        }
    }

}
