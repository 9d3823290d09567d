package adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a card slider: binding a page is handed to onBindItemViewHolder.
 */
public abstract class CallbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public abstract void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);
}
