package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accounts.ui.AccountsFragment;
import app.list.AccountAdapter;
import app.list.AccountSelectAdapter;
import app.list.ContentItem;
import app.list.DomesticRecipientAdapter;
import app.list.NoticesAdapter;
import app.list.OperatorAdapter;
import app.list.StandardListAdapter;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;
import app.ui.blik.CreateP2PRFragment;
import app.ui.listeners.FingerprintLoginHelper;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRPayerAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.account.AccountActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticeActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission.TransferVatTransmissionRecipientAccountsActivity;

/**
 * Shared callback; a selects the screen's handler and b is that screen. Cases 12
 * (LoginScreenAdjustmentAccountsActivity) and 14 (TransferTopUpOperatorsActivity) only carry b,
 * which the adapters' click handlers read back.
 */
public final class c implements TextChangeCallback, AccountAdapter.AccountSelectionListener, StandardListAdapter.ItemClickListener, NoticesAdapter.NoticeClickListener, AccountSelectAdapter.AccountClickListener, OperatorAdapter.OperatorClickListener, ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final int a;
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public c(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Each text change re-checks the screen's input, so its button follows it.
     */
    @Override
    public final void accept(CharSequence sequence) {
        switch (this.a) {
            case 4: {
                CreateP2PRFragment fragment = (CreateP2PRFragment) this.b;
                ViewUtils.setButtonEnabled(fragment.binding.nextButton, fragment.validateForm(false));
                return;
            }
            case 6: {
                BlikRegistrationConfirmationActivity activity = (BlikRegistrationConfirmationActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.confirmButton, activity.pinLogic.isValidLength());
                return;
            }
            case 7: {
                // The login PIN pad: login is possible once the PIN has an allowed length.
                FingerprintLoginHelper helper = (FingerprintLoginHelper) this.b;
                ViewUtils.setButtonEnabled(helper.activity.binding.loginButton, helper.promptController.isValidLength());
                return;
            }
            default: {
                // The activation code must be complete.
                PairingCodeActivity activity = (PairingCodeActivity) this.b;
                ViewUtils.setButtonEnabled(activity.nextButton, activity.pinView.isValidLength());
                return;
            }
        }
    }

    /**
     * The chosen account goes back to the screen that asked for it, as a result under
     * "accountChosenBack"; the list closes shortly after.
     */
    @Override
    public final void onAccountSelected(AccountWithVat account) {
        Activity activity;
        switch (this.a) {
            case 5:
                activity = (BlikP2PRPayerAccountActivity) this.b;
                break;
            default:
                activity = (TransferVatTransmissionRecipientAccountsActivity) this.b;
                break;
        }
        Intent intent = new Intent();
        intent.putExtra("accountChosenBack", account);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.setResult(Activity.RESULT_OK, intent);
        new Handler().postDelayed(activity::finish, 300L);
    }

    /**
     * An account row: opens the account, or, when choosing a product for the dashboard, returns it.
     */
    @Override
    public final void onItemClicked(ContentItem item) {
        AccountsFragment fragment = (AccountsFragment) this.b;
        WalletFragment.WalletMode mode = fragment.selectionMode;
        if (WalletFragment.WalletMode.NORMAL.equals(mode)) {
            Intent intent = new Intent(fragment.requireContext(), AccountActivity.class);
            intent.putExtra("accountNumber", item.detailsId);
            fragment.startActivity(intent);
        } else if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(mode)) {
            Intent intent = new Intent();
            intent.putExtra("ContentItem", item);
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
        }
    }

    /**
     * Opens the chosen notice; the list's return flag is passed on, so the notice goes back the
     * same way.
     */
    public final void b(ContentItem notice) {
        NoticesActivity activity = (NoticesActivity) this.b;
        Intent intent = new Intent(activity, NoticeActivity.class);
        intent.putExtra("noticeId", notice.detailsId);
        intent.putExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", activity.getIntent().getBooleanExtra("SHOULD_RETURN_TO_NAVIGATION_ACTIVITY", false));
        activity.startActivity(intent);
    }

    /**
     * The tax office picked for the tax transfer.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        TransferTaxActivity activity = (TransferTaxActivity) this.b;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            activity.onTaxOfficeSelected((TaxOffice) result.getData().getSerializableExtra("selected_tax_office_key"));
        }
    }

    /**
     * Reloads the VAT recipients from the first page.
     */
    @Override
    public final void onRefresh() {
        TransferVatRecipientAccountsActivity activity = (TransferVatRecipientAccountsActivity) this.b;
        activity.binding.accountsSwipeRefreshLayout.setRefreshing(false);
        DomesticRecipientAdapter adapter = activity.adapter;
        adapter.recipients.clear();
        adapter.notifyDataSetChanged();
        activity.page = 1;
        activity.loadPage(1, false);
    }
}
