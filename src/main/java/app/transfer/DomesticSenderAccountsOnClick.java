/*
 * Opens the sender-account list from the domestic transfer form without a transition animation. It
 * passes the currently selected account under "accountChosen" and waits for a result under request
 * code 39.
 */
package app.transfer;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticSenderAccountsActivity;

public final class DomesticSenderAccountsOnClick extends DebouncedClickListener {

    public final TransferDomesticActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        TransferDomesticActivity transferDomesticActivity = this.activity;
        Intent intent = new Intent(transferDomesticActivity, TransferDomesticSenderAccountsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The activity's current selection is passed as is, so the list opens with the account
        // already in use.
        intent.putExtra("accountChosen", transferDomesticActivity.selectedAccount);
        transferDomesticActivity.startActivityForResult(intent, 39);
    }

    public DomesticSenderAccountsOnClick(TransferDomesticActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
