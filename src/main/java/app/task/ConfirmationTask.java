/*
 * Sends one of two PIN-confirmed operations to the bank through a forwarding call: deleting the
 * current profile or performing an investment proposal. Which one is set by the constructor used.
 * Each path builds a message encrypted with the RSA public key stored in the profile and returns
 * the ErrorResponse from the call. onSuccess and onFinished then cast the weakly held view to the
 * activity type for that mode, so mode must match the activity passed to the constructor.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.security.KeyStoreException;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import logging.Logger;
import api.ApiServiceFactory;
import api.ProfileRequests;
import api.InvestmentRequests;
import app.json.JsonMapper;
import json.JsonException;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import android.support.v4.media.e_2;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.investment.PerformInvestmentProposalResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformInvestmentProposalParameters;
import pl.com.bravivex.mobilenet.model.parameter.PinParameters;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.pinpad.DeleteProfileActivity;

public final class ConfirmationTask extends BaseActivityTask {

	// 0: delete profile, 1: perform investment proposal
	public final int mode;

	public ConfirmationTask(InvestmentProposalConfirmationActivity activity) {
		// The activity is held only through a WeakReference, so the task does not keep it alive.
		// Both constructors pass 0 as the second base argument.
		super(new WeakReference<>(activity), 0);
		// Any value other than 0 falls to the default branches, so 1 selects the investment path.
		mode = 1;
	}

	@Override
	public final Object doInBackground(Object[] parameters) {
		ResultCode resultCode = ResultCode.OK;
		// mode is final and set once per task, so doInBackground, onSuccess and onFinished all
		// take the same branch.
		switch (mode) {
			case 0: {
				PinParameters param = ((PinParameters) parameters[0]);
				ApiServiceFactory request = new ProfileRequests();
				ErrorResponse errorResponse;

				try {
					ProfileDTO extendedProfile = param.getExtendedProfile().getDto();
					String token = param.getExtendedProfile().getToken();
					// The delete request carries only the operation, the profile token and the
					// PIN. The investment branch adds the serialized proposal request.
					String messageToEncrypt =
							MessageBuilder.builder()
									.publicKey(RsaCipherUtil.parsePublicKey(extendedProfile.getBankPublicKey()))
									.parameter(Parameter.OPERATION, Operation.DELETE_PROFILE.getValue())
									.parameter(Parameter.TOKEN, token)
									.parameter(Parameter.PIN, param.getPin()).buildEncryptedMessage();
					// The encrypted message is sent with the bank code from the same profile, and
					// executeCall's result is returned unchanged.
					errorResponse = request.executeCall(request.createApiService().fetchForward(extendedProfile.getBankCode(), messageToEncrypt));
				} catch (KeyEncryptionException | CryptoException e) {
					// Encryption failures do not propagate. They are wrapped with ResultCode.OK
					// into an ErrorResponse, so the caller always gets a response object.
					ResponseInfo responseInfo = e_2.d(ProfileRequests.class, e);
					errorResponse = new ErrorResponse<>(responseInfo, resultCode);
				}

				return errorResponse;
			}
			default: {
				PerformInvestmentProposalParameters param = (PerformInvestmentProposalParameters) parameters[0];
				InvestmentRequests request = new InvestmentRequests();
				ErrorResponse errorResponse;

				try {
					ProfileDTO extendedProfile = param.getExtendedProfile().getDto();
					String token = param.getExtendedProfile().getToken();
					// The proposal request is serialized with the shared gson instance and sent as
					// one more encrypted parameter. This branch also catches JsonException.
					String messageToEncrypt =
							MessageBuilder.builder()
									.publicKey(RsaCipherUtil.parsePublicKey(extendedProfile.getBankPublicKey()))
									.parameter(Parameter.OPERATION, Operation.PERFORM_INVESTMENT_PROPOSAL.getValue())
									.parameter(Parameter.TOKEN, token)
									.parameter(Parameter.PIN, param.getPin())
									.parameter(Parameter.PERFORM_INVESTMENT_PROPOSAL_REQUEST, ApiServiceFactory.gson.toJson(param.getPerformInvestmentProposalRequest())).buildEncryptedMessage();
					errorResponse = request.executeCall(request.createApiService().fetchForward(extendedProfile.getBankCode(), messageToEncrypt));
				} catch (KeyEncryptionException | CryptoException | JsonException e) {
					ResponseInfo responseInfo = e_2.d(InvestmentRequests.class, e);
					errorResponse = new ErrorResponse<>(responseInfo, resultCode);
				}

				return errorResponse;
			}
		}
	}

	@Override
	public final void onSuccess(ErrorResponse response) {
		// In delete mode, success ends by removing the current profile through the
		// DeleteProfileActivity.
		switch (mode) {
			case 0:
				((DeleteProfileActivity) viewRef.get()).deleteCurrentProfile();
				return;
			default:
				// The activity may already have been collected, and then no result is shown.
				if (viewRef.get() == null) {
					return;
				}

				InvestmentProposalConfirmationActivity activity = null;
				try {
					activity = (InvestmentProposalConfirmationActivity) viewRef.get();
					// The response body is RSA-decrypted with the key loaded from the keystore
					// before it is mapped to PerformInvestmentProposalResponse.
					PerformInvestmentProposalResponse performInvestmentProposalResponse = JsonMapper.fromJson(PerformInvestmentProposalResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) response.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
					activity.showResult(performInvestmentProposalResponse);
				} catch (KeyStoreException | CryptoException | JsonException e) {
					// On a keystore, decryption or mapping failure, the error is logged and the
					// activity still receives a failure result.
					Logger.error(ConfirmationTask.class.getName(), e);
					activity.showResult(PerformInvestmentProposalResponse.failure());
				} finally {
					// The progress dialog is dismissed whether or not the result could be read.
					activity.dismissProgressDialog();
				}
				return;
		}
	}

	@Override
	public final void onFinished() {
		switch (mode) {
			// After a delete attempt, the entered PIN is cleared.
			case 0:
				((DeleteProfileActivity) viewRef.get()).clearPin();
				return;
			default: {
				InvestmentProposalConfirmationActivity activity = (InvestmentProposalConfirmationActivity) viewRef.get();
				// In investment mode, the presenter is cleared and the progress dialog is
				// dismissed here as well as in onSuccess.
				activity.presenter.clear();
				activity.dismissProgressDialog();
				return;
			}
		}
	}

	/**
	 * Selects mode 0, the delete-profile path, for every later callback of this task.
	 */
	public ConfirmationTask(DeleteProfileActivity activity) {
		super(new WeakReference<>(activity), 0);
		mode = 0;
	}
}
