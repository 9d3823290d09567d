/*
 * Shows blocked requester aliases under a bold caption, each row with a phone prefix, a
 * digit-grouped number and a delete button. The adapter keeps its own list, filled only through
 * setAliases, which appends batches and swaps a blank placeholder entry in and out to drive the
 * empty layout. Swiping a row is turned into a click on that row's delete button, so swipe and
 * button share one delete path; drag moves are only logged.
 */
package app.list;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import activities.ClickHandler;
import app.input.PhoneNumberFormatter;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRBlockedAlias;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.psbank.psbankpl.R;

/**
 * The header is always at position 0 and alias p is aliases.get(p - 1). Move and swipe callbacks
 * arrive through SwipeMoveCallback.SwipeMoveListener.
 */
public final class BlockedRequestersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeMoveCallback.SwipeMoveListener {

    public final Context context;
    /**
     * Created empty in the constructor and grown only by setAliases through addAll, so the
     * caller's list objects are not kept.
     */
    public final LinkedList<P2PRBlockedAlias> aliases;
    public final BlockedListener listener;
    public final BlockedHost host;

    /**
     * Read by getItemViewType; setAliases manages isEmpty itself, while isLoading is set from
     * outside.
     */
    public boolean isLoading = false;
    public boolean isEmpty = false;

    public BlockedRequestersAdapter(Context context, List<P2PRBlockedAlias> aliases,
            com.google.firebase.crashlytics.internal.common.e_2 listener,
            com.google.firebase.crashlytics.a_2 host) {

        super();
        this.context = context;
        this.aliases = new LinkedList<>();
        this.listener = listener;
        this.host = host;

        // The first batch goes through setAliases, so an empty starting list already produces the
        // placeholder and sets isEmpty.
        setAliases(aliases);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ALIAS = 1;
    private static final int TYPE_LOADING = 2;
    private static final int TYPE_EMPTY = 3;

    public final static class HeaderHolder extends RecyclerView.ViewHolder {

        public final TextView captionView;

        public HeaderHolder(View itemView) {
            super(itemView);
            captionView = itemView.findViewById(R.id.list_caption);
        }
    }

    public final class AliasHolder extends RecyclerView.ViewHolder {

        public final TextView prefixView;
        public final TextView numberView;
        public final ImageButton deleteButton;
        /**
         * Id of the alias bound last, rewritten on every bind so it follows holder recycling.
         */
        public String alias;
        public final BlockedRequestersAdapter adapter = BlockedRequestersAdapter.this;

        public AliasHolder(@NonNull View itemView) {
            super(itemView);

            prefixView = itemView.findViewById(R.id.p2pr_blocked_requester_phone_prefix);
            numberView = itemView.findViewById(R.id.p2pr_blocked_requester_phone_number);
            deleteButton = itemView.findViewById(R.id.p2pr_blocked_requester_delete_button);
            // The delete button's handler receives this holder and code 6.
            deleteButton.setOnClickListener(new ClickHandler(this, 6));
        }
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

    /**
     * Appends the given aliases and refreshes the whole list. An empty batch into an empty list
     * that is not yet flagged adds one blank P2PRBlockedAlias and sets isEmpty; a non-empty batch
     * while isEmpty drops that placeholder first. Example: list [blank] with isEmpty true, and two
     * aliases arrive; the blank is removed, both are appended, isEmpty becomes false and
     * getItemCount returns 3.
     */
    public void setAliases(List<P2PRBlockedAlias> aliases) {

        if (aliases.size() == 0 && !isEmpty && this.aliases.size() == 0 && !isEmpty) {
            isEmpty = true;
            this.aliases.add(new P2PRBlockedAlias());
            notifyItemInserted(this.aliases.size() - 1);
        }

        if (aliases.size() > 0 && isEmpty && isEmpty) {
            isEmpty = false;
            // While isEmpty holds, the placeholder is the only entry, since any non-empty batch
            // clears the flag before appending, so the last index is 0.
            int lastIndex = this.aliases.size() - 1;
            if (lastIndex >= 0 && this.aliases.get(lastIndex) != null) {
                this.aliases.remove(lastIndex);
                notifyItemRemoved(lastIndex);
            }
        }

        this.aliases.addAll(aliases);
        // A full refresh follows the item notifications, so every row is rebound after each call.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is checked first, so the header shows in every state.
        if (position == 0)
            // header
            return TYPE_HEADER;
        else if (isLoading) {
            // While loading, the position equal to aliases.size(), which shows the last entry,
            // gets a spinner; with three entries, positions 1 and 2 are rows and 3 is the spinner.
            if (position == this.aliases.size())
                return TYPE_LOADING;
            else
                return TYPE_ALIAS;
        }
        else if (isEmpty) {
            // A lone entry while isEmpty is the placeholder, and it gets the empty layout at
            // position 1, so it never reaches the alias bind.
            if (this.aliases.size() == 1)
                return TYPE_EMPTY;
            else
                return TYPE_ALIAS;
        }
        else
            return TYPE_ALIAS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderHolder) {

            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The caption text, 16sp size and bold font are applied on every bind rather than in
            // the layout.
            headerHolder.captionView.setText(R.string.blik_p2pr_blocked_requesters);
            headerHolder.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            headerHolder.captionView.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_bold));
        }
        else if (holder instanceof AliasHolder) {

            P2PRBlockedAlias alias = this.aliases.get(position - 1);
            AliasHolder aliasHolder = (AliasHolder) holder;

            // Reading the phone number needs a real alias; getItemViewType keeps the placeholder
            // out of this branch.
            aliasHolder.numberView.setText(PhoneNumberFormatter.groupDigits(alias.getPhoneNumber().getNumber()));
            aliasHolder.prefixView.setText(alias.getPhoneNumber().getPrefix());
            aliasHolder.alias = alias.getId();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if (viewType == TYPE_LOADING) {
            v = inflater.inflate(R.layout.standard_loading, parent, false);
            holder = new LoadingHolder(v);
        }
        else if (viewType == TYPE_HEADER) {
            v = inflater.inflate(R.layout.list_header, parent, false);
            holder = new HeaderHolder(v);
        }
        else if (viewType == TYPE_ALIAS) {
            v = inflater.inflate(R.layout.p2pr_blocked_requester_row, parent, false);
            holder = new AliasHolder(v);
        }
        else {
            v = inflater.inflate(R.layout.standard_empty, parent, false);
            holder = new EmptyHolder(v);
        }

        return holder;
    }

    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        // Drags change nothing; the list order stays as it is.
        Log.e(BlockedRequestersAdapter.class.getName(), "Drag move is not allowed on this item");
    }

    @Override
    public void onItemSwiped(int position) {

        // The host is cast down to reach the settings activity's RecyclerView, where the holder
        // for the swiped position is looked up.
        AliasHolder holder = (AliasHolder) ((BlikP2PRSettingsActivity) ((com.google.firebase.crashlytics.a_2) host).b).recyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null when no holder is laid out at that position,
        // and then the swipe does nothing.
        if (holder != null)
            holder.deleteButton.performClick();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; with the placeholder alone this is 2, header plus empty
        // view.
        return this.aliases == null ? 0 : this.aliases.size() + 1;
    }

    /**
     * Marker types for the stored listener and host; they declare no methods.
     */
    public interface BlockedListener {
    }

    public interface BlockedHost {
    }
}
