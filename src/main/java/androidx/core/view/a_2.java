package androidx.core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.list.AccountAdapter;
import app.list.ContentItem;
import app.list.FastPaymentsAdapter;
import app.list.StandardListAdapter;
import app.list.TaxFormCodeAdapter;
import app.login.support.ActionCallback;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;
import app.ui.blik.P2PRTransactionListFragment;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingUserDataDateOfBirthActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnSenderAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

/**
 * Shared callback; a selects the screen's handler and b is that screen. Cases 12
 * (SelectFastPaymentTypeActivity) and 14 (TaxFormCodesActivity) only carry b, which the adapters'
 * click handlers read back.
 */
public final class a_2 implements TextChangeCallback, TabLayoutMediator.TabConfigurationStrategy, StandardListAdapter.ItemClickListener, AccountAdapter.AccountSelectionListener, FastPaymentsAdapter.Listener, TaxFormCodeAdapter.TaxFormCodeListener, ActivityResultCallback<ActivityResult>, ActionCallback {
    public final int a;
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Each text change re-checks the screen's form, so its button follows the current input.
     */
    @Override
    public final void accept(CharSequence sequence) {
        switch (this.a) {
            case 3: {
                BlikP2PTransferActivity activity = (BlikP2PTransferActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.nextButton, activity.isFormValid(false));
                return;
            }
            case 7: {
                // The filter fields of the history: search is possible while the amount range is
                // valid.
                HistoryActivity activity = (HistoryActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.filters.searchButton, activity.validateAmountRange(false));
                return;
            }
            default: {
                // One character of the date of birth is enough to go on.
                PairingUserDataDateOfBirthActivity activity = (PairingUserDataDateOfBirthActivity) this.b;
                ViewUtils.setButtonEnabled(activity.nextButton, sequence != null && sequence.length() > 0);
                return;
            }
        }
    }

    /**
     * Tabs of the P2P request screen, in the pager's order: new request, incoming, outgoing.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        BlikP2PRActivity activity = (BlikP2PRActivity) this.b;
        int title;
        switch (position) {
            case 0:
                title = R.string.blik_p2pr_tab_new;
                break;
            case 1:
                title = R.string.blik_p2pr_tab_incoming;
                break;
            case 2:
                title = R.string.blik_p2pr_tab_outgoing;
                break;
            default:
                return;
        }
        tab.setText(activity.getString(title));
    }

    /**
     * Opens the details of the chosen P2P request; the item id holds the request's id.
     */
    @Override
    public final void onItemClicked(ContentItem item) {
        P2PRTransactionListFragment fragment = (P2PRTransactionListFragment) this.b;
        Intent intent = new Intent(fragment.requireContext(), BlikP2PRDetailsActivity.class);
        intent.putExtra("blikP2PRId", item.itemId);
        fragment.startActivity(intent);
    }

    /**
     * The chosen sender account goes back to the own transfer form, which asked for it with
     * request code 39.
     */
    @Override
    public final void onAccountSelected(AccountWithVat account) {
        TransferOwnSenderAccountsActivity activity = (TransferOwnSenderAccountsActivity) this.b;
        Intent intent = new Intent();
        intent.putExtra("accountChosenBack", account);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.setResult(Activity.RESULT_OK, intent);
        new Handler().postDelayed(activity::finish, 300L);
    }

    /**
     * The account picked for the tax transfer.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        TransferTaxActivity activity = (TransferTaxActivity) this.b;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            activity.bindAccount((AccountWithVat) result.getData().getSerializableExtra("accountChosenBack"));
        }
    }

    /**
     * Retry of the investment form's load: the presenter loads the accounts for the product again.
     */
    @Override
    public final void execute() {
        InvestmentProposalFormActivity activity = (InvestmentProposalFormActivity) this.b;
        activity.presenter.reset();
    }
}
