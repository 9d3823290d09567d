/*
 * Redraws one row of the BLIK P2PR settings list when the blocked-requester removal dialog is
 * cancelled instead of answered. It asks the activity's adapter to rebind the row at
 * deletePosition.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;

public final class BlockedRequesterCancelListener implements DialogInterface.OnCancelListener {

    public final BlockedRequesterDialog dialog;
    public final Context context;

    public BlockedRequesterCancelListener(final BlockedRequesterDialog blockedRequesterDialog, final BlikP2PRSettingsActivity activity) {
        this.dialog = blockedRequesterDialog;
        this.context = activity;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // The cast holds because the only constructor takes a BlikP2PRSettingsActivity and stores
        // it in this field.
        final BlikP2PRSettingsActivity blikActivity = (BlikP2PRSettingsActivity)this.context;
        blikActivity.adapter.notifyItemChanged(blikActivity.deletePosition);
    }
}
