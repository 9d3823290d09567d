/*
 * Click handler that opens a DatePickerDialog seeded with the date already in the execution date
 * field. The chosen date comes back through a VatDateSetListener, which passes it to
 * activity.showExecutionDate.
 */
package app.evnelin.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Objects;

import org.threeten.bp.LocalDate;

import app.util.DebouncedClickListener;
import validation.DateFormats;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;

public final class VatDatePickerAction extends DebouncedClickListener {

	public final TransferVatActivity activity;

	public VatDatePickerAction(final TransferVatActivity activity, long blockTimeMs) {
		super(blockTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		// requireNonNull throws if the field has no text object. The current text must parse in
		// polishDateFormat to seed the picker.
		LocalDate previousChoice = LocalDate.parse(Objects.requireNonNull(activity.binding.executionDateField.getText()).toString(), DateFormats.polishDateFormat);
		// Focus is taken from each editable field so that none of them keeps it while the dialog
		// is open.
		activity.binding.recipientAccountNumberField.clearFocus();
		activity.binding.taxIdentifierField.clearFocus();
		activity.binding.invoiceNumberField.clearFocus();
		activity.binding.additionalInfoField.clearFocus();
		activity.binding.grossAmountField.clearFocus();
		activity.binding.vatAmountField.clearFocus();
		// getMonthValue() runs from 1 to 12, but the dialog expects 0 to 11, hence the minus one:
		// a date in December is passed as month 11.
		DatePickerDialog picker = new DatePickerDialog(
			activity,
			new VatDateSetListener(this),
			previousChoice.getYear(),
			previousChoice.getMonthValue() - 1,
			previousChoice.getDayOfMonth()
		);
		long now = System.currentTimeMillis();
		// The current time as the minimum blocks every day before today. The seeded date is not
		// checked against this limit.
		picker.getDatePicker().setMinDate(now);
		picker.show();
	}
}
