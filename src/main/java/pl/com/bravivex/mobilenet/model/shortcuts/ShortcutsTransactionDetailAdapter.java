/*
 * Adds up to three transaction-detail shortcuts (download, execute again, reply) to ShortcutsCore,
 * based on flags in ShortcutsTransactionDetails and on the transaction type. The constructor
 * stores both values before calling the inherited build(). isAnyShortcutAvailable evaluates the
 * same three predicates that putShortcuts uses.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.app.Activity;
import android.graphics.Point;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.transition.ShortcutType;
import app.util.UserParametersHelper;

import pl.com.bravivex.mobilenet.client.model.domain.transaction.TransactionType;

public class ShortcutsTransactionDetailAdapter extends ShortcutsAdapterBase {

    private final ShortcutsTransactionDetails shortcutsTransactionDetails;
    private final TransactionType transactionType;

    public ShortcutsTransactionDetailAdapter(Activity activity, ShortcutsContext shortcutsContext, Point displaySize,
                                             LinearLayout backgroundFade, ConstraintLayout shortcutsLayout,
                                             ShortcutsTransactionDetails shortcutsTransactionDetails,
                                             TransactionType transactionType) {
        super(activity, shortcutsContext, displaySize, backgroundFade, shortcutsLayout);
        this.shortcutsTransactionDetails = shortcutsTransactionDetails;
        this.transactionType = transactionType;
        build();
    }

    private void addDownloadShortcut() {
        if (isDownloadShortcutAvailable()) {
            this.shortcutsCore.addShortcut(ShortcutType.DOWNLOAD);
        }
    }

    private void addExecuteTransferAgainShortcut() {
        if (isExecuteTransferAgainShortcutAvailable()) {
            this.shortcutsCore.addShortcut(ShortcutType.EXECUTE_TRANSFER_AGAIN);
        }
    }

    private void addReplyShortcut() {
        if (isReplyShortcutAvailable()) {
            this.shortcutsCore.addShortcut(ShortcutType.REPLY);
        }
    }

    /**
     * Short-circuit evaluation loads the stored user parameters through the activity only when the
     * confirmation flag is true; both that flag and the report availability must hold.
     */
    private boolean isDownloadShortcutAvailable() {
        return shortcutsTransactionDetails.isConfirmationAvailable()
            && UserParametersHelper.loadUserParameters(shortcutsCore.getActivity())
                                   .getUserParameters()
                                   .getReportParameters()
                                   .isTransactionConfirmationReportAvailable();
    }

    /**
     * Execute again is withheld for FOREIGN_TRANSFER and CASH_REGISTER_SERVICE transactions even
     * when the detail flag allows it.
     */
    private boolean isExecuteTransferAgainShortcutAvailable() {
        return shortcutsTransactionDetails.isExecuteAgainAvailable()
            && !isForeignTransfer()
            && !isUsTransfer();
    }

    private boolean isForeignTransfer() {
        return transactionType == TransactionType.FOREIGN_TRANSFER;
    }

    private boolean isReplyShortcutAvailable() {
        return shortcutsTransactionDetails.isReplyAvailable();
    }

    private boolean isUsTransfer() {
        return transactionType == TransactionType.CASH_REGISTER_SERVICE;
    }

    /**
     * True when at least one of the predicates used by putShortcuts holds.
     */
    public boolean isAnyShortcutAvailable() {
        return isDownloadShortcutAvailable()
            || isExecuteTransferAgainShortcutAvailable()
            || isReplyShortcutAvailable();
    }

    @Override
    public void putShortcuts() {
        addDownloadShortcut();
        addExecuteTransferAgainShortcut();
        addReplyShortcut();
    }
}
