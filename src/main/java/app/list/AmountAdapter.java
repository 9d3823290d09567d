/*
 * Shows a header row followed by one selectable row per top-up amount, each shown with a PLN
 * suffix and checked when it equals the adapter's selectedAmount. Outside empty-state mode,
 * position 0 is the header, so amount i sits at position i + 1 and the count is the list size plus
 * one. Row clicks go to AmountClickListener, and checkbox clicks are forwarded to the row view.
 * The checked position is kept in a static field shared by every instance.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.internal.common.d_2;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import app.input.AmountFormatter;

import pl.psbank.psbankpl.R;

public final class AmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so it outlives any one adapter and is shared by all of them; AmountClickListener
     * reads it to refresh the previously checked row and then moves it.
     */
    public static int selectedPosition = 0;
    /**
     * Set by AmountClickListener from the row text, and rows compare against it with
     * BigDecimal.equals, so scale matters: 10 and 10.00 are not equal.
     */
    public BigDecimal selectedAmount;

    public final AmountSelectionListener listener;
    public final List<BigDecimal> amounts;
    public boolean showEmptyState = false;

    public AmountAdapter(LinkedList<BigDecimal> amounts, BigDecimal selectedAmount, d_2 listener) {
        this.amounts = amounts;
        this.listener = listener;
        this.selectedAmount = selectedAmount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Type 1 is an amount row and type 0 the header; any other type, including 3, gets the
        // empty layout.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.transfer_list_row, parent, false);
            return new AmountViewHolder(view);
        }

        if (viewType == 0) {
            view = inflater.inflate(R.layout.list_header, parent, false);
            return new AmountHeaderViewHolder(view);
        }

        view = inflater.inflate(R.layout.standard_empty, parent, false);
        return new AmountEmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AmountHeaderViewHolder) {
            ((AmountHeaderViewHolder) holder).captionText.setText(R.string.choose_amount);
            return;
        }

        if(holder instanceof AmountViewHolder) {
            // position 0 is the header
            BigDecimal item = amounts.get(position - 1);

            // For a null entry, the recycled row keeps whatever it showed before.
            if (item == null) {
                return;
            }

            AmountViewHolder amountHolder = (AmountViewHolder) holder;
            // A new listener on each bind captures this row's amount, so a recycled holder acts on
            // the value it currently shows.
            amountHolder.itemView.setOnClickListener(new AmountClickListener(amountHolder, listener, item));

            String finalAmount = AmountFormatter.formatAmount(item) + " PLN";
            amountHolder.amountText.setText(finalAmount);

            // The checked state is recomputed on every bind, replacing any state left over from a
            // recycled row.
            amountHolder.amountCheckBox.setChecked(item.equals(amountHolder.adapter.selectedAmount));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, not even the header; three amounts give four rows.
        return amounts == null ? 0 : amounts.size() + 1;
    }

    // view types: 0 header, 1 amount row, 3 empty placeholder
    @Override
    public int getItemViewType(int position) {
        // In empty-state mode there is no header: every position is type 3 when the list has
        // exactly one entry, and type 1 otherwise.
        if(showEmptyState) {
            return amounts.size() == 1 ? 3 : 1;
        }

        return position == 0 ? 0 : 1;
    }

    public static final class AmountHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView captionText;

        public AmountHeaderViewHolder(View itemView) {
            super(itemView);
            this.captionText = itemView.findViewById(R.id.list_caption);
        }
    }

    public final class AmountViewHolder extends RecyclerView.ViewHolder {

        public final TextView amountText;
        public final CheckBox amountCheckBox;
        // enclosing adapter, used by AmountClickListener
        public final AmountAdapter adapter = AmountAdapter.this;

        public AmountViewHolder(@NonNull View rowView) {
            super(rowView);
            this.amountText = rowView.findViewById(R.id.value);
            this.amountCheckBox = rowView.findViewById(R.id.checkbox_row);
            // Action 0 ticks the box and replays the click on the whole row, so both paths reach
            // the row's AmountClickListener.
            amountCheckBox.setOnClickListener(new CheckBoxClickListener(0, rowView));
        }
    }

    public static final class AmountEmptyViewHolder extends RecyclerView.ViewHolder {
        public AmountEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface AmountSelectionListener {}
}
