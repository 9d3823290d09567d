/*
 * Copies a ticket's value through the activity on a long press.
 */
package app.blik2;

import android.view.View;

import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileBlikTicket;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;

public final class TicketLongClickListener implements View.OnLongClickListener {

    public final BlikCodeActivity activity;
    public final MobileBlikTicket ticket;

    public TicketLongClickListener(BlikCodeActivity activity, MobileBlikTicket ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.copyCode(ticket.getTicketValue());
        // Returning true marks the long click as consumed, so Android does not go on to handle it
        // as a normal click.
        return true;
    }
}
