/*
 * Click handler that opens the recipient account list screen without animation and waits for a
 * result. If the recipient field already holds text, that number, with all whitespace removed, is
 * sent along as a RecipientDomestic under the "recipient_domestic_to_check" extra.
 */
package app.evnelin.ui;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.util.DebouncedClickListener;
import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;

public final class RecipientAccountPickAction extends DebouncedClickListener {

	public final TransferVatActivity activity;

	public RecipientAccountPickAction(final TransferVatActivity activity, long blockTimeMs) {
		super(blockTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		Intent intent = new Intent(activity, TransferVatRecipientAccountsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		String accNumTxt = Objects.toString(activity.binding.recipientAccountNumberField.getText());
		if (TextUtils2.isNotEmpty(accNumTxt)) {
			intent.putExtra("recipient_domestic_to_check", RecipientDomestic.builder().accountNumber(accNumTxt.replaceAll("\\s", "")).build());
		}
		// Request code 43 comes back with the result in onActivityResult. The sender picker uses
		// 42, so the two results can be told apart.
		activity.startActivityForResult(intent, 43);
	}
}
