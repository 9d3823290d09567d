/*
 * Lists tax form codes as checkable rows, marking the one whose name matches the code passed in.
 * The same list also holds special rows: while loading is set, the last position is drawn as a
 * loading row, and an empty FormCode added by replaceItems serves as an empty-state placeholder
 * when no codes arrive. Row clicks go to ItemClickListener, and checkbox clicks are forwarded to
 * the row. selectedPosition is fixed by the first bound row whose name matches, then compared
 * against each bound position.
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

import app.blik.ui.ItemClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.psbank.psbankpl.R;

public final class TaxFormCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final TaxFormCodeListener listener;
    public final List<FormCode> items;
    public final FormCode selectedCode;

    /**
     * -1 means not yet found; once set, binding stops searching by name.
     */
    public int selectedPosition = -1;

    public TaxFormCodeAdapter(LinkedList<FormCode> items, androidx.core.view.a_2 listener, FormCode selectedCode) {
        this.items = items;
        this.listener = listener;
        this.selectedCode = selectedCode;
    }

    public boolean loading = false;
    public boolean placeholderShown = false;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        if (viewType == 1) {
            view = inflater.inflate(R.layout.tax_form_code_row, parent, false);
            return new FormCodeViewHolder(view);
        }

        if (viewType == 2) {
            view = inflater.inflate(R.layout.standard_loading, parent, false);
            return new LoadingViewHolder(view);
        }

        view = inflater.inflate(R.layout.standard_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FormCode formCode = items.get(position);

        // Entries with a null name are left unbound, so the cast below happens only for named
        // codes.
        if (formCode.getName() == null) {
            return;
        }

        FormCodeViewHolder formCodeHolder = (FormCodeViewHolder) holder;
        holder.itemView.setOnClickListener(new ItemClickListener(3, formCodeHolder, formCode));

        // selectedCode must be non-null when a named row is bound; e.g. if a matching name is
        // first bound at position 4, selectedPosition becomes 4 and a later match is not checked.
        boolean pick = selectedPosition == -1 && formCode.getName().equals(selectedCode.getName());
        if (pick) selectedPosition = position;

        // Recomputed on every bind from selectedPosition, so at most one position shows checked.
        formCodeHolder.checkBox.setChecked(selectedPosition == position);
        formCodeHolder.nameText.setText(formCode.getName());
    }

    // view types: 1 form code row, 2 loading row, 3 empty placeholder
    @Override
    public int getItemViewType(int position) {
        // While loading, the last entry is drawn as the loading row and all others as code rows.
        if (loading) {
            return (position == items.size() - 1) ? 2 : 1;
        }

        // The placeholder view is shown only while it is the sole entry.
        if (placeholderShown && items.size() == 1) {
            return 3;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void replaceItems(List<FormCode> newItems) {
        // A placeholder, a blank FormCode, is added only for an empty result on an empty list when
        // none is shown yet.
        if (newItems.size() == 0 && !placeholderShown && items.size() == 0) {
            placeholderShown = true;
            items.add(new FormCode());
            notifyItemInserted(items.size() - 1);
        }

        // Real codes arriving after a placeholder remove it first, so the placeholder plus 3 new
        // codes becomes just those 3 codes.
        if (newItems.size() > 0 && placeholderShown) {
            placeholderShown = false;
            removePlaceholder();
        }

        // New codes are appended to the existing ones, and the full refresh rebinds every row.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void removePlaceholder() {
        if (items.size() == 0) {
            return;
        }

        // Takes the last entry without checking its type; when called from replaceItems, that is
        // the placeholder, the only entry while it is shown.
        int position = items.size() - 1;
        FormCode item = items.get(position);

        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public final class FormCodeViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        public final TextView nameText;
        public final CheckBox checkBox;
        public final TaxFormCodeAdapter adapter = TaxFormCodeAdapter.this;

        public FormCodeViewHolder(@NonNull View rowView) {
            super(rowView);

            this.checkBox = rowView.findViewById(R.id.tax_form_code_row_checkbox);
            // Action 1 ticks the box and replays the click on the row, so the click reaches the
            // row's ItemClickListener.
            checkBox.setOnClickListener(new CheckBoxClickListener(1, rowView));

            this.nameText = rowView.findViewById(R.id.tax_form_code_name);
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TaxFormCodeListener {
    }
}
