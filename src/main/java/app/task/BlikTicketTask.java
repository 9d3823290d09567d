/*
 * Fetches a T6 code ticket in the background for BlikCodeActivity and hands the decrypted response
 * to a TicketResponseCallback. doInBackground records the send time and sends an encrypted
 * GET_T6_CODE message. onSuccess then decrypts and parses the reply, stamps the ticket with that
 * recorded time and notifies the listener, so doInBackground must run first. Any exception while
 * handling the reply resets the code screen through the callback's service instead.
 */
package app.task;

import android.view.View;
import android.os.CountDownTimer;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.security.Key;

import android.support.v4.media.e_2;
import app.crypto.CryptoException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.json.JsonMapper;
import errors.KeyEncryptionException;
import logging.Logger;
import app.security.RsaCipherUtil;
import app.util.BlikPrefs;
import app.util.KeystoreHelper;
import api.ApiServiceFactory;
import api.ProfileInfoRequest;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetT6CodeResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.service.BlikTicketService;
import pl.com.bravivex.mobilenet.service.TicketResponseCallback;
import pl.com.bravivex.mobilenet.service.TimerService;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.psbank.psbankpl.R;

public final class BlikTicketTask extends ResponseTask2 {
    /**
     * Declared as TicketListener, but onSuccess casts it to TicketResponseCallback, which is the
     * type the constructor accepts.
     */
    public final TicketListener listener;
    /**
     * Written in doInBackground and read in onSuccess. It holds SystemClock.elapsedRealtime, a
     * since-boot clock that wall-clock changes do not affect.
     */
    public long requestTimeMillis;

    public BlikTicketTask(BlikCodeActivity activity, TicketResponseCallback listener) {
        super(new WeakReference<>(activity));
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        BaseParameters baseParameters = ((BaseParameters) objArr[0]);
        // Request start time, later used as the ticket's expiration base
        this.requestTimeMillis = SystemClock.elapsedRealtime();
        ApiServiceFactory apiServiceFactory = new ProfileInfoRequest();
        ErrorResponse errorResponse;
        try {
            ProfileDTO dto = baseParameters.getExtendedProfile().getDto();
            String token = baseParameters.getExtendedProfile().getToken();
            Operation operation = Operation.GET_T6_CODE;
            // Encrypted with the bank public key; only the operation and the token are sent, with
            // no further parameters.
            String buildEncryptedMessage = MessageBuilder.builder()
                    .publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey()))
                    .parameter(Parameter.OPERATION, operation.getValue())
                    .parameter(Parameter.TOKEN, token)
                    .buildEncryptedMessage();
            errorResponse = apiServiceFactory.executeCall(apiServiceFactory.createApiService().fetchForward(dto.getBankCode(), buildEncryptedMessage));
        } catch (KeyEncryptionException | CryptoException e) {
            // Key parsing or encryption failures are returned as an ErrorResponse built from the
            // exception rather than thrown.
            errorResponse = new ErrorResponse(e_2.d(ProfileInfoRequest.class, e), ResultCode.OK);
        }
        return errorResponse;
    }

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        TicketListener ticketListener = this.listener;
        try {
            Key key = KeystoreHelper.loadKeystoreKey();
            GetT6CodeResponse getT6CodeResponse = (GetT6CodeResponse) JsonMapper.fromJson(GetT6CodeResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), key));
            // The ticket's expiry is based on the moment the request was sent, not the moment the
            // reply arrived.
            getT6CodeResponse.getMobileBlikTicket().setExpirationDateInMillis(this.requestTimeMillis);
            ((TicketResponseCallback) ticketListener).onT6CodeReceived(getT6CodeResponse);
        } catch (Exception e) {
            // Catches every exception, including cast, null and keystore errors, and resets the
            // code screen instead of delivering a ticket.
            Logger.error(BlikTicketTask.class.getName(), e);
            TicketResponseCallback response = (TicketResponseCallback) ticketListener;
            BlikTicketService blikTicketService = response.service;
            // The timer service is restarted and stored prefs are cleared before the UI is reset.
            TimerService.restart(blikTicketService.codeActivity.getApplicationContext());
            BlikPrefs.clearBlikPref(blikTicketService.codeActivity.getApplicationContext(), 3);
            // BlikCodeActivity.timer is static and may be null, so it is checked before cancel is
            // called.
            CountDownTimer countDownTimer = BlikCodeActivity.timer;
            BlikCodeActivity activity = blikTicketService.codeActivity;
            // 8 == View.GONE
            activity.binding.codeLayout.setVisibility(View.GONE);
            activity.dismissProgressDialog();
            activity.onLoadingChanged(false);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The last step tells the user the service is unavailable.
            activity.showAlert(activity.getString(R.string.blik_unavailability_message));
        }
    }

    /**
     * Callback for a parsed T6 code response. TicketResponseCallback implements it, since the
     * constructor assigns one to this field type.
     */
    public interface TicketListener {
        void onT6CodeReceived(GetT6CodeResponse response);
    }
}
