/*
 * Reports a new FCM token for a profile to its bank and saves it locally once the bank confirms.
 * doInBackground looks up the bank's public key by the profile's bank code and sends an encrypted
 * message with the operation, profile id and token. It writes the token into the profile row only
 * when the status is not 500 and the response text equals FCM_UPDATE_SUCCESS. The task returns
 * null and has no post-execute step.
 */
package app.task;

import android.os.AsyncTask;

import app.db.entity.Profile;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import api.ApiServiceFactory;
import api.FcmRequests;
import errors.KeyEncryptionException;
import app.crypto.CryptoException;
import android.support.v4.media.e_2;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;

public final class UpdateFcmTask extends AsyncTask {

	public final AppDatabase database;
	public final Profile profile;
	public final String fcmToken;

	public UpdateFcmTask(AppDatabase database, Profile profile, String newToken) {
		this.database = database;
		this.profile = profile;
		this.fcmToken = newToken;
	}

	@Override
	public final Object doInBackground(Object[] values) {
		String token = fcmToken;
		ApiServiceFactory request = new FcmRequests();
		String bankCode = profile.bankCode;
		// This database read runs on the background thread and expects a bank row for the
		// profile's bank code.
		String bankPublicKey = database.getBankDao().get(profile.bankCode).publicKey;
		String profileId = profile.profileId;
		ErrorResponse errorResponse;
		try {
			String messageToEncrypt = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(bankPublicKey))
					.parameter(Parameter.OPERATION, Operation.UPDATE_FCM.getValue())
					.parameter(Parameter.PROFILE_ID, profileId)
					.parameter(Parameter.FCM_TOKEN, token)
					.buildEncryptedMessage();
			errorResponse = request.executeCall(request.createApiService().fetchForward(bankCode, messageToEncrypt));
		} catch (KeyEncryptionException | CryptoException e) {
			ResponseInfo responseInfo = e_2.d(FcmRequests.class, e);
			// An encryption failure is wrapped with ResultCode.OK, so the check below still runs
			// on its body.
			errorResponse = new ErrorResponse<>(responseInfo, ResultCode.OK);
		}

		// The body is compared as plain text with the enum constant's name, without decryption.
		if (errorResponse.status.value != 500 && ((ResponseInfo) errorResponse.body).getResponse().equals(ResponseResult.FCM_UPDATE_SUCCESS.name())) {
			Profile updatedProfile = profile;
			// updatedProfile is the same object as profile, so the stored Profile instance is
			// changed in place before it is saved.
			updatedProfile.fcmToken = token;
			database.getProfileDao().update(profile);
		}
		// No result is produced, so the outcome shows only in the database.
		return null;
	}
}
