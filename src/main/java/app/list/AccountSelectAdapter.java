/*
 * Binds a list of accounts to a RecyclerView as a header caption followed by one checkable row per
 * account, where adapter position p shows accounts.get(p - 1). The caller owns the list and the
 * isLoading and isEmpty flags, and getItemViewType reads them on every call to decide which of
 * four layouts each position gets. A list holding a single null entry means accounts are still
 * being fetched. Each bind attaches a fresh app.list.AccountClickListener carrying the row's
 * account, and checks the box only on the row whose number equals selectedAccountNumber.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.psbank.psbankpl.R;

public final class AccountSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any code other than the
     * row, loading and header ones falls through to the empty layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ACCOUNT_ROW = 1;
    private static final int TYPE_LOADING = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Kept by reference, not copied, so changes the caller makes to its list show up once the
     * adapter is notified; entries may be null.
     */
    public final List<AccountBaseInfo> accounts;
    public final AccountClickListener listener;

    /**
     * Read on every getItemViewType call; nothing here notifies the RecyclerView, so whoever flips
     * these flags must call a notify method.
     */
    public boolean isLoading = false;
    public boolean isEmpty = false;
    public final int titleResId;
    /**
     * Compared with equals on each row bind, so it must be non-null before any account row is
     * bound.
     */
    public String selectedAccountNumber;
    /** Position of the checked row, shared by every adapter of this kind (see AccountClickListener). */
    public static int headerType;

    public AccountSelectAdapter(LinkedList<AccountBaseInfo> accounts, String selectedAccountNumber,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c listener) {
        super();
        this.accounts = accounts;
        this.listener = listener;
        this.selectedAccountNumber = selectedAccountNumber;
        // The header caption is always this one string resource.
        this.titleResId = R.string.which_account_for_available_funds_percent;
    }

    public interface AccountClickListener {
    }

    public final static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    public final static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public final static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView captionView;

        public HeaderHolder(View itemView) {
            super(itemView);
            captionView = itemView.findViewById(R.id.list_caption);
        }
    }

    /**
     * Inner rather than static so it can hand its owning adapter to click listeners through the
     * adapter field.
     */
    public final class AccountRowHolder extends RecyclerView.ViewHolder {

        public final static int defaultType = 0;

        public final TextView nameView;
        public final TextView numberView;
        public final TextView balanceView;
        public final TextView currencyView;
        public final CheckBox checkBox;
        public final AccountSelectAdapter adapter = AccountSelectAdapter.this;

        public AccountRowHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.transfer_current_account_name);
            numberView = itemView.findViewById(R.id.transfer_current_account_number);
            balanceView = itemView.findViewById(R.id.transfer_current_account_balance);
            currencyView = itemView.findViewById(R.id.transfer_current_account_currency);
            checkBox = itemView.findViewById(R.id.checkbox_transfer_account_row);
            // The checkbox gets its own listener, with code 1 and the row view, apart from the
            // whole-row listener set in onBindViewHolder.
            checkBox.setOnClickListener(new ForwardingClickListener(1, itemView));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // While loading, a single null entry gives a header and spinners below it; otherwise the
        // position equal to accounts.size(), which shows the last entry, gets the spinner. With
        // three entries the count is 4: 0 header, 1 and 2 rows, 3 spinner. An empty list returns
        // the spinner even at 0 because that check comes first.
        if (isLoading) {
            if (isLoadingCaseOfSingleAccount()) {
                if (position == 0)
                    return TYPE_HEADER;
                else {
                    return TYPE_LOADING;
                }
            }
            else {
                if (position == accounts.size())
                    return TYPE_LOADING;
                else if (position == 0)
                    return TYPE_HEADER;
                else
                    return TYPE_ACCOUNT_ROW;
            }
        }
        else if (isEmpty) {
            // With exactly one entry, every position, the header slot included, gets the empty
            // layout.
            if (accounts.size() == 1) {
                return TYPE_EMPTY;
            }
            else
                return TYPE_ACCOUNT_ROW;
        }
        else {
            if (position == 0)
                return TYPE_HEADER;
            else
                return TYPE_ACCOUNT_ROW;
        }
    }

    /**
     * True only for a list of exactly one element that is null; an empty list or a single non-null
     * account gives false.
     */
    private boolean isLoadingCaseOfSingleAccount() {

        boolean isLoadingCase = false;

        if (accounts.size() == 1) {
            AccountBaseInfo account = accounts.get(0);
            if (account == null)
                isLoadingCase  = true;
        }

        return isLoadingCase;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).captionView.setText(titleResId);
        }
        else if (holder instanceof AccountRowHolder) {

            // Minus one skips the header at position 0.
            final AccountBaseInfo account = accounts.get(position - 1);

            // A null entry leaves the holder as it was, with no listener or text set.
            if (account == null) // Loading case
                return;

            AccountRowHolder row = (AccountRowHolder) holder;
            AccountClickListener listener = this.listener;

            // A new listener per bind, because holders are recycled and the click must carry the
            // account bound now, not an earlier one.
            row.itemView.setOnClickListener(new app.list.AccountClickListener(row, listener, account));

            // set values
            row.nameView.setText(account.getAccountName());
            row.numberView.setText(AmountFormatter.formatAccountNumber(account.getAccountNumber()));
            row.balanceView.setText(AmountFormatter.formatAmount(account.getAvailableBalance()));
            row.currencyView.setText(account.getCurrency());

            // Both branches set the box explicitly so a recycled holder does not keep the previous
            // row's check.
            boolean selected = this.selectedAccountNumber.equals(account.getAccountNumber());
            if (selected) {
                row.checkBox.setChecked(true);
            }
            else
                row.checkBox.setChecked(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if (viewType == TYPE_ACCOUNT_ROW) {
            // attachToRoot is false because RecyclerView adds the view itself.
            v = inflater.inflate(R.layout.transfer_account_row, parent, false);
            holder = new AccountRowHolder(v);
        }
        else if (viewType == TYPE_LOADING) {
            v = inflater.inflate(R.layout.standard_loading, parent, false);
            holder = new LoadingHolder(v);
        }
        else if (viewType == TYPE_HEADER) {
            v = inflater.inflate(R.layout.list_header, parent, false);
            holder = new HeaderHolder(v);
        }
        else {
            v = inflater.inflate(R.layout.standard_empty, parent, false);
            holder = new EmptyHolder(v);
        }

        return holder;
    }

    @Override
    public int getItemCount() { // offset for list header

        int offset = 1; // list header

        // A null list gives 0 items; otherwise one extra slot for the header, so three accounts
        // give 4.
        return this.accounts == null ? 0 : this.accounts.size() + offset;
    }
}
