/*
 * Loads novelties for a profile in the background and hands them to a callback. doInBackground
 * encrypts the operation, the serialized request and the profile id with the bank's public key,
 * then sends the message through a forwarding call. onPostExecute maps the plain response body to
 * GetNoveltiesResponse and calls onNoveltiesLoaded, or calls onNoveltiesLoadFailed and releases
 * NoveltyLoader.refreshLock when mapping fails.
 */
package app.task;

import android.os.AsyncTask;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.ui.listeners.NoveltyLoader;
import logging.Logger;
import api.ApiServiceFactory;
import api.NoveltyRequests;
import app.json.JsonMapper;
import json.JsonException;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import android.support.v4.media.e_2;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.novelty.GetNoveltiesResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.parameter.GetNoveltiesParameters;

public final class GetNoveltiesTask extends AsyncTask {

	/**
	 * Invoked from onPostExecute, which AsyncTask runs on the main thread.
	 */
	public final NoveltiesCallback callback;

	public GetNoveltiesTask(NoveltiesCallback callback) {
		this.callback = callback;
	}

	@Override
	public final Object doInBackground(Object[] parameters) {
		GetNoveltiesParameters param = ((GetNoveltiesParameters) parameters[0]);
		ApiServiceFactory request = new NoveltyRequests();
		ErrorResponse errorResponse;
		try {
			String message = MessageBuilder.builder()
					.publicKey(RsaCipherUtil.parsePublicKey(param.getBankPublicKey()))
					.parameter(Parameter.OPERATION, Operation.GET_NOVELTIES.getValue())
					.parameter(Parameter.GET_NOVELTIES_REQUEST, ApiServiceFactory.gson.toJson(param.getGetNoveltiesRequest()))
					.parameter(Parameter.PROFILE_ID, param.getProfileId())
					.buildEncryptedMessage();
			// The bank code and public key both come from the parameters, not from a stored
			// profile.
			errorResponse = request.executeCall(request.createApiService().fetchForward(param.getBankCode(), message));
		} catch (KeyEncryptionException | CryptoException | JsonException e) {
			ResponseInfo in = e_2.d(NoveltyRequests.class, e);
			// An encryption or serialization failure is wrapped with ResultCode.OK, so
			// onPostExecute always receives an ErrorResponse.
			errorResponse = new ErrorResponse<>(in, ResultCode.OK);
		}
		return errorResponse;
	}

	@Override
	public final void onPostExecute(Object result) {
		ErrorResponse response = (ErrorResponse) result;
		try {
			// Unlike the other tasks here, the body is mapped directly, without RSA decryption.
			GetNoveltiesResponse getNoveltiesResponse = JsonMapper.fromJson(GetNoveltiesResponse.class, ((ResponseInfo) response.body).getResponse());
			callback.onNoveltiesLoaded(getNoveltiesResponse);
		} catch (JsonException e) {
			Logger.error(GetNoveltiesTask.class.getName(), e);
			callback.onNoveltiesLoadFailed();
			// The lock is released only on this failure path, not after onNoveltiesLoaded.
			NoveltyLoader.refreshLock.release();
		}
	}

	/**
	 * Receiver of the loaded novelties.
	 */
	public interface NoveltiesCallback {
		/**
		 * Receives the mapped response when the body parsed successfully.
		 */
		void onNoveltiesLoaded(GetNoveltiesResponse response);

		/**
		 * Called when the body could not be mapped, before refreshLock is released.
		 */
		void onNoveltiesLoadFailed();
	}
}
