/*
 * Handles a tap on an amount row. It records the chosen amount and checked position on the adapter
 * and ticks the row. It then sets the row's amount as the activity's OK result for the top-up
 * screen and schedules a delayed runnable on that activity.
 */
package app.list;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.crashlytics.internal.common.d_2;

import intents.IntentBuilder;

import java.math.BigDecimal;

import app.util.AppUtils;
import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpAmountsActivity;

public final class AmountClickListener implements View.OnClickListener {

    public final AmountAdapter.AmountViewHolder holder;
    public final AmountAdapter.AmountSelectionListener selectionListener;
    public final BigDecimal amount;

    public AmountClickListener(AmountAdapter.AmountViewHolder holder,
                               AmountAdapter.AmountSelectionListener selectionListener,
                               BigDecimal amount) {
        this.holder = holder;
        this.selectionListener = selectionListener;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        TextView amountText = holder.amountText;
        // the row text ends with " PLN", which is cut off before parsing
        BigDecimal selectedAmount = AppUtils.parseAmount(TextUtils2.substring(amountText.getText().toString(), 0, amountText.getText().length() - 4));

        AmountAdapter amountAdapter = holder.adapter;
        // The parsed text, not the amount field, becomes the selection, so the row stays checked
        // on rebind only if parsing yields a BigDecimal equal to the amount, scale included.
        amountAdapter.selectedAmount = selectedAmount;

        // On a new position, the previously checked row is rebound first so it unchecks, then the
        // static position moves here; tapping the same row again skips the refresh.
        if (AmountAdapter.selectedPosition != holder.getAdapterPosition()) {
            amountAdapter.notifyItemChanged(AmountAdapter.selectedPosition);
            AmountAdapter.selectedPosition = holder.getAdapterPosition();
        }

        holder.amountCheckBox.setChecked(true);

        // This cast chain works only when the selection listener is a d_2 whose b holds a
        // TransferTopUpAmountsActivity.
        TransferTopUpAmountsActivity activity = (TransferTopUpAmountsActivity) ((d_2) selectionListener).b;

        IntentBuilder intentBuilder = new IntentBuilder(activity, TransferTopUpActivity.class);
        intentBuilder.clearTop();
        // The constructor's amount, not the parsed one, is returned under amountChosenBack.
        intentBuilder.putExtra("amountChosenBack", amount);
        activity.setResult(android.app.Activity.RESULT_OK, intentBuilder.build());

        // The Handler is tied to the clicking thread's looper and closes the list 300 ms after the
        // result is set.
        new Handler().postDelayed(new androidx.room.ActivityActionRunnable(activity, 9), 300);
    }
}
