package app.tax.ui;

import android.view.View;

import app.login.support.UuidPreferences;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxTransferConfirmationActivity;

/**
 * Attached to the confirm button by TaxTransferPinClickListener with the long debounce window.
 */
public final class TaxTransferCodeClickListener extends DebouncedClickListener
{
    public final TaxTransferConfirmationActivity activity;

    public TaxTransferCodeClickListener(final TaxTransferConfirmationActivity activity, final long debounceTime)
    {
        super(debounceTime);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        UuidPreferences.getInstance(activity.getApplicationContext()).getUuid();
    }
}
