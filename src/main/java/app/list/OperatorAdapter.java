/*
 * Lists operators as a header caption followed by one checkable row per OperatorInfo, with adapter
 * position p showing operators.get(p - 1). The row whose operator name equals selectedName is
 * checked. The caller owns the list and the isLoading and isEmpty flags; a list holding one
 * OperatorInfo whose four fields are all null stands for a list still loading. Each bind attaches
 * a dashboard.ClickListener with code 2 carrying the row's operator, and each checkbox gets an
 * OperatorCheckListener.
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

import dashboard.ClickListener;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.psbank.psbankpl.R;

public final class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;
    private static final int TYPE_LOADING = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Held by reference; entries must be non-null because isLoadingCaseOfEmptyList and
     * onBindViewHolder call getters on them.
     */
    public final List<OperatorInfo> operators;
    public final OperatorClickListener listener;
    public boolean isLoading = false;
    public boolean isEmpty = false;
    /**
     * Matched against each operator's name, not its full name; null matches no row.
     */
    public String selectedName;
    /**
     * Adapter position of the last chosen operator row, shared by every OperatorAdapter; the row
     * click redraws that row before moving the selection.
     */
    public static int headerType;

    public OperatorAdapter(LinkedList<OperatorInfo> operators, String selectedName,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c listener) {
        super();
        this.operators = operators;
        this.listener = listener;
        this.selectedName = selectedName;
    }

    public interface OperatorClickListener {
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
     * Inner so its adapter field can give click listeners the owning adapter.
     */
    public final class OperatorHolder extends RecyclerView.ViewHolder {

        public final static int defaultType = 0;

        public final TextView nameView;
        public String operatorCode;
        public final CheckBox checkBox;
        public final OperatorAdapter adapter = OperatorAdapter.this;

        public OperatorHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.value);
            checkBox = itemView.findViewById(R.id.checkbox_row);
            // The checkbox has its own listener, with code 1 and the row view, apart from the row
            // listener set on bind.
            checkBox.setOnClickListener(new OperatorCheckListener(1, itemView));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A single all-null placeholder gives a header and then a spinner. Otherwise the spinner
        // sits at position operators.size().
        if (isLoading) {
            // Example: while loading with four entries, the count is 5; position 0 is the header,
            // 1 to 3 are rows and 4 is the spinner.
            if (isLoadingCaseOfEmptyList())
                if (position == 0)
                    return TYPE_HEADER;
                else
                    return TYPE_LOADING;

            else if (position == 0)
                return TYPE_HEADER;
            else if (position == operators.size())
                return TYPE_LOADING;
            else
                return TYPE_ROW;
        }
        else {
            if (isEmpty) {
                // A lone entry while empty gives a header at 0 and the empty layout at 1, which is
                // the last position since the count is 2.
                if (operators.size() == 1) {
                    if (position == 0)
                        return TYPE_HEADER;
                    else if (position == 1)
                        return TYPE_EMPTY;
                    else
                        return TYPE_ROW;
                }
                else
                    return TYPE_ROW;
            }
            else {
                if (position == 0)
                    return TYPE_HEADER;
                else
                    return TYPE_ROW;
            }
        }
    }

    /**
     * True only when the list has exactly one entry and its full name, name, values type and
     * values are all null.
     */
    private boolean isLoadingCaseOfEmptyList() {

        boolean isLoadingCase = false;

        if (operators.size() == 1) {
            OperatorInfo info = operators.get(0);
            if (info.getFullName() == null && info.getName() == null && info.getValuesType() == null && info.getValues() == null)
                isLoadingCase = true;
        }

        return isLoadingCase;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).captionView.setText(R.string.choose_operator);
        }
        else if (holder instanceof OperatorHolder) {

            // Minus one skips the header at position 0.
            final OperatorInfo info = operators.get(position - 1);

            // A row with neither name nor full name, such as the loading placeholder, is left
            // unbound.
            if (info.getName() != null || info.getFullName() != null) {
                OperatorHolder row = (OperatorHolder) holder;
                OperatorClickListener listener = this.listener;

                // A new listener per bind so a recycled row carries the operator it shows now.
                row.itemView.setOnClickListener(new ClickListener(row, listener, 2, info));

                row.nameView.setText(info.getFullName());
                // The operator name is kept on the holder as its code, rewritten on each bind.
                row.operatorCode = info.getName();

                // Null-safe: an operator with no name is never checked.
                boolean checked = info.getName() != null && info.getName().equals(selectedName);

                // Both branches set the box so a recycled row drops an earlier check.
                if (checked) {
                    row.checkBox.setChecked(true);
                }
                else
                    row.checkBox.setChecked(false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if (viewType == TYPE_ROW) {
            v = inflater.inflate(R.layout.transfer_list_row, parent, false);
            holder = new OperatorHolder(v);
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

        // The header slot is added to the list size; a null list gives 0.
        return this.operators == null ? 0 : this.operators.size() + offset;
    }
}
