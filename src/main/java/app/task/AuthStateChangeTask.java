/*
 * Sends a change of an authorization's state to the bank and turns the bank's answer into what the
 * detail screen does next. doInBackground first copies the requested state and auth type into this
 * task's fields, then builds a message encrypted with the bank's public key and forwards it.
 * onSuccess reads those same fields, so it depends on doInBackground having run first. For Blik
 * auth types, the countdowns and ticket service are stopped and the answer becomes a
 * TransferResult shown on a result screen. For other types, the detail screen shows a message and
 * moves on.
 */
package app.task;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import errors.KeyEncryptionException;
import app.security.RsaCipherUtil;
import app.transition.TransferResult;
import api.ApiServiceFactory;
import api.AuthorizationRequests;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.AuthType;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.AuthorizationParameters;
import pl.com.bravivex.mobilenet.service.BlikTicketService;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.psbank.psbankpl.R;

public final class AuthStateChangeTask extends BaseActivityTask<AuthorizationParameters, AuthDetailActivity> {
    /**
     * The outcome the user asked for, copied from the parameters in doInBackground; ERROR is only
     * its value before that runs.
     */
    public State state = State.ERROR;
    /**
     * Set in doInBackground and read in onSuccess to choose between the result-screen flow and the
     * in-place message flow.
     */
    public AuthType authType;


    public AuthStateChangeTask(AuthDetailActivity activity) {
        // Mode 0 sends 401 answers through the PIN and blocked-transaction handling in
        // BaseActivityTask; a wrong-PIN answer there ends by calling onFinished here.
        super(new WeakReference<>(activity), 0);
    }

    @Override
    public void onSuccess(ErrorResponse<ResponseInfo> response) {
        AuthDetailActivity authDetailActivity = (AuthDetailActivity) viewRef.get();

        if (AuthType.isBlikAuthType(authType)) {
            State state = this.state;
            ResponseInfo responseInfo = response.body;
            // The screen's own countdown and the ticket service are both stopped before any result
            // screen opens, whatever the answer was, so neither keeps running after this screen is
            // left.
            CountDownTimer timer = authDetailActivity.timer;
            if (timer != null) {
                timer.cancel();
            }
            CountDownTimer codeTimer = BlikTicketService.codeTimer;
            Intent intent =
                    new Intent(authDetailActivity, BlikTicketService.class);
            intent.setAction("STOP_SERVICE");
            authDetailActivity.stopService(intent);
            // ResponseResult.valueOf needs the response string to be exactly a constant's name,
            // otherwise it throws IllegalArgumentException. A bank timeout is checked before the
            // requested state is looked at, so it decides the result even when the user accepted.
            if (ResponseResult.valueOf(responseInfo.getResponse()).equals(ResponseResult.AUTHORIZATION_TIMEOUT)) {
                OperationResultActivity.createResultIntent(authDetailActivity,
                        TransferResult.BLIK_TRANSFER_AUTHORIZATION_TIMEOUT, false).start();
                // finishAffinity closes this screen and the ones below it in the same task, so
                // Back from the result screen does not lead back to the authorization.
                authDetailActivity.finishAffinity();
            } else {
            TransferResult result;
            // Success needs both conditions: the user accepted and the bank answered
            // CHANGE_AUTH_STATE_OK. For example, a decline answered with CHANGE_AUTH_STATE_OK
            // fails this test, matches no case below and ends as BLIK_TRANSFER_FAILURE.
            boolean success = state.equals(State.ACCEPTED) &&
                    ResponseResult.valueOf(responseInfo.getResponse()).equals(ResponseResult.CHANGE_AUTH_STATE_OK);
            if (success) {
                result = TransferResult.BLIK_TRANSFER_SUCCESS;
            } else {
                ResponseResult responseResult = ResponseResult.valueOf(responseInfo.getResponse());
                // Each listed bank code maps one-to-one to the TransferResult of the same meaning;
                // a new ResponseResult needs its own case here, or it falls to the default.
                switch (responseResult) {
                    case LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_LIMIT_EXCEEDED;
                        break;
                    case SYSTEM_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_SYSTEM_LIMIT_EXCEEDED;
                        break;
                    case TRANSACTION_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_TRANSACTION_LIMIT_EXCEEDED;
                        break;
                    case DAILY_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_DAILY_LIMIT_EXCEEDED;
                        break;
                    case MONTHLY_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_MONTHLY_LIMIT_EXCEEDED;
                        break;
                    case DAILY_ACCOUNT_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_DAILY_ACCOUNT_LIMIT_EXCEEDED;
                        break;
                    case MONTHLY_ACCOUNT_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_MONTHLY_ACCOUNT_LIMIT_EXCEEDED;
                        break;
                    case TRANSACTION_MOBILE_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_TRANSACTION_MOBILE_LIMIT_EXCEEDED;
                        break;
                    case DAILY_MOBILE_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_DAILY_MOBILE_LIMIT_EXCEEDED;
                        break;
                    case MONTHLY_MOBILE_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_MONTHLY_MOBILE_LIMIT_EXCEEDED;
                        break;
                    case DAILY_BLIK_CASH_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_DAILY_BLIK_CASH_LIMIT_EXCEEDED;
                        break;
                    case DAILY_BLIK_NON_CASH_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_DAILY_BLIK_NON_CASH_LIMIT_EXCEEDED;
                        break;
                    case DAILY_BLIK_INTERNET_LIMIT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_DAILY_BLIK_INTERNET_LIMIT_EXCEEDED;
                        break;
                    case INSUFFICIENT_FUNDS:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_INSUFFICIENT_FUNDS;
                        break;
                    case USER_DECLINED:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_USER_DECLINED;
                        break;
                    case ISSUER_DECLINED:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_ISSUER_DECLINED;
                        break;
                    case TAS_DECLINED:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_TAS_DECLINED;
                        break;
                    case SEC_DECLINED:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_SEC_DECLINED;
                        break;
                    case SYSTEM_ERROR:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_SYSTEM_ERROR;
                        break;

                    case GENERAL_ERROR:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_GENERAL_ERROR;
                        break;

                    case TIMEOUT:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_TIMEOUT;
                        break;
                    case USER_TIMEOUT:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_USER_TIMEOUT;
                        break;
                    case TX_NOTFOUND:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_TX_NOTFOUND;
                        break;

                    case RET_LATE:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_RET_LATE;
                        break;
                    case RET_AMT_EXCEEDED:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_RET_AMT_EXCEEDED;
                        break;
                    case ALIAS_DECLINED:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_ALIAS_DECLINED;
                        break;

                    case TFR_LATE:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_TFR_LATE;
                        break;
                    case BAD_IBAN:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_BAD_IBAN;
                        break;

                    case TFR_NOT_POSSIBLE:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_TFR_NOT_POSSIBLE;
                        break;
                    case AM_TIMEOUT:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_AM_TIMEOUT;
                        break;
                    case CHANGE_AUTH_STATE_DECLINED:
                        result = TransferResult.BLIK_TRANSFER_FAILURE_AUTH_STATE_DECLINED;
                        break;
                    // Every code without a case lands on the generic failure;
                    // AUTHORIZATION_TIMEOUT never reaches this switch.
                    default:
                        result = TransferResult.BLIK_TRANSFER_FAILURE;
                        break;
                }
            }
            // The same false flag is passed for every outcome of this flow, including the timeout
            // branch above.
            OperationResultActivity.createResultIntent(authDetailActivity, result, false).start();
            authDetailActivity.finishAffinity();
            }
            // BlikCodeActivity keeps its countdown in a static field, so it can be cancelled from
            // here even though that screen is not the one this task holds; the null test covers
            // the case where none was created.
            if (BlikCodeActivity.timer != null) {
                BlikCodeActivity.timer.cancel();
            }
        } else {
            // Outside Blik auth types, the answer is compared by name string, so an unknown code
            // falls through to the declined message instead of throwing.
            State state = this.state;
            if (State.ACCEPTED.equals(state) && response.body.getResponse().equals(ResponseResult.CHANGE_AUTH_STATE_OK.name())) {
                authDetailActivity.showSuccess(authDetailActivity.getString(R.string.operation_authorized_succesfully));
            } else {
                // OPERATION_TO_CHECK with an accepted state counts as neither success nor decline
                // and gets its own toast layout.
                if (State.ACCEPTED.equals(state) && response.body.getResponse().equals(ResponseResult.OPERATION_TO_CHECK.name())) {
                    authDetailActivity.showToast(authDetailActivity.getString(R.string.operation_to_check), R.layout.toast_other, (ViewGroup) authDetailActivity.findViewById(R.id.toast_layout_other), false);
                } else {
                    // Everything else, a user decline included, shows the declined message.
                    authDetailActivity.showInfo(authDetailActivity.getString(R.string.operation_declined), false);
                }
            }
            // Unlike the Blik path, this screen is not finished; for all three messages,
            // navigation starts and the progress dialog closes.
            authDetailActivity.createNavigation().start();
            authDetailActivity.dismissProgressDialog();
        }
    }

    @Override
    public ErrorResponse<ResponseInfo> doInBackground(AuthorizationParameters... params) {
        // Only the first parameter object is used.
        AuthorizationParameters parameters = params[0];
        // Stored on the task before the request, so onSuccess, which receives only the response,
        // can still tell what was asked.
        state = parameters.getState();
        authType = parameters.getAuthType();

        ApiServiceFactory requests = new AuthorizationRequests();
        ErrorResponse response;
        try {
            // The profile supplies both the bank's public key that encrypts the message and the
            // bank code that picks where it is forwarded.
            ProfileDTO dto = parameters.getExtendedProfile().getDto();
            String token = parameters.getExtendedProfile().getToken();
            // Operation, authorization id, session token, requested state value and PIN all travel
            // together in one encrypted message.
            String message = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, Operation.CHANGE_AUTHORIZATION_STATE.getValue())
                    .parameter(Parameter.AUTH_ID, parameters.getAuthId())
                    .parameter(Parameter.TOKEN, token)
                    .parameter(Parameter.STATE, parameters.getState().getValue())
                    .parameter(Parameter.PIN, parameters.getPin())
                    .buildEncryptedMessage();
            response = requests.executeCall(requests.createApiService().fetchForward(dto.getBankCode(), message));
        } catch (KeyEncryptionException | CryptoException e) {
            // Encryption failures do not escape: the error is wrapped in an ErrorResponse carrying
            // ResultCode.OK, so doInBackground returns a response in every case.
            ResponseInfo info = android.support.v4.media.e_2.d(AuthorizationRequests.class, e);
            response = new ErrorResponse<>(info, ResultCode.OK);
        }
        return response;
    }

    @Override
    public void onFinished() {
        AuthDetailActivity authDetailActivity = (AuthDetailActivity) viewRef.get();
        // The authorization is still pending at the bank: confirmAuthorization sends only a pending one.
        AuthDetailActivity.currentAuth.setState(State.PENDING);
        // Clears progressDialog2 and then closes the progress dialog; these follow the shared
        // current authorization being put back to PENDING.
        authDetailActivity.progressDialog2.clear();
        authDetailActivity.dismissProgressDialog();
    }

}
