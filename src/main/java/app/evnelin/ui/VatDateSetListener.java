package app.evnelin.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.threeten.bp.LocalDate;

public final class VatDateSetListener implements DatePickerDialog.OnDateSetListener {
	public final VatDatePickerAction owner;

	public VatDateSetListener(VatDatePickerAction owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
		// DatePicker months are zero-based and LocalDate months run 1–12, so March arrives as 2
		// and is stored as 3.
		LocalDate date = LocalDate.of(
			year,
			month + 1,
			dayOfMonth
		);
		owner.activity.showExecutionDate(date);
	}
}
