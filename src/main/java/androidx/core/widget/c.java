package androidx.core.widget;

import app.util.AppUtils;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;

/**
 * Runs one of two actions on b, chosen by a. b must be of the type the case expects.
 */
public final class c implements Runnable {
    public final int a;
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public c(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 3:
                // The recipient was handed to the next screen; the list closes.
                ((BlikMsisdnRecipientsActivity) this.b).finish();
                return;
            default:
                // Brings the errors shown at the bottom of the form into view.
                AppUtils.scrollToBottomAnimator(((InvestmentProposalFormActivity) this.b).binding.scrollView).start();
                return;
        }
    }
}
