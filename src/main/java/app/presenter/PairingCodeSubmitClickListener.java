package app.presenter;

import android.view.View;

import java.nio.charset.StandardCharsets;

import codec.HexEncoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;

import app.task.PairingCodeTask;

import app.util.AppPreferences;
import app.util.DebouncedClickListener;
import app.util.IntervalConstants;

/**
 * Presenter of the button click in {@link PairingCodeActivity}.
 */
public final class PairingCodeSubmitClickListener extends DebouncedClickListener {

    public final PairingCodeActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingCodeSubmitClickListener</code>.
     *
     * @param activity         Aktywność z ekranu.
     * @param debounceTimeInMs The debounce time
     */
    public PairingCodeSubmitClickListener(final PairingCodeActivity activity, final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }

    /**
     * Metoda wywołana na kliknięcie przycisku <code>buttonSend</code>.
     * <p>
     * Jeżeli kod ma niepełną długość, nic nie robi.
     * </p>
     * <p>
     * W przeciwnym razie zapisuje skrót SHA-512 kodu oraz system wyznaczony z pierwszego znaku,
     * a następnie uruchamia zadanie <code>PairingCodeTask</code> z wybranymi znakami kodu.
     * </p>
     *
     * @param v Kliknięty widok.
     */
    @Override
    public void onDebouncedClick(View v) {
        String pin = this.activity.pinView.getPin();
        // Only a code of exactly maxLength goes on. A null or shorter code does nothing and shows
        // no message.
        if (pin != null && pin.length() == this.activity.pinView.maxLength) {
            activity.showProgressDialog();

            // The stored hash depends on StandardCharsets.UTF_8. Changing the charset changes the
            // hash of the same code.
            byte[] pinNoAsBytes = pin.getBytes(StandardCharsets.UTF_8);
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("SHA-512");
            } catch (NoSuchAlgorithmException ex) {
                throw new IllegalArgumentException(ex);
            }
            // SHA-512 gives 64 bytes, so the hex string is 128 characters long.
            char[] encodedPinOfFullLength = HexEncoder.encode(md.digest(pinNoAsBytes));

            final String encodedPin = new String(encodedPinOfFullLength);
            StringBuilder pinStringWithKeysBuilder = new StringBuilder();

            // Do serwera trafiają tylko znaki kodu z wybranych pozycji.
            int[] intervals = IntervalConstants.INTERVALS;
            // Only the first four INTERVALS entries are used. Each must be an index below
            // maxLength, or charAt throws.
            for (int cPin = 0; cPin < 4; cPin++) {
                pinStringWithKeysBuilder.append(pin.charAt(intervals[cPin]));
            }
            String pinToSend = pinStringWithKeysBuilder.toString();

            AppPreferences.writePreference(9, encodedPin, activity);

            final char firstPinCharacter = pin.charAt(0);

            // This tests the parity of the character code. For digits, '7' (55) is odd and gives
            // EC, and '4' (52) is even and gives EB.
            pl.com.bravivex.mobilenet.client.model.enums.System system = firstPinCharacter % 2 == 1
                    ? pl.com.bravivex.mobilenet.client.model.enums.System.EC
                    : pl.com.bravivex.mobilenet.client.model.enums.System.EB;
            AppPreferences.writePreference(6, system.getValue(), activity);

            new PairingCodeTask(activity).execute(pinToSend);

        }
    }
}
