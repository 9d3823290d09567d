package app.presenter;

import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingUserDataPeselActivity;

import app.task.PairingCredentialsTask;

import app.util.AppPreferences;
import app.util.DebouncedClickListener;

import app.login.pin.PinEntryView;

/**
 * Presenter of the button click in {@link PairingUserDataPeselActivity}.
 */
public final class PairingPeselClickListener extends DebouncedClickListener {

    public final PairingUserDataPeselActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingPeselClickListener</code>.
     *
     * @param activity         Aktywność z ekranu.
     * @param debounceTimeInMs The debounce time
     */
    public PairingPeselClickListener(final PairingUserDataPeselActivity activity,
                                     final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }

    /**
     * Metoda wywołana na kliknięcie przycisku <code>buttonSend</code>.
     * <p>
     * Składa numer PESEL z wpisanych cyfr, pozostawiając <code>*</code> na pozycjach
     * zamaskowanych, zapisuje go i uruchamia zadanie <code>PairingCredentialsTask</code>.
     * </p>
     *
     * @param v Kliknięty widok.
     */
    @Override
    public void onDebouncedClick(View v) {
        final PairingUserDataPeselActivity actualActivity = this.activity;
        final PinEntryView pinEntryView = actualActivity.peselInput;

        final StringBuilder builder = new StringBuilder();

        int currentCharactersInput = 0;

        // This always builds 11 characters. pinMask needs at least 11 characters, and
        // enteredDigits needs one digit per non-'*' position, e.g. 3 masked positions need 8
        // digits, or get throws.
        for (int i = 0; i < 11; i++) {
            // Positions marked '*' stay masked in the stored string. The entered digits fill the
            // rest in order.
            if (pinEntryView.pinMask.charAt(i) == '*') {
                builder.append('*');
            } else {
                builder.append(pinEntryView.enteredDigits.get(currentCharactersInput));
                currentCharactersInput++;
            }
        }

        final String peselString = builder.toString();
        AppPreferences.writePreference(8, peselString, activity);

        actualActivity.showProgressDialog();
        final PairingCredentialsTask task = new PairingCredentialsTask(this.activity);
        task.execute();
    }

}
