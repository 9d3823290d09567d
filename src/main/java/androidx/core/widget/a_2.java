package androidx.core.widget;

import app.login.support.ViewUtils;
import app.util.AppUtils;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxTransferConfirmationActivity;

/**
 * Runs one of three actions on b, chosen by a. b must be of the type the case expects.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 3:
                // Brings the PIN pad just shown into view.
                AppUtils.scrollToBottomAnimator(((BlikP2PSettingsConfirmationActivity) this.b).binding.scrollContainer).start();
                return;
            case 5: {
                // The filter panel is closing, so the keyboard of its fields goes too.
                HistoryActivity activity = (HistoryActivity) this.b;
                ViewUtils.hideKeyboard(activity, activity.binding.recyclerView);
                return;
            }
            default:
                AppUtils.scrollToBottomAnimator(((TaxTransferConfirmationActivity) this.b).binding.scrollView).start();
                return;
        }
    }
}
