/*
 * Packs a target and an index into a Runnable for view-level follow-ups. These include download
 * failure alerts, scroll-to-bottom steps, a list loading state, finishing an unregister flow,
 * closing screens, triggering a refresh and restyling an edit text. run switches on caseIndex and
 * casts target per branch. Cases 2 to 10 are listed; every other index, low or high, runs the
 * edit-text restyle.
 */
package androidx.room;

import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.DownloadCallback;

import activities.BaseActivity;

import app.login.support.DelayedLayoutWatcher;
import app.login.support.ResourceHelper;

import app.util.AppUtils;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.auth.AuthListFragment;
import pl.com.bravivex.mobilenet.view.activity.start.UnregisterBlikActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatConfirmationActivity;

/**
 * Runs one of ten actions on the target, picked by caseIndex. Any index above 10 runs the
 * edit-text restyle at the end.
 */
public final class ViewActionRunnable implements Runnable
{
    /**
     * Selects the branch; it is read once at the start of run and never changes after
     * construction.
     */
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
            // target is a DownloadCallback. The alert is shown on the activity stored as the
            // callback of its download request, using that activity's string resources.
            obj = ((DownloadCallback)obj).download.callback;
            ((BaseActivity)obj).showAlert(((BaseActivity) (obj)).getString(pl.psbank.psbankpl.R.string.download_confirmation_fail));
            return;

        case 3:
            AppUtils.scrollToBottomAnimator(((BlikAcceptP2PRConfirmationActivity)obj).binding.scrollView).start();
            return;

        case 4:
            ((AuthListFragment)obj).adapter.showLoading();
            return;

        case 5:
            ((ScrollView)obj).smoothScrollBy(0, ((ScrollView) (obj)).getChildAt(0).getBottom());
            return;

        case 6:
            // Steps run in order: the progress dialog closes, the success info appears, then
            // returnToBlikSettings is called with true.
            obj = (UnregisterBlikActivity)obj;
            int j = UnregisterBlikActivity.DEFAULT_CODE;
            ((UnregisterBlikActivity) (obj)).dismissProgressDialog();
            ((UnregisterBlikActivity) (obj)).showInfo(((UnregisterBlikActivity) (obj)).getResources().getString(pl.psbank.psbankpl.R.string.blik_disconnect_succes), false);
            ((UnregisterBlikActivity) (obj)).returnToBlikSettings(Boolean.valueOf(true));
            return;

        case 7:
            ((TransferOwnRecipientAccountsActivity)obj).finish();
            return;

        case 8:
            ((TaxFormCodesActivity)obj).finish();
            return;

        case 9:
            ((SwipeRefreshLayout.OnRefreshListener)obj).onRefresh();
            return;

        case 10:
            AppUtils.scrollToBottomAnimator(((TransferVatConfirmationActivity)obj).binding.scrollView).start();
            return;
        }
        // Here target is a DelayedLayoutWatcher. A line count of exactly 1 picks the single-line
        // background, while 0, as before layout, or 3 both pick the multi-line one.
        obj = (DelayedLayoutWatcher)obj;
        // Single-line and multi-line inputs use different backgrounds
        int k;
        if (((DelayedLayoutWatcher) (obj)).editText.getLineCount() == 1)
        {
            k = pl.psbank.psbankpl.R.drawable.action_form_edit_text_bg;
        } else
        {
            k = pl.psbank.psbankpl.R.drawable.action_form_multiline_edit_text_bg;
        }
        ((DelayedLayoutWatcher) (obj)).editText.setBackground(ContextCompat.getDrawable(((DelayedLayoutWatcher) (obj)).editText.getContext(), k));
        // Padding is set after setBackground because a new drawable can replace the view's
        // padding. Both horizontal sides use input_padding_start, and the bottom uses the
        // multi-line value whichever background was chosen.
        int l = ResourceHelper.resources.getDimensionPixelOffset(pl.psbank.psbankpl.R.dimen.input_padding_start);
        int i1 = ResourceHelper.resources.getDimensionPixelOffset(pl.psbank.psbankpl.R.dimen.action_form_input_padding_top);
        int j1 = ResourceHelper.resources.getDimensionPixelOffset(pl.psbank.psbankpl.R.dimen.input_padding_start);
        int k1 = ResourceHelper.resources.getDimensionPixelOffset(pl.psbank.psbankpl.R.dimen.action_form_multiline_input_padding_bottom);
        ((DelayedLayoutWatcher) (obj)).editText.setPadding(l, i1, j1, k1);
    }

    /**
     * The target comes first, then the index, matching ActivityActionRunnable and
     * NavigationActionRunnable.
     */
    public ViewActionRunnable(Object obj, int i)
    {
        caseIndex = i;
        target = obj;
    }
}
