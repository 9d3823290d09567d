/*
 * Debounced click handler that opens the sender account screen from the transfer form. It passes
 * the current account under accountChosen and waits for a result with request code 39, which is
 * distinct from the 40 the recipients screen uses.
 */
package app.blik.ui;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferSenderAccountActivity;

public final class OpenSenderAccountListener extends DebouncedClickListener
{

    public final BlikP2PTransferActivity activity;

    @Override
    public final void onDebouncedClick(
            final View view)
    {
        final BlikP2PTransferActivity activity = this.activity;
        Intent intent = new Intent(
                activity,
                BlikP2PTransferSenderAccountActivity.class
        );
        // setFlags replaces any flags, leaving NO_ANIMATION as the only one.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION
        );
        intent.putExtra(
                "accountChosen",
                activity.account
        );
        activity.startActivityForResult(intent, 39);
    }

    public OpenSenderAccountListener(
            BlikP2PTransferActivity activity,
            long timeout)
    {
        super(timeout);

        this.activity = activity;
    }
}
