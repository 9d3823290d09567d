/*
 * Drives fingerprint and PIN login for one LoginActivity and profile. showFingerprintPrompt builds
 * a FingerprintAuthDialog whose success callback decrypts the PIN stored for the profile and
 * passes it to loginWithPin. loginWithPin sends the login request on a background executor and
 * shows the progress dialog. The current dialog is kept in fingerprintDialog, so the click
 * listener, the key listener and the error callback all act on the same instance.
 */
package app.ui.listeners;

import android.os.AsyncTask;
import android.os.CancellationSignal;

import app.crypto.CryptoException;
import app.crypto.DecryptionException;
import app.crypto.KeyInvalidatedException;
import app.databinding.PinPadFieldsBinding;
import app.dialog.FingerprintAuthDialog;
import keystore.FingerprintPinStore;
import logging.Logger;
import app.login.pin.PinLogic;
import app.task.ApiResponseTask;

import java.security.KeyStoreException;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.LoginParameters;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.psbank.psbankpl.R;

public final class FingerprintLoginHelper {

    public final LoginActivity activity;
    public final PinPadFieldsBinding authHelper;

    public final ExtendedProfile profile;

    /**
     * Supplies the typed PIN to LoginDebouncedClickListener; it is not assigned here, so it must
     * be set before that listener reads it.
     */
    public PinLogic promptController;

    /**
     * Null until a prompt is built. If building throws, the assignment never runs and the previous
     * value stays.
     */
    public FingerprintAuthDialog fingerprintDialog;

    public FingerprintLoginHelper(LoginActivity activity, PinPadFieldsBinding authHelper, ExtendedProfile profile) {
        this.profile = profile;
        this.activity = activity;
        this.authHelper = authHelper;
    }

    /**
     * Logowanie przy użyciu podanego PIN-u
     * @param pin PIN użytkownika
     */
    public final void loginWithPin(String pin) {
        // The attestation is read from the activity each time a login is sent.
        LoginParameters loginParams = LoginParameters.builder()
                .extendedProfile(this.profile)
                .pin(pin)
                .attestation(activity.attestation)
                .build();
        // THREAD_POOL_EXECUTOR lets the request run in parallel with other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        new ApiResponseTask(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, loginParams);
        this.activity.showProgressDialog();
    }

    // Przygotowanie okna dialogowego logowania odciskiem palca
    public final void showFingerprintPrompt() {
        try {
            fingerprintDialog = new FingerprintAuthDialog(activity, R.string.fingerprint_log_in_label,
                    new FingerprintAuthDialog.FingerprintCallback() {
                        // Obsługa wyniku rozpoznawania odcisku palca
                        @Override
                        public void onAuthenticated() {
                            final FingerprintLoginHelper fingerprintLoginHelper = FingerprintLoginHelper.this;
                            // The stored PIN is looked up by the profile's id.
                            final String profileId = fingerprintLoginHelper.profile.getDto().getProfileId();
                            try {
                                String decryptPassword = new FingerprintPinStore(fingerprintLoginHelper.activity).decryptPin(profileId);

                                // The value returned by decryptPin is passed to loginWithPin as
                                // is.
                                fingerprintLoginHelper.loginWithPin(decryptPassword);
                            }
                            catch (CryptoException | DecryptionException _ex) {
                                Logger.error(getClass().getName(), _ex);
                                // The dialog closes on its own timer; the PIN pad stays for a PIN login.
                                fingerprintLoginHelper.activity.showError(
                                        fingerprintLoginHelper.activity.getString(R.string.action_unsuccessful));
                            }
                        }

                        @Override
                        public void onAuthError() {
                            final FingerprintLoginHelper fingerprintLoginHelper = FingerprintLoginHelper.this;
                            FingerprintAuthDialog fingerprintAuthDialog = fingerprintLoginHelper.fingerprintDialog;
                            if (fingerprintAuthDialog != null) {
                                    // Stops the running scan on the dialog the helper currently
                                    // holds, if there is one.
                                    fingerprintAuthDialog.stopAuthentication(fingerprintLoginHelper.activity);
                            }
                        }
                    }, new CancellationSignal());

            // Reached only when the constructor returned, so the back key acts on this new dialog.
            fingerprintDialog.setOnKeyListener(new FingerprintDialogKeyListener(this));

        } catch (KeyInvalidatedException | KeyStoreException | CryptoException _ex) {
            // Failures are logged and not rethrown, so callers see no error and must check
            // fingerprintDialog for null.
            Logger.error(FingerprintLoginHelper.class.getName(), _ex);
        }
    }
}
