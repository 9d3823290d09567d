package androidx.work.impl.constraints.trackers;

import android.view.View;

import api.DownloadFileRequest;

import app.evnelin.ui.DispatchClickListener;
import app.ui.blik.BlikP2PRTransactionActivity;

import pl.com.bravivex.mobilenet.model.parameter.DownloadParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details.TransactionDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;

/**
 * Runs one of three actions, chosen by a, on the two captured objects b and c.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The case is passed first, then the two captured objects.
     */
    public a_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 1:
                // The failure message of a P2P request action.
                ((BlikP2PRTransactionActivity) this.b).showAlert((String) this.c);
                return;
            case 2:
                // Downloads the transaction confirmation; runs on its own thread.
                new DownloadFileRequest((DownloadParameters) this.c, (TransactionDetailsActivity) this.b).requestDownload();
                return;
            default: {
                // The filter panel has collapsed: the next tap expands it again.
                TransferVatRecipientAccountsActivity activity = (TransferVatRecipientAccountsActivity) this.b;
                View view = (View) this.c;
                view.setOnClickListener(new DispatchClickListener(0, activity, view));
                return;
            }
        }
    }
}
