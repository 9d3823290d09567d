/*
 * Opens the operator picker from the top-up form, handing it the operator already chosen.
 */
package app.topup;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpOperatorsActivity;

public final class OperatorsClick extends DebouncedClickListener {
    final public TransferTopUpActivity activity;
    
    @Override
    public final void onDebouncedClick(View view)
    {
        Intent intent = new Intent (activity, TransferTopUpOperatorsActivity.class);
        // No transition animation is played when the picker opens.
        intent.setFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra ("operatorChosen", activity.operatorInfo);
        // Request code 40 tags the picker's result for the form, apart from 39 for accounts and 41
        // for amounts.
        activity.startActivityForResult (intent, 40);
    }
    
    public OperatorsClick(TransferTopUpActivity activity, long debounceMs)
    {
        super (debounceMs);
        this.activity = activity;
    }
}
