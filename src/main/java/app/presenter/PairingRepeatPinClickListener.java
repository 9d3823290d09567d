package app.presenter;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.room.ActivityActionRunnable;

import app.dialog.FingerprintAskDialog;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingEnterPinActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;

import app.security.FingerprintAvailability;

import app.transition.TransitionType;

import app.util.DebouncedClickListener;

/**
 * Click listener in {@link PairingRepeatPinActivity}. Moves the user to the last step of the pairing process.
 */
public final class PairingRepeatPinClickListener extends DebouncedClickListener {

    public final PairingRepeatPinActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingRepeatPinClickListener</code>.
     *
     * @param activity         Aktywność z ekranu.
     * @param debounceTimeInMs The debounce time
     */
    public PairingRepeatPinClickListener(final PairingRepeatPinActivity activity,
                                         final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }


    /**
     * Metoda wywołana na kliknięcie przycisku Potwierdź.
     * <p>
     * Jeżeli powtórzony PIN różni się od wpisanego wcześniej, wraca do ekranu
     * wpisywania PIN-u.
     * </p>
     * <p>
     * Jeżeli PIN się zgadza i odcisk palca jest dostępny, pokazuje okno logowania
     * odciskiem palca; w przeciwnym razie od razu kończy ustawianie PIN-u.
     * </p>
     *
     * @param v Kliknięty widok.
     */
    @Override
    public void onDebouncedClick(View v) {
        final String typedPin = this.activity.pinInput.getPin();
        final String correctPin = this.activity.pin;

        // A null typed PIN counts as a mismatch. Because equals is called on the typed value, a
        // null stored pin also counts as a mismatch.
        if (typedPin != null && typedPin.equals(correctPin)) {
            KeyguardManager keyguardManager =
                    (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager =
                    (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);

            // Without fingerprint support, setup completes at once. Otherwise the fingerprint
            // dialog is shown first.
            if (!FingerprintAvailability.isFingerprintAvailable(fingerprintManager, keyguardManager)) {
                activity.goToChooseProfileName();
            } else {
                new FingerprintAskDialog(
                        activity, new PairingRepeatPinAuthCallback(activity)).show2();
            }

        } else {
            activity.runOnUiThread(new ActivityActionRunnable(activity, 5));
            final Intent intent = new Intent(activity, PairingEnterPinActivity.class);
            // CLEAR_TOP removes this screen and any others above an existing
            // PairingEnterPinActivity, instead of stacking a new entry screen on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
            activity.startActivity(intent);
        }
    }

}
