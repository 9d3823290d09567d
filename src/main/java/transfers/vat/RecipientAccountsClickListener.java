/*
 * Opens the recipient-account list for a VAT transfer and waits for a result with request code 43.
 * The intent carries the currently chosen recipient when there is one, and the sender account
 * under excludedAccount.
 */
package transfers.vat;

import android.content.Intent;
import android.view.View;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionRecipientAccountsActivity;

import app.util.DebouncedClickListener;

public final class RecipientAccountsClickListener extends DebouncedClickListener {

    public final TransferVatTransmissionActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        final TransferVatTransmissionActivity activity = this.activity;
        Intent intent = new Intent(activity, TransferVatTransmissionRecipientAccountsActivity.class);
        // setFlags replaces any flags already on the intent, leaving only
        // FLAG_ACTIVITY_NO_ANIMATION to suppress the window transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        AccountWithVat chosenAccount = activity.recipientAccount;

        // Before a recipient is chosen no accountChosen extra is added, so the receiving screen
        // finds the key absent.
        if (chosenAccount != null) {
            intent.putExtra("accountChosen", chosenAccount);
        }

        intent.putExtra("excludedAccount", activity.senderAccount);
        // The recipient list uses request code 43 and the sender list uses 42, so the two results
        // can be told apart.
        activity.startActivityForResult(intent, 43);
    }

    public RecipientAccountsClickListener(TransferVatTransmissionActivity activity, long clickThreshold) {
        super(clickThreshold);
        this.activity = activity;
    }
}
