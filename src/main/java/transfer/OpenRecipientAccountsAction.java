/*
 * On a debounced click, starts the recipient-account picker for a result. It passes the current
 * sender account as excludedAccount and, once a recipient has been chosen, that recipient as
 * accountChosen.
 */
package transfer;

import android.view.View;

import app.util.DebouncedClickListener;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnRecipientAccountsActivity;

public final class OpenRecipientAccountsAction extends DebouncedClickListener {
    public final TransferOwnActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        AccountWithVat senderAccount = this.activity.senderAccount;
        int i = TransferOwnRecipientAccountsActivity.DEFAULT_REQUEST_CODE;
        IntentBuilder builder = new IntentBuilder(this.activity, TransferOwnRecipientAccountsActivity.class);
        builder.prepare();
        // Unlike accountChosen, excludedAccount is added on every click without a null check.
        builder.putExtra("excludedAccount", senderAccount);
        AccountWithVat recipientAccount = this.activity.recipientAccount;
        // accountChosen is left out while recipientAccount is still null, so the picker opens with
        // nothing preselected.
        if (recipientAccount != null) {
            builder.putExtra("accountChosen", recipientAccount);
        }
        // 40 is the request code of the recipient account picker
        builder.startForResult(40);
    }

    public OpenRecipientAccountsAction(TransferOwnActivity activity2, long count) {
        super(count);
        this.activity = activity2;
    }
}
