/*
 * Fetches one page of the user's cards in the background and hands it to a card list fragment.
 * doInBackground sends an encrypted get-cards message with the token and the page info as JSON,
 * turning crypto or JSON failures into an ErrorResponse. onSuccess decrypts the RSA payload with
 * the keystore key, parses it and passes the cards and a last-page flag to the fragment, or puts
 * the adapter into its error state. The activity is held weakly and the fragment strongly, and
 * both must still be live before a result is shown.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import api.BaseBankRequest;
import api.CardRequest;
import app.cards.CardsFragment;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import logging.Logger;
import json.JsonException;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetCardsResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetCardsParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

public final class GetCardsTask extends ResponseTask2 {

    /**
     * Held directly, unlike the activity; onSuccess checks isAdded so a detached fragment is not
     * updated.
     */
    public final CardsFragment fragment;

    public GetCardsTask(LogoutBaseActivity activity, CardsFragment fragment) {
        super(new WeakReference<>(activity));
        this.fragment = fragment;
    }

    @Override
    public final Object doInBackground(Object[] getCardsParameters) {
        // Only element 0 is read, and it must be a GetCardsParameters or the cast throws.
        GetCardsParameters params = (GetCardsParameters) getCardsParameters[0];

        BaseBankRequest api = new CardRequest();
        try {
            ProfileDTO dto = params.getExtendedProfile().getDto();
            String token = params.getExtendedProfile().getToken();
            // Page info is serialised with BaseBankRequest.gson so the request names the page to
            // return.
            String message = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.GET_CARDS.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.PAGE_INFO,
                            BaseBankRequest.gson.toJson(params.getPageInfo()))
                    .buildEncryptedMessage();
            return api.executeCall(api.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            // Errors are wrapped with ResultCode.OK instead of thrown; the ResponseInfo is made
            // from CardRequest.class and the exception.
            ResponseInfo responseInfo = android.support.v4.media.e_2.d(CardRequest.class, e);
            return new ErrorResponse<>(responseInfo, ResultCode.OK);
        }
    }

    @Override
    public final void onSuccess(ErrorResponse response) {
        if (!fragment.isAdded() || viewRef.get() == null) {
            return;
        }
        try {
            Key key = KeystoreHelper.loadKeystoreKey();
            ResponseInfo responseInfo = (ResponseInfo) response.body;
            GetCardsResponse cardResponse = (GetCardsResponse) JsonMapper.fromJson(GetCardsResponse.class,
                    RsaCipherUtil.decryptRsa(responseInfo.getResponse(), key));
            // The second argument inverts isNextPage: it is true when no further page exists, so
            // isNextPage false gives true.
            fragment.showCards(cardResponse.getCards(), !cardResponse.getPageInfo().isNextPage());

        } catch (CryptoException | KeyStoreException | JsonException e) {
            Logger.error(GetCardsTask.class.getName(), e);

            // Both catch blocks log the error and show the adapter's error state;
            // IllegalArgumentException has its own block, but the handling is the same.
            fragment.adapter.showError();
        } catch (IllegalArgumentException e) {
            Logger.error(GetCardsTask.class.getName(), e);

            fragment.adapter.showError();
        }
    }

    @Override
    public final void handleResponseResult(ErrorResponse errorResponse) {
        ResponseResult result = toResponseResult(errorResponse);
        // A transfer-manager-unavailable result shows its own failure and also puts the list into
        // its error state; every other result goes to the parent's handling.
        if (ResponseResult.TRANSFERMANAGER_SERVICE_UNAVAILABLE.equals(result)) {
            showTransferManagerFailure();
            fragment.adapter.showError();
        } else {
            super.handleResponseResult(errorResponse);
        }
    }
}
