/*
 * Binds a list of BlikMenuItem into tiles inflated from menu_tile_item, one tile per item in list
 * order. Each bind sets the title and icon, sets or clears the primary-colour tint, and attaches a
 * new ScreenActionClickListener with action 8, which opens the item's screen. The adapter keeps
 * the list it was given, so changes to it appear only after the usual notify calls.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.listeners.ScreenActionClickListener;
import pl.psbank.psbankpl.R;

/**
 * Shows menu tiles in a grid; tapping a tile opens its screen.
 */
public class BlikMenuAdapter extends RecyclerView.Adapter<BlikMenuAdapter.TileHolder> {

    /** ScreenActionClickListener opens a BlikMenuItem's screen for any action outside 0-7. */
    private static final int OPEN_MENU_ITEM = 8;

    /**
     * Used both to inflate tiles and to resolve the tint colour.
     */
    public final Context context;

    /**
     * Held as given, not copied; the position and the count are read from it on each bind.
     */
    public final List<BlikMenuItem> items;

    public BlikMenuAdapter(Context context, List<BlikMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.menu_tile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        BlikMenuItem item = items.get(position);
        holder.title.setText(item.title);
        holder.icon.setImageResource(item.icon);
        // Holders are recycled, so an untinted item must clear the filter, or its tile would keep
        // the tint of the item it showed before.
        if (item.tintIcon) {
            holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.icon.clearColorFilter();
        }
        // A new listener on each bind, so a recycled tile opens the item it now shows.
        holder.itemView.setOnClickListener(new ScreenActionClickListener(item, OPEN_MENU_ITEM));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TileHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public final TextView title;

        public TileHolder(View itemView) {
            super(itemView);
            // The icon and title views are looked up once per holder, not on every bind.
            this.icon = itemView.findViewById(R.id.menu_tile_icon);
            this.title = itemView.findViewById(R.id.menu_tile_title);
        }
    }
}
