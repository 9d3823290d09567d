package pl.com.bravivex.mobilenet.view.activity.pinpad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.security.KeyStoreException;

import app.crypto.CryptoException;
import app.crypto.KeyInvalidatedException;
import app.dialog.FingerprintAuthDialog;
import app.pinpad.CancelOnKeyListener;
import app.pinpad.PinPadBaseActivity;
import logging.Logger;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

/**
 * Turns fingerprint login on (request code 1) or off (request code 2) after the user's PIN has
 * been checked by the server. Turning it on also asks for a fingerprint; the checked (encrypted)
 * PIN is then returned as "pinExtra" for ProfileSettingsFragment to keep under the fingerprint
 * key. The result goes back to ProfileSettingsFragment.onActivityResult.
 */
public class TurnOnOffFingerprintActivity extends PinPadBaseActivity {

    public int fingerprintRequestCode;
    public FingerprintAuthDialog fingerprintDialog;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        fingerprintRequestCode = getIntent().getIntExtra("fingerprintRequestCode", 1);
        // The PIN is checked with the server (PinCheckAccountsTask) before confirmPin runs.
        pinEnabled = true;
        pin = getResources().getText(R.string.pin_pad_default_text).toString();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initPinPad() {
        setBackNavigation(R.string.fingerprint_confirm_label, this, ProfileSettingsActivity.class, true);
    }

    /**
     * pinValues[0] is the encrypted PIN the server accepted.
     */
    @Override
    public final void confirmPin(final String... pinValues) {
        if (fingerprintRequestCode != 1) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        final String checkedPin = pinValues[0];
        try {
            fingerprintDialog = new FingerprintAuthDialog(this, R.string.fingerprint_confirm_label,
                    new FingerprintAuthDialog.FingerprintCallback() {
                        @Override
                        public void onAuthenticated() {
                            fingerprintDialog.stopAuthentication(TurnOnOffFingerprintActivity.this);
                            Intent data = new Intent();
                            data.putExtra("pinExtra", checkedPin);
                            setResult(RESULT_OK, data);
                            finish();
                        }

                        @Override
                        public void onAuthError() {
                            fingerprintDialog.stopAuthentication(TurnOnOffFingerprintActivity.this);
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }, new CancellationSignal());
            // Back on the dialog cancels the whole screen.
            fingerprintDialog.setOnKeyListener(new CancelOnKeyListener(this));
            fingerprintDialog.styleSingleButton();
        } catch (KeyInvalidatedException | KeyStoreException | CryptoException e) {
            Logger.error(TurnOnOffFingerprintActivity.class.getName(), e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
