/*
 * Maps each P2P request transaction status to the string resource that describes it for display.
 */
package app.util;

import androidx.annotation.StringRes;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.P2PRTransactionStatus;
import pl.psbank.psbankpl.R;

public final class P2PRStatusResources {

    @StringRes
    public static int getStatusStringRes(P2PRTransactionStatus status) {
        switch (status) {
            case PENDING:
                return R.string.blik_p2pr_status_pending;
            case ACCEPTED:
                return R.string.blik_p2pr_status_accepted;
            case DONE:
                return R.string.blik_p2pr_status_done;
            case REJECTED:
                return R.string.blik_p2pr_status_rejected;
            case EXPIRED:
                return R.string.blik_p2pr_status_expired;
            case AM_TIMEOUT:
                return R.string.blik_p2pr_status_am_timeout;
            case USER_TIMEOUT:
                return R.string.blik_p2pr_status_user_timeout;
            case UNKNOWN_SENDER:
                return R.string.blik_p2pr_status_unknown_sender;
            case SENDER_BLOCKED:
                return R.string.blik_p2pr_status_sender_blocked;
            case TXTYPE_USR_UNHANDLED:
                return R.string.blik_p2pr_status_user_unhandled;
            case ERROR:
                return R.string.blik_p2pr_status_error;
            default:
                throw new IllegalArgumentException("Cannot find description resource for P2PRTransactionStatus: " + status);
        }
    }
}
