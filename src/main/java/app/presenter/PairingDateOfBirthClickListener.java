package app.presenter;

import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingUserDataDateOfBirthActivity;
import pl.psbank.psbankpl.R;

import app.task.PairingCredentialsTask;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.DateTimeFormatterBuilder;

import app.util.AppPreferences;
import app.util.DebouncedClickListener;

/**
 * This class is responsible for  the click on a button. It moves to pairing dialog.
 */
public final class PairingDateOfBirthClickListener extends DebouncedClickListener {


    public final PairingUserDataDateOfBirthActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingDateOfBirthClickListener</code>.
     *
     * @param activity         Aktywność z ekranu.
     * @param debounceTimeInMs The debounce time
     */
    public PairingDateOfBirthClickListener(final PairingUserDataDateOfBirthActivity activity,
                                           final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }

    /**
     * Metoda wywołana na kliknięcie przycisku <code>buttonSend</code>.
     * <p>
     * Jeżeli data nie została wpisana, wyświetla alert.
     * </p>
     * <p>
     * W przeciwnym razie zapisuje datę urodzenia w formacie <code>ddMMyyyy</code>
     * i uruchamia zadanie <code>PairingCredentialsTask</code>.
     * </p>
     *
     * @param v Kliknięty widok.
     */
    @Override
    public void onDebouncedClick(View v) {
        // This only checks that the field has text. The date sent comes from dateOfBirthHelper,
        // which DatePickerListener sets when a date is picked.
        if (this.activity.binding.executionDateEditText.getText().toString().length() > 0) {

            final LocalDate dateOfBirth = this.activity.dateOfBirthHelper;
            final DateTimeFormatterBuilder datePatternBuilder = new DateTimeFormatterBuilder();
            // ddMMyyyy pads with zeros, so 5 March 1990 gives "05031990".
            datePatternBuilder.appendPattern("ddMMyyyy");
            final String dateOfBirthString = dateOfBirth.format(datePatternBuilder.toFormatter());

            AppPreferences.writePreference(8, dateOfBirthString, this.activity);
            this.activity.showProgressDialog();
            final PairingCredentialsTask task = new PairingCredentialsTask(activity);
            task.execute();
        } else {
            activity.showAlert(activity.getResources().getString(R.string.date_of_birth_no_input));
        }
    }

}
