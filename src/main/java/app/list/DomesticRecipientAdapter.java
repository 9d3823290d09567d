/*
 * Feeds a RecyclerView of domestic transfer recipients with single selection; each list index is
 * also its adapter position, since there is no caption row. updateRecipients appends to the
 * caller's list in place, and a blank entry can stand in for an empty state. selectedPosition is
 * found during binding by matching currentRecipient's account number. RecipientClickListener moves
 * the selection when a row is tapped and passes the recipient to the listener.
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
import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.psbank.psbankpl.R;

public final class DomesticRecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<RecipientDomestic> recipients;
    public final RecipientSelectionListener listener;
    public final RecipientDomestic currentRecipient;
    /**
     * -1 means no row is selected yet; binding keeps checking rows against currentRecipient until
     * one matches.
     */
    public int selectedPosition = -1;
    /**
     * When set, the last entry is shown as a loading row.
     */
    public boolean hasLoadingFooter = false;
    public boolean hasEmptyPlaceholder = false;

    public DomesticRecipientAdapter(LinkedList<RecipientDomestic> recipients, RecipientSelectionListener listener, RecipientDomestic currentRecipient) {
        this.recipients = recipients;
        this.listener = listener;
        this.currentRecipient = currentRecipient;
    }

    @Override
    public int getItemCount() {
        // One row per entry, with no header row.
        return recipients == null ? 0 : recipients.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == RecipientViewHolder.VIEW_TYPE) {
            View itemView = inflater.inflate(R.layout.domestic_transfer_recipients_row, parent, false);
            return new RecipientViewHolder(itemView);
        } else if (viewType == LoadingViewHolder.VIEW_TYPE) {
            View itemView = inflater.inflate(R.layout.standard_loading, parent, false);
            return new LoadingViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.standard_empty, parent, false);
            return new EmptyStateViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecipientDomestic recipient = recipients.get(position);
        // Blank entries used for empty or loading rows have no account number and stop here, so
        // the cast below only meets recipient holders as long as every such entry keeps a null
        // number.
        if (recipient.getAccountNumber() == null) {
            return;
        }
        RecipientViewHolder recipientViewHolder = (RecipientViewHolder) holder;
        recipientViewHolder.itemView.setOnClickListener(new RecipientClickListener(recipientViewHolder, recipient));

        // Set only once, on the first bound row whose number matches currentRecipient, which must
        // be non-null. With the match at index 4, binding rows 0 to 3 leaves -1 and row 4 records
        // 4.
        if (selectedPosition == -1) {
            if (recipient.getAccountNumber().equals(currentRecipient.getAccountNumber())) {
                selectedPosition = position;
            }
        }

        // A recycled holder gets its tick from selectedPosition, not from its previous state.
        recipientViewHolder.checkBox.setChecked(selectedPosition == position);
        String accountNumber = AmountFormatter.formatAccountNumber(recipient.getAccountNumber());
        recipientViewHolder.accountNumberView.setText(accountNumber);
        recipientViewHolder.friendlyNameView.setText(recipient.getFriendlyAccountName());
    }

    @Override
    public int getItemViewType(int position) {
        if (hasLoadingFooter) {
            // The last index holds the loading entry.
            return position == recipients.size() - 1 ?
                    LoadingViewHolder.VIEW_TYPE : RecipientViewHolder.VIEW_TYPE;
        } else if (hasEmptyPlaceholder && recipients.size() == 1) {
            // A single blank entry flagged as empty is shown with the empty layout.
            return EmptyStateViewHolder.VIEW_TYPE;
        } else {
            return RecipientViewHolder.VIEW_TYPE;
        }
    }

    /**
     * An empty first result inserts one blank entry flagged as empty state, and the next non-empty
     * result removes it before appending. Without a caption row, list indexes are used directly as
     * adapter positions.
     */
    public void updateRecipients(List<RecipientDomestic> newRecipients) {
        int newRecipientsCount = newRecipients.size();
        if (newRecipientsCount == 0 && !hasEmptyPlaceholder && recipients.size() == 0) {
            hasEmptyPlaceholder = true;
            recipients.add(new RecipientDomestic());
            notifyItemInserted(recipients.size() - 1);
        }
        if (newRecipients.size() > 0 && hasEmptyPlaceholder) {
            hasEmptyPlaceholder = false;
            int i = recipients.size() - 1;
            RecipientDomestic existing = recipients.get(i);
            if (existing != null) {
                recipients.remove(i);
                notifyItemRemoved(i);
            }
        }
        recipients.addAll(newRecipients);
        // A full refresh follows, so every row is rebound after the finer notifications.
        notifyDataSetChanged();
    }

    public interface RecipientSelectionListener {
        void onRecipientSelected(RecipientDomestic recipient);
    }

    /**
     * Inner class, so RecipientClickListener reaches the adapter through outerAdapter.
     */
    public final class RecipientViewHolder extends RecyclerView.ViewHolder {
        static final int VIEW_TYPE = 1;

        public final DomesticRecipientAdapter outerAdapter;

        public final CheckBox checkBox;
        public final TextView friendlyNameView;
        public final TextView accountNumberView;

        public RecipientViewHolder(@NonNull View itemView) {
            super(itemView);
            this.outerAdapter = DomesticRecipientAdapter.this;

            checkBox = (CheckBox) itemView.findViewById(R.id.domestic_transfer_recipient_checkbox);
            checkBox.setOnClickListener(new CheckBoxClickListener(1, itemView));
            friendlyNameView = (TextView) itemView.findViewById(R.id.domestic_transfer_recipients_friendly_name);
            accountNumberView = (TextView) itemView.findViewById(R.id.domestic_transfer_recipient_account_number);
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        static final int VIEW_TYPE = 2;

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        static final int VIEW_TYPE = 3;

        public EmptyStateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
