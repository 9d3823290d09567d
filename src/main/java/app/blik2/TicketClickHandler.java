/*
 * Copies one ticket's value through the activity when its view is clicked. Spacing between clicks
 * is left to DebouncedClickListener.
 */
package app.blik2;

import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileBlikTicket;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;

public final class TicketClickHandler extends DebouncedClickListener {
    public final BlikCodeActivity activity;
    public final MobileBlikTicket ticket;

    public TicketClickHandler(BlikCodeActivity activity, long minimumIntervalBetweenClicks, MobileBlikTicket ticket) {
        super(minimumIntervalBetweenClicks);
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The ticket is fixed at construction, so every click copies that same ticket's value.
        activity.copyCode(ticket.getTicketValue());
    }
}
