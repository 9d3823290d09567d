/*
 * Submit handler for the PIN step of the confirmation screen. It builds a PerformEvneLinRequest
 * from activity.displayDto, with sender and recipient account numbers stripped of whitespace, the
 * EvneLin data passed through unchanged, and the device UUID from UuidPreferences. The request,
 * the profile and the PIN go to an EvneLinTask while a progress dialog is shown. The PIN is taken
 * from activity.presenter and run through PinEncryptor.encrypt. The handler depends on
 * VatConfirmationInitAction having set presenter first.
 */
package app.evnelin.ui;

import android.view.View;

import app.task.EvneLinTask;

import java.util.UUID;

import app.security.PinEncryptor;

import app.login.support.UuidPreferences;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.PerformEvneLinRequest;
import pl.com.bravivex.mobilenet.model.dto.EvneLinSenderDTO;
import pl.com.bravivex.mobilenet.model.parameter.PerformEvneLinParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatConfirmationActivity;

public final class VatConfirmationSubmitAction extends DebouncedClickListener {

	public final TransferVatConfirmationActivity activity;

	public VatConfirmationSubmitAction(final TransferVatConfirmationActivity activity, long blockTimeMs) {
		super(blockTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		UUID uuid = UuidPreferences.getInstance(activity.getApplicationContext()).getUuid();

		EvneLinSenderDTO transferSender = activity.displayDto.getTransferSender();
		TransferRecipient transferRecipient = activity.displayDto.getTransferRecipient();
		// Only the account number and name of the recipient are copied; for the sender only the
		// account number is copied.
		PerformEvneLinRequest request = PerformEvneLinRequest.builder()
			.transferSender(TransferSender.builder().accountNumber(transferSender.getSenderAccountNumber().replaceAll("\\s+", "")).build())
			.transferRecipient(TransferRecipient.builder().accountNumber(transferRecipient.getAccountNumber().replaceAll("\\s+", ""))
				.accountName(transferRecipient.getAccountName()).build())
			.evneLinData(activity.displayDto.getEvneLinData())
			.uuid(uuid)
			.build();
		activity.showProgressDialog();
		// The PIN goes into the parameters only in its PinEncryptor.encrypt form. If presenter was
		// never set, this line throws a NullPointerException.
		new EvneLinTask(activity).execute(PerformEvneLinParameters.builder().performEvneLinRequest(request).extendedProfile(activity.profile).pin(PinEncryptor.encrypt(activity.presenter.getPin())).build());
	}
}
