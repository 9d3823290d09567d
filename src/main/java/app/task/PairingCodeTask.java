/*
 * Looks up a bank by the code entered on the pairing screen and, when the bank is accepted, stores
 * its details in preferences before moving on. doInBackground sends the first string argument to
 * fetchBank. onSuccess treats a NOT_FOUND status, an unaccepted code and a parse failure alike,
 * opening the pairing login with CheckResult.WRONG. Only an accepted bank has its code, name,
 * public key, PIN length limits and modification time written, after which the login continues
 * with CheckResult.CORRECT.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import api.ApiServiceFactory;
import api.RemoteServiceImpl;
import app.db.entity.BankEntity;
import app.exception.ParseFailureException;
import app.http.ErrorResponse;
import app.http.ResultCode;
import logging.Logger;
import app.util.AppPreferences;
import app.util.CheckResult;
import pl.com.bravivex.mobilenet.client.model.domain.BankRequest;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;

public final class PairingCodeTask extends ResponseTask2 {
    /**
     * onSuccess checks the bank code returned by the server against this list; Arrays.asList makes
     * it fixed-size.
     */
    public static final List<String> WEAK_PINS;

    static {
        String[] pinArray = {"3333", "4444", "5555", "6666", "8888", "9999"};
        WEAK_PINS = Arrays.asList(pinArray);
    }

    public PairingCodeTask(PairingCodeActivity pairingCodeActivity) {
        super(new WeakReference<>(pairingCodeActivity));
    }

    @Override // app.task.ResponseTask2
    public final Object doInBackground(Object... objArr) {
        // The varargs are copied into a String array, so every argument must be a String; only the
        // first, the entered code, is sent.
        String[] strArr = java.util.Arrays.copyOf(objArr, objArr.length, String[].class);
        ApiServiceFactory apiRequest = new RemoteServiceImpl();
        return apiRequest.executeCall(apiRequest.createApiService().fetchBank(strArr[0]));
    }

    @Override // app.task.ResponseTask2
    public final void onSuccess(ErrorResponse errorResponse) {
        if (this.viewRef.get() == null) {
            return;
        }
        PairingCodeActivity activity = (PairingCodeActivity) this.viewRef.get();
        // The HTTP status is checked before parsing, so a NOT_FOUND reply is reported as WRONG
        // without reading the body further.
        if (((ResponseInfo) errorResponse.body).getHttpStatus().equals(ResultCode.NOT_FOUND)) {
            activity.openPairingLogin(CheckResult.WRONG);
            return;
        }
        try {
            BankEntity bank = BankEntity.fromResponse((ResponseInfo) errorResponse.body);
            String str = bank.code;
            // only the listed bank codes and 8002 are accepted
            if (!WEAK_PINS.contains(str)) {
                if (!"8002".equals(str)) {
                    activity.openPairingLogin(CheckResult.WRONG);
                    return;
                }
            }
            // Each value is stored under its own numeric preference key; the modification time is
            // stored as text formatted with BankRequest.dateFormat.
            AppPreferences.writePreference(2, str, activity);
            AppPreferences.writePreference(3, bank.name, activity);
            AppPreferences.writePreference(1, bank.publicKey, activity);
            AppPreferences.writePreference(11, bank.minPinLength, activity);
            AppPreferences.writePreference(12, bank.maxPinLength, activity);
            AppPreferences.writePreference(5, BankRequest.dateFormat.format(bank.modifyTime), activity);
            activity.openPairingLogin(CheckResult.CORRECT);
        } catch (ParseException | ParseFailureException e) {
            Logger.error(PairingCodeTask.class.getName(), e);
            activity.openPairingLogin(CheckResult.WRONG);
        }
    }
}
