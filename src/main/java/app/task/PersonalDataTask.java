/*
 * Asks the bank which personal data item the pairing login screen should request next, a PESEL
 * number or a date of birth, and opens the matching input. When the activity is gone or flagged
 * with a wrong bank code, doInBackground builds a birth-day reply itself; otherwise it sends an
 * encrypted request with the login and system. onSuccess parses either reply the same way and
 * falls back to the date of birth screen on a null response or a parse failure.
 */
package app.task;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import api.ApiServiceFactory;
import api.PairProfileRequest;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.json.JsonMapper;
import logging.Logger;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import json.JsonException;
import app.util.AppPreferences;
import app.util.JsonMapperFactory;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.pairing.PersonalDataType;
import pl.com.bravivex.mobilenet.client.model.domain.pairing.PeselBirthStep;
import pl.com.bravivex.mobilenet.client.model.domain.response.PairingPersonalDataResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingLoginActivity;

public final class PersonalDataTask extends ResponseTask2 {
    public PersonalDataTask(PairingLoginActivity pairingLoginActivity) {
        super(new WeakReference(pairingLoginActivity));
    }

    @Override // app.task.ActivityTask
    public Object doInBackground(Object[] params) {
        String[] strings = java.util.Arrays.copyOf(params, params.length, String[].class);
        Reference reference = this.viewRef;
        // without a usable view, answer locally with the birth date step
        if (reference.get() == null || ((PairingLoginActivity) reference.get()).bankCodeWrong) {
            try {
                // The local reply has the same JSON shape as a server reply, with BIRTH_DAY as the
                // data type, so onSuccess needs no separate path for it.
                return new ErrorResponse<>(ResponseInfo.response(JsonMapperFactory.createMapper().toJson(PairingPersonalDataResponse.builder().peselBirthStep(PeselBirthStep.builder().personalDataType(PersonalDataType.BIRTH_DAY).build()).build())), ResultCode.OK);
            } catch (JsonException e) {
                Logger.error(PersonalDataTask.class.getName(), e);
                // If serialising the local reply fails, an empty response string is returned
                // instead.
                return new ErrorResponse<>(ResponseInfo.response(""), ResultCode.OK);
            }
        }
        PairingLoginActivity pairingLoginActivity = (PairingLoginActivity) reference.get();
        String bankCode = AppPreferences.readPreference(2, pairingLoginActivity);
        String login = AppPreferences.readPreference(7, pairingLoginActivity);
        String system = AppPreferences.readPreference(6, pairingLoginActivity);
        ApiServiceFactory pairProfileRequest = new PairProfileRequest();
        try {
            // The request carries only the operation, login and system, encrypted with the bank
            // public key from preference 1 and routed by the bank code from preference 2.
            String message = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(AppPreferences.readPreference(1, pairingLoginActivity))).parameter(Parameter.OPERATION, Operation.PAIRING_PREPARE_PERSONAL_DATA.getValue()).parameter(Parameter.LOGIN, login).parameter(Parameter.SYSTEM, system).buildEncryptedMessage();
            return pairProfileRequest.executeCall(pairProfileRequest.createApiService().fetchForward(bankCode, message));
        } catch (KeyEncryptionException | CryptoException e) {
            // Key or crypto failures become a ResponseInfo wrapped with ResultCode.OK instead of
            // an exception.
            ResponseInfo info = android.support.v4.media.e_2.d(PairProfileRequest.class, e);
            return new ErrorResponse<>(info, ResultCode.OK);
        }
    }

    @Override // app.task.ActivityTask
    public void onSuccess(ErrorResponse errorResponse) {
        Reference reference = this.viewRef;
        if (reference.get() == null) {
            return;
        }
        PairingLoginActivity pairingLoginActivity = (PairingLoginActivity) reference.get();
        // A null response still moves the user on, to the date of birth screen.
        if (errorResponse == null) {
            pairingLoginActivity.openDateOfBirth();
            return;
        }
        try {
            // The body is parsed as plain JSON with no RSA decryption, which matches the
            // unencrypted reply built locally.
            PairingPersonalDataResponse pairingPersonalDataResponse = (PairingPersonalDataResponse) JsonMapper.fromJson(PairingPersonalDataResponse.class, ((ResponseInfo) errorResponse.body).getResponse());
            // Only the PESEL type opens the PESEL screen, passing the mask from the reply;
            // BIRTH_DAY or any other type opens the date of birth screen.
            if (PersonalDataType.PESEL.equals(pairingPersonalDataResponse.getPeselBirthStep().getPersonalDataType())) {
                pairingLoginActivity.openPesel(pairingPersonalDataResponse.getPeselBirthStep().getPeselMask());
            } else {
                pairingLoginActivity.openDateOfBirth();
            }
        } catch (JsonException e) {
            Logger.error(PersonalDataTask.class.getName(), e);
            pairingLoginActivity.openDateOfBirth();
        }
    }
}
