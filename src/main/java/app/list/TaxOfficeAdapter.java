/*
 * Lists tax offices in a RecyclerView, one checkable row per office, with loading-footer and
 * empty-state rows taking entries of the same list. The view type comes from two flags, the
 * matching layout is inflated, and office rows are bound with joined name and address text, a
 * formatted account number and a row click listener carrying the office. The preselected office is
 * found by account number while binding, and its index is kept in selectedPosition, which then
 * sets each row's checkbox.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.StringJoiner;

import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;
import app.ui.blik.ActionClickListener;
import app.util2.TextUtils2;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.psbank.psbankpl.R;

public final class TaxOfficeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in; getItemCount reads its size directly, so placeholder rows need their
     * own entries here.
     */
    public final List<TaxOffice> offices;
    public final TaxOfficeListener listener;
    public final TaxOffice selectedOffice;
    /**
     * Index of the checked row: -1 until a bound office matches selectedOffice, and never changed
     * afterwards by this class.
     */
    public int selectedPosition = -1;
    public boolean hasLoadingFooter = false;
    public boolean showEmptyState = false;

    public interface TaxOfficeListener {
    }

    private static final int ROW = 1;
    private static final int LOADING = 2;
    private static final int EMPTY = 3;

    /**
     * The list is kept as given and the listener is stored as a TaxOfficeListener; a null list
     * gives zero items.
     */
    public TaxOfficeAdapter(LinkedList offices, com.google.firebase.crashlytics.a_2 listener, TaxOffice selectedOffice) {
        this.offices = offices;
        this.listener = listener;
        this.selectedOffice = selectedOffice;
    }

    @Override
    public int getItemCount() {
        return offices == null ? 0 : offices.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // With the footer on, for 4 entries position 3 is LOADING and 0 to 2 are ROW; without it,
        // a lone entry is EMPTY only while showEmptyState is set.
        if (hasLoadingFooter) {
            final boolean lastRow =
                    position == (offices.size() - 1);
            return lastRow ? LOADING : ROW;
        } else {
            return !showEmptyState || offices.size() != 1 ? ROW : EMPTY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ROW) {
            return new TaxOfficeViewHolder(inflater.inflate(R.layout.tax_office_row, parent, false));
        } else if (viewType == LOADING) {
            return new TaxOfficeLoadingViewHolder(inflater.inflate(R.layout.standard_loading, parent, false));
        } else {
            return new TaxOfficeEmptyViewHolder(inflater.inflate(R.layout.standard_empty, parent, false));
        }

    }

    public static final class TaxOfficeLoadingViewHolder
            extends RecyclerView.ViewHolder {
        public TaxOfficeLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class TaxOfficeEmptyViewHolder
            extends RecyclerView.ViewHolder {
        public TaxOfficeEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TaxOffice taxOffice = offices.get(position);
        // Offices with a blank account number return before the cast, so only entries with an
        // account number are bound as office rows.
        if (TextUtils2.isBlank(taxOffice.getAccountNumber())) {
            return;
        }
        TaxOfficeViewHolder taxOfficeViewHolder = (TaxOfficeViewHolder) holder;
        // Replaced on every bind so a recycled holder never keeps the previous office in its click
        // listener.
        taxOfficeViewHolder.itemView.setOnClickListener(
                new ActionClickListener(
                        3,
                        taxOfficeViewHolder,
                        taxOffice
                )
        );

        // Remember the row of the preselected office the first time it is bound
        if (selectedPosition == -1
                && taxOffice.getAccountNumber().equals(selectedOffice.getAccountNumber())) {
            // Matching uses the account number alone, so the first bound office with that number
            // is checked even if its names differ.
            selectedPosition = position;
        }
        final boolean checked = selectedPosition == position;
        // Set for every row so that recycled holders drop a stale check.
        taxOfficeViewHolder.checkBox.setChecked(checked);

        String nameStr;
        // Blank parts are skipped before joining: name1 "A" with blank name2 gives "A", both
        // filled give "A\nB", both blank give "".
        StringJoiner stringJoiner = new StringJoiner("\n");
        if (TextUtils2.isNotBlank(taxOffice.getName1())) {
            stringJoiner.add(taxOffice.getName1());
        }

        if (TextUtils2.isNotBlank(taxOffice.getName2())) {
            stringJoiner.add(taxOffice.getName2());
        }

        nameStr = stringJoiner.toString();

        taxOfficeViewHolder.nameView.setText(
                nameStr
        );
        // An empty joined name hides the view with GONE, which also frees its space in the row.
        taxOfficeViewHolder.nameView.setVisibility(
                0
                        + nameStr.length()
                        > 0
                        ? View.VISIBLE
                        : View.GONE
        );

        String addressStr;
        // Same joining as the name: each non-blank address line is added, separated by a newline.
        stringJoiner = new StringJoiner("\n");
        if (TextUtils2.isNotBlank(taxOffice.getAddress1())) {
            stringJoiner.add(taxOffice.getAddress1());
        }

        if (TextUtils2.isNotBlank(taxOffice.getAddress2())) {
            stringJoiner.add(taxOffice.getAddress2());
        }

        addressStr = stringJoiner.toString();

        taxOfficeViewHolder.addressView.setText(
                addressStr
        );
        // Hidden when both address lines were blank and the joined string is empty.
        taxOfficeViewHolder.addressView.setVisibility(
                0
                        + addressStr.length()
                        > 0
                        ? View.VISIBLE
                        : View.GONE
        );

        // The formatted value is used only for display; selection above compares the raw account
        // number.
        String accountNumber =
                AmountFormatter
                        .formatAccountNumber(taxOffice.getAccountNumber())
        ;
        taxOfficeViewHolder.accountNumberView.setText(
                accountNumber
        );
    }

    public final class TaxOfficeViewHolder
            extends RecyclerView.ViewHolder {

        public static final int NO_FLAGS = 0;
        public final TextView nameView;
        public final TextView addressView;
        public final TextView accountNumberView;
        public final CheckBox checkBox;
        public final TaxOfficeAdapter adapter = TaxOfficeAdapter.this;

        public TaxOfficeViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.tax_office_checkbox);
            // A different ActionClickListener class from the one set on the row in
            // onBindViewHolder.
            checkBox.setOnClickListener(new app.auth.listeners.ActionClickListener(itemView, 11));
            nameView = itemView.findViewById(R.id.tax_office_name);
            addressView = itemView.findViewById(R.id.tax_office_address);
            accountNumberView = itemView.findViewById(R.id.tax_office_account_number);
        }

    }
}
