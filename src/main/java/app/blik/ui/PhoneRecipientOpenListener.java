/*
 * Debounced click handler that puts a RecipientsToggleListener with expanded set to true on the
 * header layout and then clicks the header itself. The toggle therefore runs at once, through the
 * same path as a user tap.
 */
package app.blik.ui;

import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;

public final class PhoneRecipientOpenListener extends DebouncedClickListener
{

    public final BlikMsisdnRecipientsActivity activity;

    @Override
    public final void onDebouncedClick(
            final View view)
    {
        final BlikMsisdnRecipientsActivity activity = this.activity;
        final View headerView = activity.binding.headerLayout;

        headerView.setOnClickListener(new RecipientsToggleListener(activity, headerView, true));
        activity.binding.headerLayout.performClick();
    }

    public PhoneRecipientOpenListener(
            BlikMsisdnRecipientsActivity activity,
            long timeout)
    {
        super(timeout);
        this.activity = activity;
    }
}
