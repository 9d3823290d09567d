/*
 * Builds a yes/no dialog that confirms removing one blocked P2PR alias from the settings activity.
 * The message is HTML-formatted text with the alias's phone number inserted. Yes passes the alias
 * to BlockedAliasListener. No and cancel both go to listeners that rebind the list row at the
 * activity's deletePosition, so either way of declining redraws that row.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.login.support.ViewUtils;
import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRBlockedAlias;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;
import pl.psbank.psbankpl.R;

public final class BlockedRequesterDialog extends BaseDialog {

    public BlockedRequesterDialog(final BlikP2PRSettingsActivity activity, final P2PRBlockedAlias blockedAlias) {
        // The format argument is the prefix, one space, then the number; for prefix "+48" and
        // number "123456789" it is "+48 123456789".
        super(activity, R.layout.basic_dialog, R.id.basic_dialog_text, ViewUtils.fromHtml(activity.getString(R.string.blik_delete_p2pr_blocked_requester_dialog_text, new Object[] { blockedAlias.getPhoneNumber().getPrefix() + " " + blockedAlias.getPhoneNumber().getNumber() })));
        this.setPositiveButton(R.string.yes, (DialogInterface.OnClickListener)new BlockedAliasListener(activity, blockedAlias));
        this.setNegativeButton(R.string.no, (DialogInterface.OnClickListener)new DialogClickListener(this, activity));
        this.setOnCancelListener((DialogInterface.OnCancelListener)new BlockedRequesterCancelListener(this, activity));
        // setCancelable(true) lets a back press cancel the dialog, which routes to
        // BlockedRequesterCancelListener rather than to the No button listener.
        this.setView(this.contentView).setCancelable(true);
    }

    /**
     * Plain delegation to AlertDialog.Builder, returning the builder so calls can be chained.
     */
    @Override
    public final AlertDialog.Builder setNegativeButton(final int textId, final DialogInterface.OnClickListener listener) {
        return super.setNegativeButton(textId, listener);
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(final int textId, final DialogInterface.OnClickListener listener) {
        return super.setPositiveButton(textId, listener);
    }
}
