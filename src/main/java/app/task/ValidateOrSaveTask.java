/*
 * Runs one of two unrelated background jobs, chosen by the constructor through the mode field.
 * Mode 0, built from the intro screen, fetches bank data and writes it to the bank table of the
 * app database held in payload. Mode 1, built from a logged-in activity with a P2PR creation
 * fragment, sends an encrypted validation request for new P2PR transaction data and hands the
 * decrypted answer to that fragment. Results pass through the ResponseTask2 routing, so onSuccess
 * runs only when no error branch takes them.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyStoreException;
import java.text.ParseException;
import java.util.List;

import activities.BaseActivity;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.db.entity.BankEntity;
import app.ui.blik.CreateP2PRFragment;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import api.RemoteServiceImpl;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import logging.Logger;
import app.json.JsonMapper;
import json.JsonException;
import app.crypto.CryptoException;
import app.exception.ParseFailureException;
import errors.KeyEncryptionException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2pr.MobileValidateNewP2PRTransactionDataResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.ValidateNewP2PRTransactionDataParameters;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.start.IntroActivity;

public final class ValidateOrSaveTask extends ResponseTask2<ValidateNewP2PRTransactionDataParameters, BaseActivity> {

    /**
     * 0 selects the bank fetch and 1 selects P2PR validation; doInBackground and onSuccess treat
     * any value other than 0 like 1.
     */
    public final int mode;
    /**
     * Its type depends on mode: an AppDatabase in mode 0 and the CreateP2PRFragment in mode 1.
     * onSuccess casts it back to match.
     */
    public final Object payload;

    public ValidateOrSaveTask(IntroActivity view) {
        super(new WeakReference<>(view));
        mode = 0;
        payload = AppDatabase.getInstance(view.getApplicationContext());
    }

    public ValidateOrSaveTask(LogoutBaseActivity activity, CreateP2PRFragment payload) {
        super(new WeakReference<>(activity));
        mode = 1;
        this.payload = payload;
    }

    @Override
    public final ErrorResponse<ResponseInfo> doInBackground(ValidateNewP2PRTransactionDataParameters[] params) {
        switch (mode) {
            case 0:
                final ApiServiceFactory remoteService = new RemoteServiceImpl();
                // Mode 0 never reads params, so the task can be executed without arguments.
                return remoteService.executeCall(remoteService.createApiService().fetchBank("8002"));
            default:
                // Only the first parameter is used; it must carry both the extended profile and
                // the request to validate.
                final ValidateNewP2PRTransactionDataParameters validateNewP2PRTransactionDataParameters = params[0];

                final ApiServiceFactory remoteService1 = new ProfileInfoRequest();
                try {
                    final ExtendedProfile profile = validateNewP2PRTransactionDataParameters.getExtendedProfile();
                    final ProfileDTO profileDTO = profile.getDto();
                    final String token = profile.getToken();

                    // The message is encrypted with the bank's public key from the profile. It
                    // carries the operation value, the session token, and the request serialized
                    // with the shared Gson instance.
                    final String message = MessageBuilder.builder()
                            .publicKey(RsaCipherUtil.parsePublicKey(profileDTO.getBankPublicKey()))
                            .parameter(Parameter.OPERATION, Operation.VALIDATE_NEW_P2PR_TRANSACTION_DATA.getValue())
                            .parameter(Parameter.TOKEN, token)
                            .parameter(Parameter.NEW_P2PR_TRANSACTION_DATA, ApiServiceFactory.gson.toJson(validateNewP2PRTransactionDataParameters.getMobileValidateNewP2PRTransactionDataRequest()))
                            .buildEncryptedMessage();

                    // Sent through the forward call, addressed by the profile's bank code.
                    return remoteService1.executeCall(remoteService1.createApiService().fetchForward(profileDTO.getBankCode(), message));
                } catch (KeyEncryptionException | CryptoException | JsonException e) {
                    // Key, crypto and JSON failures do not escape the background thread: the
                    // ResponseInfo from this call is returned with ResultCode.OK, so it goes
                    // through the normal result routing.
                    final ResponseInfo responseInfo = android.support.v4.media.e_2.d(ProfileInfoRequest.class, e);
                    return new ErrorResponse<>(responseInfo, ResultCode.OK);
                }
        }
    }

    @Override
    public final void onSuccess(ErrorResponse<ResponseInfo> errorResponse) {
        switch (mode) {
            case 0:
                BankEntity bankEntity;
                try {
                    // A body that cannot be parsed is logged, and nothing is written to the
                    // database.
                    bankEntity = BankEntity.fromResponse(errorResponse.body);
                } catch (ParseException | ParseFailureException e) {
                    Logger.error(ValidateOrSaveTask.class.getName(), e);
                    return;
                }
                final AppDatabase db = (AppDatabase) payload;
                // If any row exists, the entity is updated instead of inserted, so repeated runs
                // never add a row through this path. An empty table gets an insert.
                List<BankEntity> banks = db.getBankDao().getAll();
                if (!banks.isEmpty()) {
                    db.getBankDao().update(bankEntity);
                } else {
                    db.getBankDao().insert(bankEntity);
                }
                break;
            default:
                try {
                    final Key key = KeystoreHelper.loadKeystoreKey();
                    // The body is decrypted with the key store key and parsed into the validation
                    // response, which is then passed to the fragment held in payload.
                    final MobileValidateNewP2PRTransactionDataResponse mobileValidateNewP2PRTransactionDataResponse = JsonMapper.fromJson(MobileValidateNewP2PRTransactionDataResponse.class, RsaCipherUtil.decryptRsa(errorResponse.body.getResponse(), key));
                    ((CreateP2PRFragment)payload).handleValidationResponse(mobileValidateNewP2PRTransactionDataResponse);
                } catch (KeyStoreException | CryptoException | JsonException e) {
                    // On any of these failures the error is only logged, and the fragment receives
                    // no callback.
                    Logger.error(ValidateOrSaveTask.class.getName(), e);
                }
                break;
        }
    }
}
