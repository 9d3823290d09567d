/*
 * Bundles a target object and an integer index into a Runnable, so one class can carry many small
 * UI actions to the UI thread or to a view's queue. These actions include closing a screen,
 * showing an alert, refreshing, scrolling a form and restyling a dialog's status text. run reads
 * caseIndex once and dispatches through a switch. Each branch casts target to the type it expects
 * and returns right after acting. Indexes outside 3 to 13, including any below 3, fall through to
 * the fingerprint dialog branch.
 */
package androidx.room;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.DownloadFileRequest;

import activities.BaseActivity;

import app.dialog.FingerprintAuthDialog;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferSenderAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpAmountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionSenderAccountsActivity;

/**
 * Runs one of twelve actions on the target, picked by caseIndex. The target's type must match the
 * index or the cast fails.
 */
public final class ActivityActionRunnable implements Runnable
{
    /**
     * Selects the branch in run; it is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int caseIndex;

    /**
     * Held as Object so that any of the branch types fits; nothing checks its type until run casts
     * it.
     */
    public final Object target;

    @Override
    public final void run()
    {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) 
        {
        case 3:
            // The alert is shown by the request's callback activity, not by the request itself.
            // DownloadActionRunnable posts this branch through runOnUiThread when reading,
            // decrypting or saving a downloaded PDF fails.
            obj = ((DownloadFileRequest)obj).callback;
            ((BaseActivity)obj).showAlert(((BaseActivity) (obj)).getString(pl.psbank.psbankpl.R.string.download_confirmation_error));
            return;

        case 4:
            ((BlikP2PTransferSenderAccountActivity)obj).finish();
            return;

        case 5:
            obj = (PairingRepeatPinActivity)obj;
            Object obj1 = PairingRepeatPinActivity.currentStep;
            ((PairingRepeatPinActivity) (obj)).showAlert(((PairingRepeatPinActivity) (obj)).getResources().getString(pl.psbank.psbankpl.R.string.pin_different_codes));
            return;

        case 6:
            ((IndividualTaxAccountsActivity)obj).finish();
            return;

        case 7:
            ((TaxFormCodesActivity)obj).finish();
            return;

        case 8:
            ((TaxOfficesActivity)obj).finish();
            return;

        case 9:
            ((TransferTopUpAmountsActivity)obj).finish();
            return;

        case 10:
            ((TransferTopUpSenderAccountsActivity)obj).finish();
            return;

        case 11:
            ((SwipeRefreshLayout.OnRefreshListener)obj).onRefresh();
            return;

        case 12:
            ((TransferVatTransmissionSenderAccountsActivity)obj).finish();
            return;

        case 13:
            ((InvestmentProposalFormActivity)obj).scrollToBottom();
            return;
        }
        // Reached for every index not listed above, for example 0, 1, 2 or 14, so the target must
        // then be a FingerprintAuthDialog.
        obj = (FingerprintAuthDialog)obj;
        int j = FingerprintAuthDialog.INITIAL_STATE;
        ((FingerprintAuthDialog) (obj)).setStatusText(pl.psbank.psbankpl.R.string.fingerprint_confirm_label, pl.psbank.psbankpl.R.color.black_000000);
    }

    /**
     * The target comes first and the index second, unlike DownloadActionRunnable, which takes the
     * index first.
     */
    public ActivityActionRunnable(Object obj, int i)
    {
        caseIndex = i;
        target = obj;
    }
}
