/*
 * Runs one of eight bank requests and hands the decrypted result to the activity that created the
 * task. Each constructor wraps its activity in a WeakReference and fixes type (0 to 7), and that
 * single value selects both the request built in doInBackground and the handler run in onSuccess.
 * Requests either go through helper request classes or are built here as an RSA-encrypted message
 * (bank public key, operation, token, extra parameters) sent to fetchForward with the bank code.
 * Types 1, 3 and 4 are routed through executeBasic. Most handlers decrypt the response body with
 * the keystore private key, map the JSON to a response class and call the activity, logging
 * crypto, keystore and JSON failures instead of throwing them.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.util.ArrayList;

import api.AccountRequests;
import api.ApiServiceFactory;
import api.CreditRequest;
import api.P2PTransferRequest;
import api.ProfileInfoRequest;
import api.RegulationRequests;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import logging.Logger;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import json.JsonException;
import app.json.JsonMapper;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileRegulationDTO;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetCreditResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetSpecificAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetUserInfoResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.LoginLimitsResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.ValidateP2PTransferResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetCreditParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.UpdateP2PREnabledParameters;
import pl.com.bravivex.mobilenet.model.parameter.ValidateP2PTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikLimitsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.credit.CreditActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticSenderAccountsActivity;

public final class BlikRequestTask extends ResponseTask2 {
    // Selects the request and the target activity; set by the constructor.
    public final int type;

 /**
  * Serves the types doInBackground forwards here: 1 (limits), 3 (user info) and 4, which has no
  * case of its own and lands on default, the regulations still to approve. Only args[0] is read,
  * so an empty array throws ArrayIndexOutOfBoundsException.
  */
 public final ErrorResponse executeBasic(BaseParameters... args) {
        switch (this.type) {

            case 1: {
                BaseParameters basicParameters = args[0];
                ApiServiceFactory request = new ProfileInfoRequest();
                try {
                    ProfileDTO profile = basicParameters.getExtendedProfile().getDto();
                    String token = basicParameters.getExtendedProfile().getToken();
                    // The message is built from the bank public key parsed from the profile, the
                    // GET_BLIK_LIMITS operation and the session token. buildEncryptedMessage
                    // returns it encrypted, and fetchForward then sends it under the profile's
                    // bank code.
                    String encryptedMessage = (MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_BLIK_LIMITS.getValue()).parameter(Parameter.TOKEN, token).buildEncryptedMessage());
                    return request.executeCall(request.createApiService().fetchForward(profile.getBankCode(), encryptedMessage));
                }

                catch (KeyEncryptionException | CryptoException keyEncryptionException) {
                    // A key or crypto failure does not propagate. It is turned into a ResponseInfo
                    // and returned inside an ErrorResponse with ResultCode.OK, so the caller gets
                    // a response object rather than an exception.
                    ResponseInfo eResponse = android.support.v4.media.e_2.d(ProfileInfoRequest.class, keyEncryptionException);
                    return new ErrorResponse(eResponse, ResultCode.OK);
                }
            }
            case 3: {
                BaseParameters basicParameters2 = args[0];
                ProfileInfoRequest userInfoRequest = new ProfileInfoRequest();
                // The whole request is delegated to the helper, and its result is handled by the
                // BlikP2PSettingsActivity branch of onSuccess.
                return userInfoRequest.getUserInfo(basicParameters2);
            }


            default: {
                BaseParameters basicParameters3 = args[0];
                RegulationRequests regulationRequests = new RegulationRequests();
                // doInBackground reaches this for type 4, and onSuccess case 4 parses the returned
                // regulations into a list.
                return regulationRequests.getRegulationsToApprove(basicParameters3);
            }
        }
    }

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        int type = this.type;
        Reference aReference = this.viewRef;
        switch (type) {

            case 0: {
                // A cleared reference means the activity is gone, so the result is dropped without
                // touching any UI.
                if ((((TransferDomesticSenderAccountsActivity) aReference.get()) == null)) {
                    return;
                }
                TransferDomesticSenderAccountsActivity activity = (TransferDomesticSenderAccountsActivity) aReference.get();
                try {
                    {
                        Key privateKey = KeystoreHelper.loadKeystoreKey();
                        GetSpecificAccountsResponse response = (GetSpecificAccountsResponse) JsonMapper.fromJson(GetSpecificAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), privateKey));
                        // The second argument negates isNextPage. When there is no further page it
                        // is true, and when more pages exist it is false.
                        activity.showAccounts(response.getAccounts(), !response.getPageResponseInfo().isNextPage());
                    }

                } catch (CryptoException | KeyStoreException | JsonException ignored) {
                    // Failures in this branch are only logged, and the loading state is left
                    // unchanged both here and on success.
                    Logger.error(BlikRequestTask.class.getName(), ignored);
                }
                return;
            }

            case 1: {
                if ((((BlikLimitsActivity) aReference.get()) == null)) {
                    return;
                }

                BlikLimitsActivity activity = (BlikLimitsActivity) aReference.get();
                try {
                    // The body is cast to ResponseInfo inside the try. A different body type
                    // throws ClassCastException, which none of the catch types match, but the
                    // finally still runs.
                    String response = ((ResponseInfo) errorResponse.body).getResponse();
                    Key privateKey = KeystoreHelper.loadKeystoreKey();
                    String decryptedResponse = RsaCipherUtil.decryptRsa(response, privateKey);
                    LoginLimitsResponse limitsResponse = (LoginLimitsResponse) JsonMapper.fromJson(LoginLimitsResponse.class, decryptedResponse);
                    // showLimits runs before the finally block, so the loading indicator is turned
                    // off only after the limits are shown or the failure is logged.
                    activity.showLimits(limitsResponse.getLimits());
                } catch (CryptoException | KeyStoreException | JsonException ignored) {
                    Logger.error(BlikRequestTask.class.getName(), ignored);
                } finally { activity.onLoadingChanged(false); }
                return;
            }

            case 2: {
                if ((((CreditActivity) aReference.get()) == null)) {
                    return;
                }
                CreditActivity activity = (CreditActivity) aReference.get();
                try {
                    {
                        Key privateKey = KeystoreHelper.loadKeystoreKey();
                        String decryptedResponse = RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), privateKey);
                        GetCreditResponse response = (GetCreditResponse) JsonMapper.fromJson(GetCreditResponse.class, decryptedResponse);
                        activity.displayCredit(response);
                    }

                } catch (CryptoException | KeyStoreException | JsonException ignored) {
                    // Like type 0, this branch never changes the loading state, whether parsing
                    // succeeds or fails.
                    Logger.error(BlikRequestTask.class.getName(),ignored); 
                }
                return;
            }

            case 3: {
                if ((((BlikP2PSettingsActivity) aReference.get()) == null)) {
                    return;
                }
                BlikP2PSettingsActivity activity = (BlikP2PSettingsActivity) aReference.get();
                try {
                    {
                         Key privateKey = KeystoreHelper.loadKeystoreKey();
                        String request = ((ResponseInfo) errorResponse.body).getResponse();
                        String decrypted = RsaCipherUtil.decryptRsa(request, privateKey);
                        GetUserInfoResponse infoResponse = (GetUserInfoResponse) JsonMapper.fromJson(GetUserInfoResponse.class, decrypted);
                        // Only the combined phone number and prefix is passed on, and the rest of
                        // GetUserInfoResponse is not used here.
                        activity.showPhoneNumber(infoResponse.getUserInfo().getPhoneNumberAndPrefix());
                   }
                } catch (CryptoException | KeyStoreException | JsonException ignored) {
                    Logger.error(BlikRequestTask.class.getName(),ignored);
                } finally {
                        // Runs after success, after a caught failure and after any uncaught
                        // exception from the try, so a live settings screen leaves the loading
                        // state whatever the try did.
                        activity.onLoadingChanged(false);
                }
                return;
            }

            case 4: {
                if ((((LoginActivity) aReference.get()) == null)) {
                    return;
                }
                LoginActivity activity = (LoginActivity) aReference.get();
                try {
                    {
                        Key privateKey = KeystoreHelper.loadKeystoreKey();
                        String decrypted = RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), privateKey);
                        // The decrypted payload is a JSON array, so listFromJson produces a list
                        // of regulations instead of one response object.
                        ArrayList<MobileRegulationDTO> list = JsonMapper.listFromJson(MobileRegulationDTO.class, decrypted);
                        // The list is only stored on the activity's extended profile. No UI method
                        // is called from this branch.
                        activity.extendedProfile.setRegulationsToApprove(list);
                    }

                } catch (CryptoException | KeyStoreException | JsonException ignored) {
                    Logger.error(BlikRequestTask.class.getName(), ignored);
                }
                return;
            }

            case 5: {
                if ((((LoginScreenAdjustmentActivity) aReference.get()) == null)) {
                    return;
                }
                LoginScreenAdjustmentActivity activity = (LoginScreenAdjustmentActivity) aReference.get();
                ResponseResult result = ResponseResult.getResponseResult(errorResponse);
                // A TRANSFERMANAGER_4XX_ERROR result skips decryption and falls back to
                // loadFirstAccount. This return happens before the try, so the finally below never
                // runs and onLoadingChanged is not called on this path.
                if (ResponseResult.TRANSFERMANAGER_4XX_ERROR.equals(result)) {
                    LoginScreenAdjustmentActivity.loadFirstAccount(activity.profile, activity);
                    return;
                }

                try {
                    {
                         Key privateKey = KeystoreHelper.loadKeystoreKey();
                        String response = ((ResponseInfo) errorResponse.body).getResponse();
                        String decryptedResponse = RsaCipherUtil.decryptRsa(response, privateKey);
                        GetAccountResponse accountResponse = (GetAccountResponse) JsonMapper.fromJson(GetAccountResponse.class, decryptedResponse);
                        // The account's base info reaches the activity only if decryption, parsing
                        // and each getter in the chain succeed.
                        activity.onAccountLoaded(accountResponse.getAccount().getAccountBaseInfo());
                    }

                } catch (CryptoException | KeyStoreException | JsonException | IllegalArgumentException ignored) {
                    // This catch also covers IllegalArgumentException. Every caught failure calls
                    // onSettingsLoadFailed before the finally clears the loading state.
                    Logger.error(BlikRequestTask.class.getName(), ignored);
                    activity.onSettingsLoadFailed();
                }
                finally { activity.onLoadingChanged(false); }

                return;
            }

            case 6:{
                if ((((BlikP2PRSettingsActivity) aReference.get()) == null)) {
                    return;
                }

                BlikP2PRSettingsActivity activity = (BlikP2PRSettingsActivity) aReference.get();
                try {
                    // Nothing is decrypted here. The outcome is read from the response result code
                    // alone, and the toggle counts as updated only when that code equals
                    // P2PR_ENABLED_UPDATE_SUCCESS.
                    boolean updated =  ResponseResult.getResponseResult(errorResponse).equals(ResponseResult.P2PR_ENABLED_UPDATE_SUCCESS);
                    activity.onToggleUpdated(updated);
                    }
                catch (Exception v2) {
                    // Any exception is reported to the activity as a failed update, including one
                    // thrown by onToggleUpdated(true) itself, in which case onToggleUpdated is
                    // called a second time with false.
                    Logger.error(BlikRequestTask.class.getName(), v2);
                    activity.onToggleUpdated(false);
                 }
                finally { activity.onLoadingChanged(false); }
                return;
            }
            // This is type 7. It uses dismissProgressDialog rather than onLoadingChanged, which runs in
            // finally even when validation parsing fails.
            default: {
                if ((((BlikP2PTransferActivity) aReference.get()) == null)) {
                    return;
                }

                BlikP2PTransferActivity activity = (BlikP2PTransferActivity) aReference.get();
                try {
                    {
                        Key privateKey = KeystoreHelper.loadKeystoreKey();
                        // Decryption and parsing are nested in one expression, so
                        // handleValidationResponse is called only when both succeed.
                        ValidateP2PTransferResponse response = (ValidateP2PTransferResponse) JsonMapper.fromJson(ValidateP2PTransferResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), privateKey));
                        activity.handleValidationResponse(response);
                    }

                } catch ( KeyStoreException |CryptoException  | JsonException ignored) {
                    Logger.error(BlikRequestTask.class.getName(),ignored) ;
                   }
                finally {
                    activity.dismissProgressDialog();
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] args) {

        switch (this.type) {

            case 0: {
                // The cast requires element 0 to be of this parameter type. Only element 0 is
                // used.
                GetSpecificAccountsParameters parameters = ((GetSpecificAccountsParameters) args[0]);
                AccountRequests accountRequests = new AccountRequests();
                return accountRequests.getAccountsForDomestic(parameters);
            }

            case 1: {
                // Arrays.copyOf with BaseParameters[].class retypes the Object array. It throws
                // ArrayStoreException if any element is not a BaseParameters, even though only
                // element 0 is used afterwards.
                return executeBasic(java.util.Arrays.copyOf(args, args.length, BaseParameters[].class));
            }

            case 2: {
                GetCreditParameters parameters = ((GetCreditParameters) args[0]);
                ApiServiceFactory request = new CreditRequest();
                try {
                    ProfileDTO profile = parameters.getExtendedProfile().getDto();
                    String token = parameters.getExtendedProfile().getToken();
                    // Same message shape as the limits request, with the account number added as a
                    // third parameter after the token.
                    String encryptedMessage = (MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_CREDIT.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.ACCOUNT_NUMBER, parameters.getAccountNumber()).buildEncryptedMessage());
                    return request.executeCall(request.createApiService().fetchForward(profile.getBankCode(), encryptedMessage));
                }catch (KeyEncryptionException | CryptoException  keyEncryptionException) {
                    // As in executeBasic, the failure is returned as an ErrorResponse with
                    // ResultCode.OK instead of being thrown.
                    ResponseInfo eResponse = android.support.v4.media.e_2.d(CreditRequest.class, keyEncryptionException);
                    return new ErrorResponse(eResponse, ResultCode.OK);
                }
            }

            case 3: {
                // Type 3 ends up in executeBasic's case 3, the user info request.
                return executeBasic(java.util.Arrays.copyOf(args, args.length, BaseParameters[].class));
            }

            case 4: {
                // Type 4 shares this path but falls to executeBasic's default case, the
                // regulations request.
                return executeBasic(java.util.Arrays.copyOf(args, args.length, BaseParameters[].class));
            }

            case 5: {
                GetAccountParameters parameters = ((GetAccountParameters) args[0]);
                AccountRequests accountRequests = new AccountRequests();
                // The response is returned unchanged, and onSuccess case 5 checks its result code
                // before decrypting.
                return accountRequests.getAccount(parameters);
            }

            case 6:{
                UpdateP2PREnabledParameters parameters = ((UpdateP2PREnabledParameters) args[0]);
                ApiServiceFactory request = new ProfileInfoRequest();
                try  {  ProfileDTO profile = parameters.getExtendedProfile().getDto();
                        String token = parameters.getExtendedProfile().getToken();
                        // The flag is sent as text: String.valueOf(true) gives "true" and false
                        // gives "false".
                        String encryptedMessage = (MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.UPDATE_P2PR_ENABLED.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.P2PR_ENABLED, String.valueOf(parameters.isP2prEnabled())).buildEncryptedMessage());
                        return request.executeCall(request.createApiService().fetchForward(profile.getBankCode(), encryptedMessage));
                    }
                catch (KeyEncryptionException | CryptoException  keyEncryptionException) {
                    ResponseInfo eResponse = android.support.v4.media.e_2.d(ProfileInfoRequest.class, keyEncryptionException);
                    return new ErrorResponse(eResponse, ResultCode.OK);
                }
            }

            default: {
                ValidateP2PTransferParameters receivedIntent = ((ValidateP2PTransferParameters) args[0]);
                ApiServiceFactory request = new P2PTransferRequest();
                try {
                    ProfileDTO profile = receivedIntent.getExtendedProfile().getDto();
                    String token =  receivedIntent.getExtendedProfile().getToken();
                    // The transfer request object is serialized to JSON with the shared gson
                    // instance and sent as one parameter, which is why JsonException is caught
                    // below as well.
                    String encryptedMessage = (MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(profile.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.VALIDATE_P2P_TRANSFER.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.VALIDATE_BLIK_P2P_TRANSFER, ApiServiceFactory.gson.toJson(receivedIntent.getValidateP2PTransferRequest())).buildEncryptedMessage());
                    return request.executeCall(request.createApiService().fetchForward(profile.getBankCode(), encryptedMessage));
                }
                catch (KeyEncryptionException | CryptoException | JsonException  keyEncryptionException) {
                    ResponseInfo eResponse = android.support.v4.media.e_2.d(P2PTransferRequest.class, keyEncryptionException);
                    return new ErrorResponse(eResponse, ResultCode.OK);
                }
            }

        }
    }

    public BlikRequestTask(BlikP2PTransferActivity theTarget) {
        // The overload chosen at compile time fixes type. Here it is 7, which both doInBackground
        // and onSuccess handle in their default branches.
        super(new WeakReference<>(theTarget));
        this.type = 7;
    }

    public BlikRequestTask(BlikP2PSettingsActivity theTarget) {
        // Type 3: user info through executeBasic, then the phone number is shown.
        super(new WeakReference<>(theTarget));
        this.type = 3;
    }

    public BlikRequestTask(BlikP2PRSettingsActivity theTarget) {
        // Type 6: the P2PR enabled update, judged only by its result code.
        super(new WeakReference<>(theTarget));
        this.type = 6;
    }

    public BlikRequestTask(BlikLimitsActivity theTarget) {
        // Type 1: the limits request built in executeBasic case 1.
        super(new WeakReference<>(theTarget));
        this.type = 1;
    }

    public BlikRequestTask(LoginActivity theTarget) {
        // Type 4: regulations to approve, stored on the extended profile.
        super(new WeakReference<>(theTarget));
        this.type = 4;
    }

    public BlikRequestTask(CreditActivity theTarget) {
        // Type 2: the credit request for one account number.
        super(new WeakReference<>(theTarget));
        this.type = 2;
    }

    public BlikRequestTask(LoginScreenAdjustmentActivity theTarget) {
        // Type 5: the account request with a fallback on a 4xx result.
        super(new WeakReference<>(theTarget));
        this.type = 5;
    }
    public BlikRequestTask(TransferDomesticSenderAccountsActivity theTarget) {
        super(new WeakReference<>(theTarget));
        // Type 0: the domestic sender accounts, shown one page at a time.
        this.type = 0;
    }
}
