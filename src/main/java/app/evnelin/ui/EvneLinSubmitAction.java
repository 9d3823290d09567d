/*
 * Click handler for the submit button on the VAT transfer form. When the activity's validation
 * passes, it reads every field through the activity's binding and strips whitespace from account
 * numbers and amounts. It then packs the values into a ValidateEvneLinRequest made of sender,
 * recipient and EvneLin data. That request goes, with the activity's profile, to a ResponseTask
 * while a progress dialog is shown. vatSwitch decides whether the whitelist is checked.
 */
package app.evnelin.ui;

import android.view.View;

import java.math.BigDecimal;

import org.threeten.bp.LocalDate;

import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.task.ResponseTask;
import validation.DateFormats;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.ValidateEvneLinRequest;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.EvneLinData;
import pl.com.bravivex.mobilenet.model.parameter.ValidateEvneLinParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.psbank.psbankpl.R;

public final class EvneLinSubmitAction extends DebouncedClickListener {
	public final TransferVatActivity activity;

	public EvneLinSubmitAction(final TransferVatActivity activity, long blockTimeMs) {
		super(blockTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		// Nothing is sent unless validateAll(true) passes. On failure only the invalid-form alert
		// is shown.
		if (activity.validateAll(true)) {
			// Every run of whitespace is removed, so "12 3456 7890" is sent as "1234567890". The
			// recipient name is sent exactly as typed.
			String accSenderClean = activity.binding.senderAccountNumber.getText().toString().replaceAll("\\s+", "");
			String accRecipientClean = activity.binding.recipientAccountNumberField.getText().toString().replaceAll("\\s+", "");
			String recipientName = activity.binding.recipientNameField.getText().toString();
			// Each whitespace character is removed before AppUtils.parseAmount runs, so grouped
			// text such as "1 234" reaches the parser as "1234". The same is done for gross, VAT
			// and net amounts.
			BigDecimal transferAmount = AppUtils.parseAmount(activity.binding.grossAmountField.getText().toString().replaceAll("\\s", ""));
			BigDecimal transferVat = AppUtils.parseAmount(activity.binding.vatAmountField.getText().toString().replaceAll("\\s", ""));
			BigDecimal transferNetAmount = AppUtils.parseAmount(activity.binding.netAmountView.getText().toString().replaceAll("\\s", ""));
			// The field is read in polishDateFormat and sent as LocalDate.toString().
			String date = LocalDate.parse(activity.binding.executionDateField.getText().toString(), DateFormats.polishDateFormat).toString();
			// The tax identifier, invoice number and additional info are passed on untrimmed.
			String nip = activity.binding.taxIdentifierField.getText().toString();
			String invoiceNr = activity.binding.invoiceNumberField.getText().toString();
			String info = activity.binding.additionalInfoField.getText().toString();

			TransferSender sender = new TransferSender(accSenderClean);
			TransferRecipient recipient = new TransferRecipient(accRecipientClean, recipientName);
			// The currency is fixed at PLN for every request built here. The amount is the gross
			// value, while net and VAT go separately into EvneLinData.
			TransferData transferData = new TransferData(transferAmount, date, "PLN");
			EvneLinData evneLinData = EvneLinData.builder()
				.transferData(transferData)
				.invoiceIdentifier(invoiceNr)
				.netAmount(transferNetAmount)
				.vatAmount(transferVat)
				.info(info)
				.taxIdentificationNumber(nip)
				.build();
			ValidateEvneLinRequest request = ValidateEvneLinRequest.builder()
				.transferSender(sender)
				.transferRecipient(recipient)
				.evneLinData(evneLinData)
				.checkWhiteList(activity.vatSwitch.isChecked())
				.build();
			// The dialog is shown before the task starts, so the screen is busy for the whole time
			// the request runs.
			activity.showProgressDialog();
			new ResponseTask(activity).execute(ValidateEvneLinParameters.builder().validateEvneLinRequest(request).extendedProfile(activity.profile).build());
		} else {
			activity.showAlert(activity.getString(R.string.form_invalid));
		}

	}
}
