/*
 * Carries a target and an index into a Runnable with three outcomes. Index 2 closes a requester
 * account screen, and index 3 scrolls an investment confirmation form to the bottom. Any other
 * index scrolls a tax transfer form to the bottom.
 */
package androidx.room;

import app.util.AppUtils;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRRequesterAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

// Runs one of several actions on the target, chosen by caseIndex.
public final class ObjectActionRunnable implements Runnable
{
    public final int caseIndex;

    public final Object target;

    @Override
    public final void run()
    {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) 
        {
        case 2:
            ((BlikP2PRRequesterAccountActivity)obj).finish();
            return;

        case 3:
            AppUtils.scrollToBottomAnimator(((InvestmentProposalConfirmationActivity)obj).binding.scrollView).start();
            return;
        }
        // Every index other than 2 and 3 lands here, so the target must then be a
        // TransferTaxActivity whose binding exposes a scrollView.
        AppUtils.scrollToBottomAnimator(((TransferTaxActivity)obj).binding.scrollView).start();
    }

    public ObjectActionRunnable(Object obj, int i)
    {
        caseIndex = i;
        target = obj;
    }
}
