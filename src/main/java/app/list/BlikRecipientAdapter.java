/*
 * Shows recipients identified by phone number in a RecyclerView, one checkable row per recipient,
 * plus loading-footer and empty-state rows that take entries of the same list. getItemViewType
 * picks the row kind from two flags, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills recipient rows and wires each row click to a DispatchClickListener
 * carrying the entry. The preselected recipient given to the constructor is located lazily while
 * rows bind, and its index is kept in selectedPosition, which then sets every row's checkbox.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import app.evnelin.ui.DispatchClickListener;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipient;
import pl.com.bravivex.mobilenet.model.BlikMsisdnRecipientWithAliasStatus;
import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsActionClickListener;
import pl.psbank.psbankpl.R;

public final class BlikRecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in and read directly by getItemCount, so the footer or empty row only
     * appears if a matching entry is present in this list.
     */
    public final List<BlikMsisdnRecipientWithAliasStatus> recipients;
    public final BlikRecipientListener listener;
    public final BlikMsisdnRecipient selectedRecipient;
    /**
     * Index of the checked row: -1 until a bound entry matches selectedRecipient, and nothing in
     * this class changes it after that.
     */
    public int selectedPosition = -1;
    /**
     * Together with showEmptyState this decides the view type; when both are set, the footer flag
     * wins.
     */
    public boolean hasLoadingFooter = false;
    public boolean showEmptyState = false;

    public interface BlikRecipientListener {
    }

    private static final int ROW = 1;
    private static final int LOADING = 2;
    private static final int EMPTY = 3;

    /**
     * The list is kept as given, and the listener is stored as a BlikRecipientListener; a null
     * list gives zero items.
     */
    public BlikRecipientAdapter(LinkedList recipients, com.google.firebase.crashlytics.internal.common.d_2 listener, BlikMsisdnRecipient selectedRecipient) {
        this.recipients = recipients;
        this.listener = listener;
        this.selectedRecipient = selectedRecipient;
    }

    @Override
    public int getItemCount() {
        return recipients == null ? 0 : recipients.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // With the footer on, the last entry becomes the loading row: for 5 entries, position 4 is
        // LOADING and 0 to 3 are ROW. Otherwise a lone entry is EMPTY only while showEmptyState is
        // set; two or more entries, or the flag off, give ROW.
        if (hasLoadingFooter) {
            final boolean lastRow =
                    position == (recipients.size() - 1);
            return lastRow ? LOADING : ROW;
        } else {
            return !showEmptyState || recipients.size() != 1 ? ROW : EMPTY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than ROW or LOADING falls through to the empty layout.
        if (viewType == ROW) {
            return new BlikRecipientViewHolder(inflater.inflate(R.layout.blik_msisdn_recipients_row, parent, false));
        } else if (viewType == LOADING) {
            return new BlikLoadingViewHolder(inflater.inflate(R.layout.standard_loading, parent, false));
        } else {
            return new BlikEmptyViewHolder(inflater.inflate(R.layout.standard_empty, parent, false));
        }

    }

    public static final class BlikLoadingViewHolder
            extends RecyclerView.ViewHolder {
        public BlikLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class BlikEmptyViewHolder
            extends RecyclerView.ViewHolder {
        public BlikEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BlikMsisdnRecipientWithAliasStatus recipientWithAliasStatus = recipients.get(position);
        // Entries with no phone number return before the cast below, so only numbered entries are
        // treated as recipient rows.
        if (recipientWithAliasStatus.getPhoneNumber() == null) {
            return;
        }
        BlikRecipientViewHolder blikRecipientViewHolder = (BlikRecipientViewHolder) holder;
        // Set on every bind because a recycled holder still carries the previous entry's listener;
        // the icon's ForwardingClickListener fires this same listener.
        blikRecipientViewHolder.itemView.setOnClickListener(
                new DispatchClickListener(
                        1,
                        blikRecipientViewHolder,
                        recipientWithAliasStatus
                )
        );

        // Remember the row of the preselected recipient the first time it is bound
        if (selectedPosition == -1
                && selectedRecipient != null
                && recipientWithAliasStatus.getName().equals(selectedRecipient.getName())
                && recipientWithAliasStatus.getPhoneNumber().equals(selectedRecipient.getPhoneNumber())) {
            // First match wins: name and phone number must both be equal, and later matches are
            // ignored once the index is set.
            selectedPosition = position;
        }
        // Written for every row, not just the selected one, so a recycled holder loses a stale
        // check.
        final boolean checked = selectedPosition == position;
        blikRecipientViewHolder.checkBox.setChecked(checked);
        String phoneNumber =
                recipientWithAliasStatus.getPhoneNumber()
                        .formatNumberWithPrefix()
        ;
        blikRecipientViewHolder.numberView.setText(phoneNumber);
        blikRecipientViewHolder.friendlyName.setText(recipientWithAliasStatus.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without an alias
        // line up.
        final int visibility = !recipientWithAliasStatus.isBlikAlias() ? View.INVISIBLE : View.VISIBLE;
        blikRecipientViewHolder.icon.setVisibility(visibility);
    }

    public final class BlikRecipientViewHolder
            extends RecyclerView.ViewHolder {

        public static final int NO_FLAGS = 0;
        public final TextView friendlyName;
        public final ImageButton icon;
        public final TextView numberView;
        public final CheckBox checkBox;
        /**
         * Lets code that only holds the view holder reach the adapter that created it.
         */
        public final BlikRecipientAdapter adapter = BlikRecipientAdapter.this;

        public BlikRecipientViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.blik_phone_transfer_recipient_checkbox);
            checkBox.setOnClickListener(new ShortcutsActionClickListener(itemView, 5));
            icon = itemView.findViewById(R.id.blik_phone_recipient_icon);
            // Action 0 makes a tap on the icon call the row's own click listener, the one set in
            // onBindViewHolder.
            icon.setOnClickListener(new ForwardingClickListener(0, itemView));
            friendlyName = itemView.findViewById(R.id.blik_phone_transfer_recipient_friendly_name);
            numberView = itemView.findViewById(R.id.blik_phone_transfer_recipient_number);
        }

    }
}
