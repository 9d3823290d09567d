/*
 * Renders a flat list of ListItem entries, where DateItem entries become date headers and
 * ContentItem entries become notice rows with a tinted icon, title and time. There is no header
 * offset: position p is notices.get(p) and the item count is the list size. The caller owns the
 * list and the isLoading and isEmpty flags; while loading, the last entry shows a spinner, and a
 * lone entry while empty shows the empty message. Row clicks go through a NoticeClickHandler made
 * per bind.
 */
package app.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import pl.psbank.psbankpl.R;

public final class NoticesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;
    private static final int TYPE_LOADING = 2;
    private static final int TYPE_EMPTY = 3;

    public final Context context;
    /**
     * Held by reference, so the caller must notify the adapter after changing it.
     */
    public final List<ListItem> notices;
    public final NoticeClickListener listener;
    public boolean isLoading = false;
    public boolean isEmpty = false;

    public NoticesAdapter(Context context, LinkedList<ListItem> notices,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c listener) {
        super();
        this.context = context;
        this.notices = notices;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if (viewType == TYPE_ROW) {
            v = inflater.inflate(R.layout.notices_row, parent, false);
            holder = new NoticeHolder(v);
        }
        else if (viewType == TYPE_LOADING) {
            v = inflater.inflate(R.layout.standard_loading, parent, false);
            holder = new LoadingHolder(v);
        }
        else if (viewType == TYPE_HEADER) {
            v = inflater.inflate(R.layout.standard_header, parent, false);
            holder = new HeaderHolder(v);
        }
        else {
            v = inflater.inflate(R.layout.standard_empty, parent, false);
            ((TextView) v.findViewById(R.id.empty_message)).setText(context.getResources().getString(R.string.standard_empty_list_caption));
            holder = new EmptyHolder(v);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // A DateItem is a header in every state, ahead of the loading and empty checks.
        if (notices.get(position) instanceof DateItem) {
            return TYPE_HEADER;
        }

        if (isLoading) {
            // With four entries while loading, position 3 gets the spinner unless that entry is a
            // DateItem.
            if (position == notices.size() - 1)
                return TYPE_LOADING;
            else
                return TYPE_ROW;
        }
        else if (isEmpty) {
            // Only a one-entry list shows the empty layout; with more entries the flag has no
            // effect.
            if (notices.size() == 1)
                return TYPE_EMPTY;
            else
                return TYPE_ROW;
        }
        else
            return TYPE_ROW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderHolder) {
            // Reads the item by the holder's adapter position rather than by the position
            // argument.
            DateItem item = (DateItem) notices.get(holder.getAdapterPosition());
            ((HeaderHolder) holder).captionView.setText(item.text);
        }
        else if (holder instanceof NoticeHolder) {

            // Every non-DateItem entry that reaches a row must be a ContentItem, or this cast
            // throws.
            ContentItem notice = (ContentItem) notices.get(holder.getAdapterPosition());

            NoticeHolder row = (NoticeHolder) holder;
            NoticeClickListener listener = this.listener;

            // A new handler per bind so a recycled row reports the notice it shows now.
            row.itemView.setOnClickListener(new NoticeClickHandler(notice, listener));

            row.titleView.setText(notice.mainCaption);
            row.titleView.setTextColor(ContextCompat.getColor(context, notice.mainCaptionColor));
            // The active-notice icon picks the semibold title font; any other icon gets medium.
            row.titleView.setTypeface(ResourcesCompat.getFont(context,
                    (notice.leftIconId == R.drawable.ic_notice_active)? R.font.poppins_semibold : R.font.poppins_medium));

            row.timeView.setText(notice.subCaption);
            row.timeView.setTextColor(ContextCompat.getColor(context,notice.subCaptionColor));

            Drawable noticeIcon = ContextCompat.getDrawable(context, notice.leftIconId);
            // SRC_IN keeps the icon's shape and paints it entirely in leftIconColor.
            noticeIcon.setColorFilter(ContextCompat.getColor(context, notice.leftIconColor), PorterDuff.Mode.SRC_IN);
            row.iconView.setImageDrawable(noticeIcon);
        }
    }

    @Override
    public int getItemCount() {
        // No extra slot is added, because headers are DateItem entries inside the list itself.
        return this.notices == null ? 0 : this.notices.size();
    }

    public final static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView captionView;

        public HeaderHolder(View itemView) {
            super(itemView);
            captionView = itemView.findViewById(R.id.standard_list_view_header_caption);
        }
    }

    public final static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public final static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    public final static class NoticeHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView timeView;

        public NoticeHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.row_icon);
            titleView = itemView.findViewById(R.id.title_caption);
            timeView = itemView.findViewById(R.id.time_caption);
        }
    }

    /**
     * Marker type for the stored listener; it declares no methods.
     */
    public interface NoticeClickListener {
    }
}
