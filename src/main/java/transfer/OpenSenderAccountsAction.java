/*
 * On a debounced click, opens the sender-account picker for a result and passes the current sender
 * account as accountChosen.
 */
package transfer;

import android.view.View;

import app.util.DebouncedClickListener;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnSenderAccountsActivity;

public final class OpenSenderAccountsAction extends DebouncedClickListener {
    public final TransferOwnActivity activity;

    @Override
    public final void onDebouncedClick(View view) {
        AccountWithVat senderAccount = this.activity.senderAccount;
        int i = TransferOwnSenderAccountsActivity.DEFAULT_REQUEST_CODE;
        IntentBuilder builder = new IntentBuilder(this.activity, TransferOwnSenderAccountsActivity.class);
        // Unlike the recipient picker, no excludedAccount is sent here. This extra is added before
        // prepare() and without a null check.
        builder.putExtra("accountChosen", senderAccount);
        builder.prepare();
        // 39 is the request code of the sender account picker
        builder.startForResult(39);
    }

    public OpenSenderAccountsAction(TransferOwnActivity activity2, long count) {
        super(count);
        this.activity = activity2;
    }
}
