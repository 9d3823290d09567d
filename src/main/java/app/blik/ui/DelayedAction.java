/*
 * Runnable that carries an activity and an untyped payload, so that work can be posted to a view
 * and run later. kind decides how the payload is cast and what is done with it.
 */
package app.blik.ui;

import android.view.View;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;

import app.ui.blik.BlikP2PRTransactionActivity;

public final class DelayedAction implements Runnable
{

    /**
     * 0 casts the payload to a View and attaches an ItemClickListener to it for
     * BlikMsisdnRecipientsActivity. Any other value casts the payload to a String and shows it
     * through BlikP2PRTransactionActivity.showInfo.
     */
    public final int kind;

    public final LogoutBaseActivity activity;
    public final Object payload;

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
            {
                final BlikMsisdnRecipientsActivity activity = (BlikMsisdnRecipientsActivity) this.activity;
                final View view = (View) this.payload;
                final int defaultIndex = BlikMsisdnRecipientsActivity.DEFAULT_INDEX;

                // RecipientsToggleListener clears this view's click listener and posts this action
                // 500 ms later. Clicks made during its animation therefore do nothing, and the
                // view becomes clickable again here.
                view.setOnClickListener(
                        new ItemClickListener(
                                0,
                                activity,
                                view
                        )
                );

                return;
            }
            default:
            {
                final BlikP2PRTransactionActivity activity = (BlikP2PRTransactionActivity) this.activity;
                final String message = (String) this.payload;
                final int defaultInt = BlikP2PRTransactionActivity.DEFAULT_INT;

                // A payload that is not a String fails at the cast above, before anything is
                // shown.
                activity.showInfo(message, false);

                return;
            }
        }
    }

    public DelayedAction(
            LogoutBaseActivity activity,
            Object payload,
            int kind)
    {
        super();

        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }
}
