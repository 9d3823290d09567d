/*
 * Asks the bank to restrict a card and reports the outcome on the card action screen.
 * doInBackground encrypts the operation, token, PIN, account number and card number with the
 * bank's public key and forwards them. onSuccess converts the answer to a ResponseResult for
 * showOperationResult. Because it runs in mode 0, a wrong PIN is handled by BaseActivityTask,
 * which then calls onFinished to clear the pending card request.
 */
package app.task;

import java.lang.ref.WeakReference;

import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import errors.KeyEncryptionException;
import app.security.RsaCipherUtil;
import api.ApiServiceFactory;
import api.CardRequests;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.ActivateOrRestrictCardParameters;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;

public final class CardRestrictTask extends BaseActivityTask<ActivateOrRestrictCardParameters, CardActionActivity> {

    public CardRestrictTask(CardActionActivity activity) {
        super(new WeakReference<>(activity), 0);
    }

    @Override
    public void onSuccess(ErrorResponse<ResponseInfo> response) {
        if (viewRef.get() == null) {
            return;
        }

        CardActionActivity cardActionActivity = (CardActionActivity) viewRef.get();

        // The screen receives the converted ResponseResult, not the raw response body.
        cardActionActivity.showOperationResult(ResponseTask.toResponseResult(response));
    }

    @Override
    public ErrorResponse<ResponseInfo> doInBackground(ActivateOrRestrictCardParameters... params) {
        // Only the first parameter object is read.
        ActivateOrRestrictCardParameters parameters = params[0];
        ApiServiceFactory requests = new CardRequests();
        ErrorResponse response;
        try {
            ProfileDTO dto = parameters.getExtendedProfile().getDto();
            String token = parameters.getExtendedProfile().getToken();
            // The card is identified by both its account number and its card number; these are
            // sent with the PIN in the same encrypted message.
            String message = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.RESTRICT_CARD.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.PIN, parameters.getPin())
                    .parameter(Parameter.ACCOUNT_NUMBER, parameters.getAccountNumber())
                    .parameter(Parameter.CARD_NUMBER, parameters.getCardNumber())
                    .buildEncryptedMessage();
            response = requests.executeCall(requests.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException e) {
            // Encryption failures become an ErrorResponse carrying ResultCode.OK, so a response is
            // returned in every case.
            ResponseInfo info = android.support.v4.media.e_2.d(CardRequests.class, e);
            response = new ErrorResponse<>(info, ResultCode.OK);
        }
        return response;
    }

    @Override
    public void onFinished() {
        // Reached after a wrong-PIN alert: it clears the stored cardRequest and closes the
        // progress dialog.
        CardActionActivity activity = (CardActionActivity) viewRef.get();
        activity.cardRequest.clear();
        activity.dismissProgressDialog();
    }
}
