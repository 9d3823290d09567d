/*
 * Opens the sender account picker from the top-up form, passing the account already selected.
 */
package app.topup;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpSenderAccountsActivity;

public final class SenderAccountsClick extends DebouncedClickListener {
    final public TransferTopUpActivity activity;
    
    @Override
    public final void onDebouncedClick(View view)
    {
        Intent intent = new Intent (activity, TransferTopUpSenderAccountsActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra ("accountChosen", activity.senderAccount);
        // Request code 39 marks this picker's result when it comes back to the form; 40 and 41
        // belong to the operator and amount pickers.
        activity.startActivityForResult (intent, 39);
    }
    
    public SenderAccountsClick(TransferTopUpActivity activity, long debounceMs)
    {
        super (debounceMs);
        this.activity = activity;
    }
}
