/*
 * Packs a target screen and an index into a Runnable for small navigation and scrolling steps.
 * These are starting a scroll-to-bottom animation, closing a screen, leaving the intro screen for
 * login, or loading transaction details. run switches on caseIndex and casts target to the type of
 * the chosen branch. Indexes 3 to 9 have their own branches; any other value, below 3 as well as
 * above 9, loads transaction details.
 */
package androidx.room;

import android.content.Intent;

import app.login.support.ProfileNavigator;

import app.transition.TransitionType;

import app.util.AppUtils;

import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikAliasSelectAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.start.IntroActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details.TransactionDetailsActivity;

/**
 * Runs one of eight actions on the target, picked by caseIndex. Any index above 9 loads the
 * transaction details.
 */
public final class NavigationActionRunnable implements Runnable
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
        case 3:
            // scrollToBottomAnimator returns an animator that moves only once start is called;
            // cases 5 and 9 use the same pattern on other screens' scroll views.
            AppUtils.scrollToBottomAnimator(((AuthDetailActivity)obj).scrollView).start();
            return;

        case 4:
            ((BlikAliasSelectAccountsActivity)obj).finish();
            return;

        case 5:
            AppUtils.scrollToBottomAnimator(((BlikRegistrationConfirmationActivity)obj).binding.scrollView).start();
            return;

        case 6:
            // A fresh Intent is built for the login screen. When the intro screen was started with
            // the FORWARD_TO_ACTIVITY action, DESTINATION_INTENT and localProfileId are copied
            // into it; with any other action it goes out without extras.
            IntroActivity introactivity = (IntroActivity)obj;
            int j = IntroActivity.DEFAULT_VALUE;
            introactivity.getClass();
            obj = new Intent();
            // Pass a pending destination on to the next screen
            if ("FORWARD_TO_ACTIVITY".equals(introactivity.getIntent().getAction()))
            {
                Intent intent = (Intent)introactivity.getIntent().getParcelableExtra("DESTINATION_INTENT");
                ((Intent) (obj)).putExtra("localProfileId", introactivity.getIntent().getStringExtra("localProfileId"));
                ((Intent) (obj)).putExtra("DESTINATION_INTENT", intent);
            }
            // The intro screen's class name is passed as the caller and FADE_OUT as the
            // transition. The intro activity then finishes, so returning from login does not land
            // on it again.
            ProfileNavigator.startLoginActivity(introactivity.getApplicationContext(), IntroActivity.class.getName(), TransitionType.FADE_OUT, ((Intent) (obj)));
            introactivity.finish();
            return;

        case 7:
            ((TransferDomesticSenderAccountsActivity)obj).finish();
            return;

        case 8:
            ((TransferTaxSenderAccountsActivity)obj).finish();
            return;

        case 9:
            AppUtils.scrollToBottomAnimator(((TransferTopUpConfirmationActivity)obj).binding.scrollView).start();
            return;
        }
        ((TransactionDetailsActivity)obj).loadDetails();
    }

    /**
     * The target comes first, then the index.
     */
    public NavigationActionRunnable(Object obj, int i)
    {
        caseIndex = i;
        target = obj;
    }
}
