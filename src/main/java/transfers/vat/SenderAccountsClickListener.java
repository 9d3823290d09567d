/*
 * Opens the sender-account list for a VAT transfer, passing the current sender under
 * accountChosen, and waits for a result with request code 42.
 */
package transfers.vat;

import android.content.Intent;
import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionSenderAccountsActivity;

import app.util.DebouncedClickListener;

public final class SenderAccountsClickListener extends DebouncedClickListener {

    public final TransferVatTransmissionActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final TransferVatTransmissionActivity activity = this.activity;
        Intent intent = new Intent(activity, TransferVatTransmissionSenderAccountsActivity.class);
        // setFlags replaces any existing flags with FLAG_ACTIVITY_NO_ANIMATION, which suppresses
        // the window transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Unlike the recipient list, accountChosen is put here without checking whether a sender
        // has been chosen.
        intent.putExtra("accountChosen", activity.senderAccount);
        // Request code 42 keeps this result apart from the recipient list's 43.
        activity.startActivityForResult(intent, 42);
    }

    public SenderAccountsClickListener(TransferVatTransmissionActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
