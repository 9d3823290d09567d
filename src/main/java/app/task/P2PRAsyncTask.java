/*
 * Runs one of two encrypted bank requests off the UI thread and passes the decrypted reply to the
 * screen that started it. Kind 0 fetches a page of P2PR transaction requests for a list fragment,
 * and kind 1 sends a user action on one request for a transaction activity. The constructor sets
 * kind and arg together, and every later method switches on kind to pick its branch, so the two
 * must stay paired. doInBackground builds a message encrypted with the bank's public key and
 * forwards it. handleResponseResult and onSuccess then receive the resulting ErrorResponse, whose
 * body is decrypted with the keystore key.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;

import com.fasterxml.jackson.core.JsonProcessingException;

import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.transition.TransactionAction;
import app.ui.blik.BlikP2PRTransactionActivity;
import app.ui.blik.P2PRTransactionListFragment;
import app.util.KeystoreHelper;
import app.crypto.CryptoException;
import app.json.JsonMapper;
import errors.KeyEncryptionException;
import json.JsonException;
import logging.Logger;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRUserActionResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetP2PRTransactionRequestsResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetBlikP2PRTransactionRequestsParameters;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PRUserActionParameters;
import activities.BaseActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

public final class P2PRAsyncTask extends ResponseTask2 {
    /**
     * Holds the list fragment for kind 0 or the TransactionAction for kind 1, and is cast back
     * according to kind.
     */
    public final Object arg;
    /**
     * 0 means the list fetch and 1 means a user action; any value other than 0 takes the default
     * branches.
     */
    public final int kind;

    public P2PRAsyncTask(LogoutBaseActivity logoutBaseActivity, P2PRTransactionListFragment p2PRTransactionListFragment) {
        // The screen is held only weakly, so this task alone does not keep it reachable, and the
        // callbacks must allow for it being gone.
        super(new WeakReference(logoutBaseActivity));
        this.kind = 0;
        this.arg = p2PRTransactionListFragment;
    }

    public P2PRAsyncTask(BlikP2PRTransactionActivity blikP2PRTransactionActivity, TransactionAction transactionAction) {
        super(new WeakReference(blikP2PRTransactionActivity));
        this.kind = 1;
        this.arg = transactionAction;
    }

    @Override // app.task.ResponseTask2
    public final Object doInBackground(Object[] objArr) {
        ErrorResponse build;
        ResultCode resultCode = ResultCode.OK;
        switch (this.kind) {
            case 0: {
                // Element 0 must be a GetBlikP2PRTransactionRequestsParameters. Only element 0
                // is used.
                GetBlikP2PRTransactionRequestsParameters p2PRTransactionParameters = ((GetBlikP2PRTransactionRequestsParameters) objArr[0]);
                ApiServiceFactory apiG = new ProfileInfoRequest();
                try {
                    ProfileDTO profileDTO = p2PRTransactionParameters.getExtendedProfile().getDto();
                    String token = p2PRTransactionParameters.getExtendedProfile().getToken();
                    // The message carries the operation, the session token, the transaction type
                    // and the page info serialized to JSON. It is encrypted with the public key
                    // parsed from the profile's bank key, and the bank code picks the forward
                    // target.
                    String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profileDTO.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_P2PR_TRANSACTION_REQUESTS.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.P2PR_TRANSACTION_TYPE, p2PRTransactionParameters.getType().getType()).parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.writeValueAsString(p2PRTransactionParameters.getPageInfo())).buildEncryptedMessage();
                    build = apiG.executeCall(apiG.createApiService().fetchForward(profileDTO.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonProcessingException e) {
                    // Key parsing, encryption and JSON failures are turned into an ErrorResponse
                    // instead of propagating, so the task always returns a response object.
                    ResponseInfo info = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
                    build = new ErrorResponse<>(info, resultCode);
                }
                return build;
            }
            default: {
                // For kind 1, objArr[0] must be a PerformP2PRUserActionParameters, and its request
                // is sent as JSON under the PERFORM_P2PR_USER_ACTION parameter.
                PerformP2PRUserActionParameters requestCode = ((PerformP2PRUserActionParameters) objArr[0]);
                ApiServiceFactory apiG2 = new ProfileInfoRequest();
                try {
                    ProfileDTO profileDTO2 = requestCode.getExtendedProfile().getDto();
                    String token2 = requestCode.getExtendedProfile().getToken();
                    String message2 = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profileDTO2.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.PERFORM_P2PR_USER_ACTION.getValue()).parameter(Parameter.TOKEN, token2).parameter(Parameter.PERFORM_P2PR_USER_ACTION, ApiServiceFactory.gson.writeValueAsString(requestCode.getRequest())).buildEncryptedMessage();
                    build = apiG2.executeCall(apiG2.createApiService().fetchForward(profileDTO2.getBankCode(), message2));
                } catch (KeyEncryptionException | CryptoException | JsonProcessingException e2) {
                    ResponseInfo info2 = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e2);
                    build = new ErrorResponse<>(info2, resultCode);
                }
                return build;
            }
        }
    }

    @Override // app.task.ResponseTask2
    public final void handleResponseResult(ErrorResponse errorResponse) {
        switch (this.kind) {
            case 0:
                // For the list fetch, a transfer-manager-unavailable result is handled here: the
                // progress dialog is dismissed, the list shows its error state, and the superclass
                // handling is skipped. All other results, and every kind 1 result, go to the
                // superclass.
                if (ResponseResult.TRANSFERMANAGER_SERVICE_UNAVAILABLE.equals(ResponseTask2.toResponseResult(errorResponse))) {
                    ((BaseActivity) viewRef.get()).dismissProgressDialog();
                    ((P2PRTransactionListFragment) this.arg).adapter.showError();
                    return;
                }
                super.handleResponseResult(errorResponse);
                return;
            default:
                super.handleResponseResult(errorResponse);
                return;
        }
    }

    @Override // app.task.ResponseTask2
    public final void onSuccess(ErrorResponse errorResponse) {
        int i = this.kind;
        Reference weakReference = this.viewRef;
        Object target = this.arg;
        switch (i) {

            case 0:
                P2PRTransactionListFragment p2PRTransactionListFragment = (P2PRTransactionListFragment) target;
                // Returns without touching any UI if the fragment is detached or the activity has
                // been collected.
                if (!p2PRTransactionListFragment.isAdded() || weakReference.get() == null) {
                    return;
                }
                try {
                    Key key = KeystoreHelper.loadKeystoreKey();
                    // The encrypted response string in the body is decrypted with the keystore key
                    // and parsed. The second argument to updateTransactions is true when
                    // isNextPage is false, meaning this was the last page.
                    GetP2PRTransactionRequestsResponse getP2PRTransactionRequestsResponse = (GetP2PRTransactionRequestsResponse) JsonMapper.fromJson(GetP2PRTransactionRequestsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                    ((P2PRTransactionListFragment) target).updateTransactions(getP2PRTransactionRequestsResponse.getMobileP2PRTransactionRequests(), !getP2PRTransactionRequestsResponse.getPageInfo().isNextPage());
                    return;
                } catch (Exception e) {
                    // Any failure, including a null body or a missing page info, is logged and the
                    // list shows its error state.
                    Logger.error(P2PRAsyncTask.class.getName(), e);
                    p2PRTransactionListFragment.adapter.showError();
                    return;
                }

            default:
                BlikP2PRTransactionActivity blikP2PRTransactionActivity = (BlikP2PRTransactionActivity) weakReference.get();
                // Starts as a failed result (FALSE), so if decryption or parsing fails the user
                // still sees a failure.
                P2PRUserActionResponse failure = new P2PRUserActionResponse(Boolean.FALSE);
                // Nothing is shown if the activity has already been collected.
                if (blikP2PRTransactionActivity != null) {
                    try {
                        Key key = KeystoreHelper.loadKeystoreKey();
                        failure = (P2PRUserActionResponse) JsonMapper.fromJson(P2PRUserActionResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
                    } catch (CryptoException | KeyStoreException | JsonException | IllegalArgumentException e2) {
                        Logger.error(P2PRAsyncTask.class.getName(), e2);
                    } finally {
                        // The finally block runs whether or not parsing succeeded. Progress is
                        // hidden and the toast shows either the parsed response or the FALSE
                        // default.
                        blikP2PRTransactionActivity.hideProgress();
                        blikP2PRTransactionActivity.showActionResultToast(failure, (TransactionAction) target);
                    }
                }
                return;
        }

    }
}
