/*
 * Routes a date chosen in an Android DatePickerDialog to one of several screens, selected by the
 * integer type given at construction. The target is cast according to type: 0 expects the
 * date-of-birth picker listener, 1 a transfer date click handler, 2 a tax date click handler, and
 * any other value an EditText. Each branch turns the picker's 0-based month into a 1-based
 * LocalDate and writes a formatted date into the owning screen's field.
 */
package app.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import network.DateUtils;

import java.time.LocalDate;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.BillingCycle;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingUserDataDateOfBirthActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

import app.tax.ui.DatePickerClickListener;


import app.transfer.TransferDateOnClick;

import validation.DateFormats;

/**
 * Shared date picker listener; <code>type</code> selects the screen that receives the chosen date.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final int type;
    /**
     * Cast in onDateSet to the class implied by type; a mismatched pair throws ClassCastException
     * only when a date is set, not at construction.
     */
    public final Object target;

    public DatePickerListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (type) {
            case 0: {
                final PairingDateOfBirthPickerClickListener listener = (PairingDateOfBirthPickerClickListener) this.target;
                // Zapamiętuje wybraną datę urodzenia i wpisuje ją do pola tekstowego.
                final org.threeten.bp.LocalDate date = org.threeten.bp.LocalDate.of(year, month + 1, dayOfMonth);
                final PairingUserDataDateOfBirthActivity activity = listener.activity;
                activity.dateOfBirthHelper = date;
                activity.binding.executionDateEditText.setText(date.format(DateFormats.polishDateFormat));
                break;
            }
            case 1: {
                final TransferDateOnClick listener = (TransferDateOnClick) this.target;
                // DatePicker months are 0-based, hence month + 1: choosing March delivers 2,
                // giving LocalDate month 3.
                final org.threeten.bp.LocalDate date = org.threeten.bp.LocalDate.of(year, month + 1, dayOfMonth);
                final TransferDomesticActivity activity = listener.activity;
                activity.binding.executionDateField.setText(date.format(DateFormats.polishDateFormat));
                // Passes the send button's current clickability back to updateSubmitState once the
                // execution date field has changed.
                activity.updateSubmitState(activity.binding.sendButton.isClickable());
                break;
            }
            case 2: {
                final DatePickerClickListener listener = (DatePickerClickListener) this.target;
                // Uses java.time here, unlike the ThreeTen backport in the other branches; its
                // parts go to setTaxPeriod with a daily billing cycle.
                final LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
                final Integer day = date.getDayOfMonth();
                final Integer monthValue = date.getMonthValue();
                final Integer yearValue = date.getYear();
                final TransferTaxActivity activity = listener.activity;
                activity.setTaxPeriod(BillingCycle.DAY, day, monthValue, yearValue);
                activity.binding.taxPeriodEditText.setText(activity.taxPeriod.toTaxPeriodText());
                break;
            }
            default: {
                final EditText editText = (EditText) this.target;

                // LocalDate.toString yields ISO yyyy-MM-dd, which is the form handed to
                // DateUtils.toDisplayDate.
                editText.setText(DateUtils.toDisplayDate(org.threeten.bp.LocalDate.of(year, month + 1, dayOfMonth)
                        .toString()));
            }
        }
    }

}
