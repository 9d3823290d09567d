/*
 * Click handler that opens the sender account list screen without animation and waits for a
 * result. It passes the account currently held in activity.senderAccount under the "accountChosen"
 * extra.
 */
package app.evnelin.ui;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatSenderAccountsActivity;

public final class SenderAccountPickAction extends DebouncedClickListener {

	public final TransferVatActivity activity;

	public SenderAccountPickAction(final TransferVatActivity activity, long blockTimeMs) {
		super(blockTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		AccountWithVat previousSelection = activity.senderAccount;
		Intent intent = new Intent(activity, TransferVatSenderAccountsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The extra is set even when senderAccount is null, so on a first pick the list screen
		// receives null.
		intent.putExtra("accountChosen", previousSelection);
		// Request code 42 returns through onActivityResult and differs from the recipient picker's
		// 43.
		activity.startActivityForResult(intent, 42);
	}
}
