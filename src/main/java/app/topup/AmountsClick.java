/*
 * Opens the top-up amount picker from the top-up form, passing the currently chosen amount and
 * operator so the picker starts from them.
 */
package app.topup;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpAmountsActivity;

public final class AmountsClick extends DebouncedClickListener {
    final public TransferTopUpActivity activity;
    
    @Override
    public final void onDebouncedClick(View view)
    {
        Intent intent = new Intent (activity, TransferTopUpAmountsActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra ("amountChosen", activity.amount);
        intent.putExtra ("selectedOperatorExtra", activity.operatorInfo);
        // The result returns to the form tagged with request code 41, apart from 39 and 40 used by
        // the account and operator pickers.
        activity.startActivityForResult (intent, 41);
    }
    
    public AmountsClick(TransferTopUpActivity activity, long debounceMs)
    {
        super (debounceMs);
        this.activity = activity;
    }
}
