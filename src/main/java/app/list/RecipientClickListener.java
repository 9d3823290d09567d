/*
 * Handles a tap on a recipient row: moves the adapter's single selection to this row and passes
 * the recipient to the adapter's listener.
 */
package app.list;

import android.view.View;

import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;

public final class RecipientClickListener implements View.OnClickListener {
    public final DomesticRecipientAdapter.RecipientViewHolder holder;
    public final RecipientDomestic recipient;

    public RecipientClickListener(DomesticRecipientAdapter.RecipientViewHolder holder, RecipientDomestic recipient) {
        this.holder = holder;
        this.recipient = recipient;
    }

    @Override
    public void onClick(View v) {
        DomesticRecipientAdapter adapter = holder.outerAdapter;

        int oldAdapterPosition = adapter.selectedPosition;
        // The position is read at click time, so it stays correct if rows moved since binding; the
        // old row is notified so that it rebinds unchecked.
        if (oldAdapterPosition != holder.getAdapterPosition()) {
            adapter.notifyItemChanged(adapter.selectedPosition);
            int newAdapterPosition = holder.getAdapterPosition();
            adapter.selectedPosition = newAdapterPosition;
        }

        // This row is not notified, so its checkbox is ticked here directly.
        holder.checkBox.setChecked(true);
        adapter.listener.onRecipientSelected(recipient);
    }
}
