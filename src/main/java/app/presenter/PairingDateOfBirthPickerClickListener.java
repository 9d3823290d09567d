package app.presenter;

import android.app.DatePickerDialog;
import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingUserDataDateOfBirthActivity;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

import app.util.DebouncedClickListener;

import validation.DateFormats;

/**
 * This class shows DatePicker Dialog. It is responsible for showing pairing dialog.
 */
public final class PairingDateOfBirthPickerClickListener extends DebouncedClickListener {

    public final PairingUserDataDateOfBirthActivity activity;

    /**
     * Tworzy nowy obiekt <code>PairingDateOfBirthPickerClickListener</code>.
     *
     * @param activity         Aktywność z ekranu.
     * @param debounceTimeInMs The debounce time
     */
    public PairingDateOfBirthPickerClickListener(final PairingUserDataDateOfBirthActivity activity,
                                                 final long debounceTimeInMs) {
        super(debounceTimeInMs);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        LocalDate date;
        try {
            // This parses with polishDateFormat, the format DatePickerListener writes, so a picked
            // date reopens at that date. The picker below takes date.getMonthValue() - 1 because its months
            // are 0-based.
            date = LocalDate.parse(this.activity.binding.executionDateEditText.getText().toString(),
                    DateFormats.polishDateFormat);
        } catch (Exception e) {
            // Empty or unparseable text falls back to today.
            date = LocalDate.now();
        }

        // The entered date (or today) is the starting point of the picker.
        DatePickerDialog dialog = new DatePickerDialog(
                this.activity,
                new DatePickerListener(PairingDateOfBirthPickerClickListener.this, 0),
                date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());

        // Dates from 1900-01-01 up to now; no dates in the future.
        long inMillies = System.currentTimeMillis();
        // The lower bound is midnight on 1 January 1900 in the device's default zone, in epoch
        // milliseconds.
        dialog.getDatePicker().setMinDate(
                ZonedDateTime.ofLocal(
                        LocalDateTime.of(LocalDate.of(1900, 1, 1), LocalTime.MIDNIGHT),
                        ZoneId.systemDefault(),
                        null
                ).toInstant().toEpochMilli()
        );
        dialog.getDatePicker().setMaxDate(inMillies);
        dialog.show();

        ((View) dialog.getDatePicker().getTouchables().get(0)).performClick();
    }
}
