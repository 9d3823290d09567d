/*
 * Does two jobs, picked by the constructor used. Mode 0 checks the entered PIN for a PIN pad
 * screen; mode 1 loads a page of accounts into an AccountsFragment. doInBackground sends an
 * encrypted CHECK_PIN or GET_ACCOUNTS message to the profile's bank. onSuccess either confirms the
 * PIN or reports a wrong one, or decrypts the account page and shows it. The payload field is
 * shared: mode 1 stores the fragment at construction, while mode 0 stores the PinParameters in
 * doInBackground for onSuccess to read. handleResponseResult adds a mode 1 case for an unavailable
 * transfer manager service.
 */
package app.task;

import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.security.KeyStoreException;

import api.AccountRequests;
import api.ApiServiceFactory;
import api.PinRequests;
import app.http.ErrorResponse;
import app.http.ResultCode;
import app.pinpad.PinPadBaseActivity;
import app.security.RsaCipherUtil;
import app.util.KeystoreHelper;
import logging.Logger;
import app.json.JsonMapper;
import json.JsonException;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;
import app.accounts.ui.AccountsFragment;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.response.GetAccountsResponse;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.client.model.enums.ResponseResult;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.PinParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.psbank.psbankpl.R;

public final class PinCheckAccountsTask extends ResponseTask2 {
    /**
     * Set only to 0 or 1 by the two constructors, and never changed.
     */
    public final int mode;
    /**
     * Holds the AccountsFragment in mode 1 and the PinParameters in mode 0, so each cast of it has
     * to match the mode.
     */
    public Object payload;

    public PinCheckAccountsTask(PinPadBaseActivity pinPadBaseActivity) {
        super(new WeakReference(pinPadBaseActivity));
        this.mode = 0;
    }

    public PinCheckAccountsTask(LogoutBaseActivity logoutBaseActivity, AccountsFragment accountsFragment) {
        super(new WeakReference(logoutBaseActivity));
        this.mode = 1;
        this.payload = accountsFragment;
    }

    @Override
    public final void onSuccess(ErrorResponse errorResponse) {
        int i = this.mode;
        if (i == 0) {
            if (this.viewRef.get() != null) {
                PinPadBaseActivity pinPadBaseActivity = (PinPadBaseActivity) this.viewRef.get();
                // Computed before the status check but read only in the UNAUTHORIZED branch.
                ResponseResult responseResult = toResponseResult(errorResponse);
                if (((ResponseInfo) errorResponse.body).getHttpStatus() == ResultCode.OK) {
                    // OK means the PIN was accepted, and the PIN stored by doInBackground is
                    // passed to confirmPin.
                    pinPadBaseActivity.confirmPin(((PinParameters) this.payload).getPin());
                } else {
                    ResponseInfo responseInfo = (ResponseInfo) errorResponse.body;
                    // Statuses other than OK and UNAUTHORIZED get no reaction here.
                    if (responseInfo.getHttpStatus() == ResultCode.UNAUTHORIZED) {
                        // The response text is parsed as a number when numeric, else 0. For
                        // example, "1" selects the last-attempt message, while "3" or non-numeric
                        // text selects the general wrong-PIN message; both are formatted with the
                        // raw text.
                        int parseInt = JsonMapper.isNumeric(responseInfo.getResponse()) ? Integer.parseInt(responseInfo.getResponse()) : 0;
                        String string;
                        if (responseResult == null || !responseResult.equals(ResponseResult.TOO_MANY_BAD_PIN_PROFILE_DELETE)) {
                            Resources resources = pinPadBaseActivity.getResources();
                            string = parseInt == 1 ? resources.getString(R.string.wrong_pin_last_attempt, responseInfo.getResponse()) : resources.getString(R.string.wrong_pin, responseInfo.getResponse());
                        } else {
                            // TOO_MANY_BAD_PIN_PROFILE_DELETE deletes the current profile before
                            // the alert, whatever the number was.
                            pinPadBaseActivity.deleteCurrentProfile();
                            string = pinPadBaseActivity.getString(R.string.bad_pin_delete_profil);
                        }
                        // Both branches clear the entered PIN and then show the chosen text.
                        pinPadBaseActivity.clearPin();
                        pinPadBaseActivity.showAlert(string);
                    }
                }
            }
        } else if (((AccountsFragment) this.payload).isAdded() && this.viewRef.get() != null) {
            try {
                GetAccountsResponse getAccountsResponse = (GetAccountsResponse) JsonMapper.fromJson(GetAccountsResponse.class, RsaCipherUtil.decryptRsa(((ResponseInfo) errorResponse.body).getResponse(), KeystoreHelper.loadKeystoreKey()));
                ((AccountsFragment) this.payload).showAccounts(getAccountsResponse.getAccounts(), !getAccountsResponse.getPageInfo().isNextPage());
            } catch (CryptoException | KeyStoreException | JsonException e) {
                // Decryption, key and parse failures are logged and mark the list with a load
                // error. An IllegalArgumentException also marks the list with a load error.
                Logger.error(PinCheckAccountsTask.class.getName(), e);
                ((AccountsFragment) this.payload).adapter.showError();
            } catch (IllegalArgumentException e) {
                Logger.error(PinCheckAccountsTask.class.getName(), e);
                ((AccountsFragment) this.payload).adapter.showError();
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        ApiServiceFactory request;
        if (this.mode != 0) {
            // Mode 1 sends GET_ACCOUNTS with the token and the page info serialised to JSON with
            // the shared Gson instance.
            GetAccountsParameters getAccountsParameters = (GetAccountsParameters) objArr[0];
            request = new AccountRequests();
            try {
                ProfileDTO dto = getAccountsParameters.getExtendedProfile().getDto();
                return request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS.getValue()).parameter(Parameter.TOKEN, getAccountsParameters.getExtendedProfile().getToken()).parameter(Parameter.PAGE_INFO, ApiServiceFactory.gson.toJson(getAccountsParameters.getPageInfo())).buildEncryptedMessage()));
            } catch (KeyEncryptionException | CryptoException | JsonException e) {
                // Key, encryption and JSON failures are returned as an ErrorResponse with
                // ResultCode.OK instead of being thrown.
                return new ErrorResponse(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
            }
        }
        // Stored so that onSuccess in mode 0 can confirm this PIN. That code depends on this line
        // having run first.
        this.payload = ((PinParameters) objArr[0]);
        request = new PinRequests();
        PinParameters pinParameters = (PinParameters) this.payload;
        try {
            ProfileDTO dto = pinParameters.getExtendedProfile().getDto();
            return request.executeCall(request.createApiService().fetchForward(dto.getBankCode(), MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.CHECK_PIN.getValue()).parameter(Parameter.TOKEN, pinParameters.getExtendedProfile().getToken()).parameter(Parameter.PIN, pinParameters.getPin()).buildEncryptedMessage()));
        } catch (KeyEncryptionException | CryptoException e) {
            // Key or encryption failures are returned as an ErrorResponse with ResultCode.OK
            // instead of being thrown.
            return new ErrorResponse(android.support.v4.media.e_2.d(PinRequests.class, e), ResultCode.OK);
        }
    }

    @Override
    public final void handleResponseResult(ErrorResponse errorResponse) {
        // Mode 0, and any result other than TRANSFERMANAGER_SERVICE_UNAVAILABLE, keeps the base
        // handling.
        if (this.mode != 1) {
            super.handleResponseResult(errorResponse);
        } else if (ResponseResult.TRANSFERMANAGER_SERVICE_UNAVAILABLE.equals(toResponseResult(errorResponse))) {
            // For that result the failure is shown and the account list is also marked with an
            // error, in place of the base handling.
            showTransferManagerFailure();
            ((AccountsFragment) this.payload).adapter.showError();
        } else {
            super.handleResponseResult(errorResponse);
        }
    }
}
