/*
 * Handles a tap on a row in one of two selection lists, and the mode decides what the three stored
 * objects are: 0 means a fast-payment type row, and any other value means an account row. Both
 * paths record the choice in the row's adapter, redraw the row selected before through a static
 * position field, and tick the tapped row's check box. Only then is the choice reported. The
 * fast-payment path reports it as an activity result, while the account path calls the selection
 * listener. value and item must have the types each mode casts them to, or the click throws
 * ClassCastException.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.view.activity.transfers.common.SelectFastPaymentTypeActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;

/**
 * Listens on {@link RecyclerView} holder click
 */
public final class HolderClickListener implements View.OnClickListener {
    private final RecyclerView.ViewHolder holder;
    private final Object value;
    private final Object item;
    private final int mode;

    public HolderClickListener(final RecyclerView.ViewHolder holder, final Object value, final Object item, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.value = value;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                final FastPaymentsAdapter.ItemViewHolder itemViewHolder = (FastPaymentsAdapter.ItemViewHolder) holder;
                final FastPaymentsType type = (FastPaymentsType) value;
                final FastPaymentsAdapter.Listener listener = (FastPaymentsAdapter.Listener) item;

                // The adapter keeps the chosen type, so later binds can tell which row is
                // selected.
                itemViewHolder.adapter.selectedType = type;

                // The old row is redrawn before the static counter moves here, so it can rebind
                // against the new selection; tapping the same row again skips the redraw.
                if (FastPaymentsAdapter.counter != itemViewHolder.getAdapterPosition()) {
                    itemViewHolder.adapter.notifyItemChanged(FastPaymentsAdapter.counter);
                    FastPaymentsAdapter.counter = itemViewHolder.getAdapterPosition();
                }

                itemViewHolder.checkBox.setChecked(true);

                // return the chosen type to the calling screen and close shortly after
                final Activity activity = (SelectFastPaymentTypeActivity) ((androidx.core.view.a_2) listener).b;
                final Intent intent = new Intent(activity, TransferDomesticActivity.class);
                intent.putExtra("fastPaymentsChosenTypeReturn", type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // -1 is Activity.RESULT_OK, so the calling screen gets the type under the
                // "fastPaymentsChosenTypeReturn" extra.
                activity.setResult(-1, intent);
                new Handler().postDelayed(new androidx.activity.a_2(activity, 7), 300L);
            } break;

            default: {
                AccountAdapter.AccountViewHolder accountViewHolder = (AccountAdapter.AccountViewHolder) holder;
                AccountAdapter.AccountSelectionListener listener = (AccountAdapter.AccountSelectionListener) value;
                AccountWithVat account = (AccountWithVat) item;

                // The selection is stored as the account number text shown in the row, not read
                // from the account object.
                accountViewHolder.adapter.currentAccountNumber = accountViewHolder.accountNumberView.getText().toString();

                // Same steps as the fast-payment path, using the account adapter's static position
                // field.
                if (AccountAdapter.instanceCount != accountViewHolder.getAdapterPosition()) {
                    accountViewHolder.adapter.notifyItemChanged(AccountAdapter.instanceCount);
                    AccountAdapter.instanceCount = accountViewHolder.getAdapterPosition();
                }

                accountViewHolder.accountCheckBox.setChecked(true);
                // The listener is called only after the check box and adapter state are updated,
                // so it sees the new selection.
                listener.onAccountSelected(account);
            }
        }
    }
}
