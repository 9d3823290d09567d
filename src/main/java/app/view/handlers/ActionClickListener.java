/*
 * One click listener whose type decides the action and how target and payload are cast. Types 0
 * and 1 both forward to ShortcutsCore.onTransferClicked with a ShortcutType, and type 2 runs a
 * P2PR user action from the details screen. Any other value handles a tap on a row of the
 * individual tax account list. That case moves the adapter's selection, checks the row, returns
 * the chosen account to the caller in a RESULT_OK intent aimed at the tax transfer screen, and
 * closes the list shortly after. A target or payload of the wrong class fails with a
 * ClassCastException.
 */
package app.view.handlers;

import android.os.Handler;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import intents.IntentBuilder;

import java.io.Serializable;

import app.list.IndividualAccountAdapter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.individual_account.IndividualAccount;
import pl.com.bravivex.mobilenet.model.parameter.PerformP2PRUserActionParameters;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsCore;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

import app.task.P2PRAsyncTask;

import app.transition.ShortcutType;
import app.transition.TransactionAction;

public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * In the row case the payload is the IndividualAccount that goes into the result intent as an
     * extra.
     */
    public final Serializable payload;
    public final int type;

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0 -> ShortcutsCore.onTransferClicked((ShortcutsCore) target, (ShortcutType) payload, v);
            case 1 -> ShortcutsCore.onTransferClicked((ShortcutsCore) target, (ShortcutType) payload, v);
            case 2 -> {
                final BlikP2PRDetailsActivity activity = (BlikP2PRDetailsActivity) target;
                final TransactionAction action = (TransactionAction) payload;
                // The progress dialog is shown first; the same action goes both into the parameter
                // builder and into P2PRAsyncTask, and the builder's last argument is null.
                activity.showProgressDialog();
                final PerformP2PRUserActionParameters params = activity.buildUserActionParameters(action,
                                                                                           activity.transaction.getP2prTransactionId(), activity.transaction.getDescription(), null);
                new P2PRAsyncTask(activity, action).execute(params);
            }
            default -> {
                final IndividualAccountAdapter.AccountViewHolder holder =
                        (IndividualAccountAdapter.AccountViewHolder) target;
                final IndividualAccount account = (IndividualAccount) payload;
                final IndividualAccountAdapter adapter = holder.adapter;

                // Tapping a different row asks the adapter to rebind the previously selected row
                // and then moves the selection; for example, with row 2 selected, tapping row 5
                // notifies item 2 and sets selectedPosition to 5. Tapping the selected row again
                // skips both steps.
                if (adapter.selectedPosition != holder.getAdapterPosition()) {
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = holder.getAdapterPosition();
                }

                holder.checkBox.setChecked(true);
                final IndividualTaxAccountsActivity activity =
                        (IndividualTaxAccountsActivity) ((m_2) adapter.listener).b;
                final IntentBuilder builder = new IntentBuilder(activity, TransferTaxActivity.class);
                builder.putExtra("selected_individual_tax_account", account);
                builder.prepare();
                // The result is set before the delayed finish, so it is in place when the list
                // closes.
                activity.setResult(android.app.Activity.RESULT_OK, builder.build());
                // The account list is closed 300 ms after the result is set, not at once.
                new Handler().postDelayed(activity::finish, 300L);
            }
        }
    }

    public ActionClickListener(final Object target, final Serializable payload, final int type) {
        this.target = target;
        this.payload = payload;
        this.type = type;
    }
}
