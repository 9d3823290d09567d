/*
 * Routes callbacks from several screens through one class: the constructor stores a case number in
 * a and the screen object in b, and each interface method casts b to its screen type, chosen by a
 * where the method serves more than one screen. List clicks open a details screen or hand back the
 * picked item. Refreshes reload the data, and activity results copy the returned extras into the
 * form. Text changes recompute whether a button is enabled, and selections return an item through
 * setResult before the screen closes. The pair must match: b is typed only as Object, so a case
 * number that does not fit the object passed in fails with a ClassCastException at the cast.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cards.CardsFragment;
import app.list.AccountAdapter;
import app.list.ContentItem;
import app.list.DomesticRecipientAdapter;
import app.list.StandardListAdapter;
import app.list.TaxFormCodeAdapter;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;
import app.pinpad.PinPadBaseActivity;

import java.util.stream.Collectors;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.base.RecipientDomestic;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.FormCodeNamePredicate;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProductsActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.WalletFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxTransferConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.transfer_details.TransactionDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatSenderAccountsActivity;

/**
 * Shared callback; a selects the screen's handler and b is that screen.
 */
public final class e_2 implements StandardListAdapter.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult>, TextChangeCallback, AccountAdapter.AccountSelectionListener, DomesticRecipientAdapter.RecipientSelectionListener {
    /**
     * Fixed at construction; only onItemClicked, onActivityResult and accept switch on it, and any
     * value no case matches falls to that method's default branch.
     */
    public final int a;
    /**
     * Held as Object so one class can serve unrelated activities and fragments; the cast in each
     * method decides its real type.
     */
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public e_2(Object target, int kind) {
        // The parameter order is the reverse of the field order: the target comes first but is
        // stored in b.
        this.a = kind;
        this.b = target;
    }

    /**
     * Cases 5 and 8 are transaction lists (history, dashboard): the item id is the transaction's
     * id. Case 9 is the card list.
     */
    @Override
    public final void onItemClicked(ContentItem item) {
        // For example, with a = 5 and a HistoryActivity, the click opens
        // TransactionDetailsActivity for item.itemId; any value other than 5 or 8 is treated as
        // the card list, so b must then be a CardsFragment.
        switch (this.a) {
            case 5: {
                HistoryActivity activity = (HistoryActivity) this.b;
                Intent intent = new Intent(activity, TransactionDetailsActivity.class);
                intent.putExtra("item_id", item.itemId);
                activity.startActivity(intent);
                return;
            }
            case 8: {
                DashboardFragment fragment = (DashboardFragment) this.b;
                // A fragment needs requireContext for the Intent; it throws IllegalStateException
                // if the fragment is no longer attached when the click arrives.
                Intent intent = new Intent(fragment.requireContext(), TransactionDetailsActivity.class);
                intent.putExtra("item_id", item.itemId);
                fragment.startActivity(intent);
                return;
            }
            default: {
                // A card opens its details (the item id holds the card number's last four digits),
                // or, when choosing a product for the dashboard, is returned.
                CardsFragment fragment = (CardsFragment) this.b;
                // The constant is on the left of equals, so a null mode does nothing instead of
                // throwing; any mode other than the two tested also leaves the click without
                // effect.
                if (WalletFragment.WalletMode.NORMAL.equals(fragment.mode)) {
                    Intent intent = new Intent(fragment.requireContext(), CardActivity.class);
                    intent.putExtra("accountNumber", item.detailsId);
                    intent.putExtra("cardNumber", item.itemId);
                    fragment.startActivity(intent);
                } else if (WalletFragment.WalletMode.DASHBOARD_CHOOSE_PRODUCT.equals(fragment.mode)) {
                    returnItem(fragment, item);
                }
                return;
            }
        }
    }

    /**
     * Reloads the investment products.
     */
    @Override
    public final void onRefresh() {
        // There is no switch on a here: whatever case was given, b must be an
        // InvestmentProductsActivity.
        InvestmentProductsActivity activity = (InvestmentProductsActivity) this.b;
        // The swipe spinner is turned off straight away, before the reload is started.
        activity.refreshLayout.setRefreshing(false);
        activity.adapter.clearItems();
        activity.loadProducts();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A cancelled picker (any result code other than RESULT_OK) or a result with no Intent is
        // ignored, so both branches below can read extras from data without a null check.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        switch (this.a) {
            case 7: {
                // The account chosen for the investment.
                InvestmentProposalFormActivity activity = (InvestmentProposalFormActivity) this.b;
                // getSerializableExtra returns null when the key is absent, so setAccount can
                // receive null.
                activity.setAccount((AccountWithVat) data.getSerializableExtra("accountChosenBack"));
                // Submit is enabled only when no errors are shown and the form validates; while
                // showingErrors is true, the short-circuit && skips validateForm entirely.
                ViewUtils.setButtonEnabled(activity.binding.submitButton, !activity.showingErrors && activity.validateForm(false));
                return;
            }
            default: {
                // The form code chosen for the tax transfer, with the office picked for it, if any.
                TransferTaxActivity activity = (TransferTaxActivity) this.b;
                // The form code is optional in the result: when it is absent, the current formCode
                // and the field text stay as they were.
                FormCode formCode = (FormCode) data.getSerializableExtra("selected_tax_form_code_key");
                if (formCode != null) {
                    activity.formCode = formCode;
                    // the request takes the form code from this text
                    activity.binding.formCode.setText(formCode.getName());
                }
                // Called even when the office extra is missing, in which case onTaxOfficeSelected
                // receives null.
                activity.onTaxOfficeSelected((TaxOffice) data.getSerializableExtra("selected_tax_office_key"));
                return;
            }
        }
    }

    @Override
    public final void accept(CharSequence sequence) {
        // Each case recomputes one screen's state on every text change; any a not listed falls to
        // the TransferVatActivity default.
        switch (this.a) {
            case 4: {
                BlikP2PSettingsConfirmationActivity activity = (BlikP2PSettingsConfirmationActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.confirmButton, activity.userProfile.isValidLength());
                return;
            }
            case 10: {
                // This case serves any PinPadBaseActivity: confirm is enabled once its pin pad
                // reports a valid length.
                PinPadBaseActivity activity = (PinPadBaseActivity) this.b;
                ViewUtils.setButtonEnabled(activity.confirmButton, activity.pinPad.isValidLength());
                return;
            }
            case 11: {
                // Filters the loaded form codes by name.
                TaxFormCodesActivity activity = (TaxFormCodesActivity) this.b;
                // Until formCodes has been set, typing is ignored and the list is left as it is.
                if (activity.formCodes == null) {
                    return;
                }
                TaxFormCodeAdapter adapter = activity.adapter;
                // The adapter is reset field by field before the filtered list goes in, and
                // selectedPosition becomes -1 so no earlier selection index carries over to the
                // filtered rows.
                adapter.items.clear();
                adapter.placeholderShown = false;
                adapter.selectedPosition = -1;
                // The predicate is built once per text change from the whole current text, and
                // only the codes it accepts are passed to replaceItems.
                adapter.replaceItems(activity.formCodes.stream()
                        .filter(new FormCodeNamePredicate(sequence.toString(), 1)::test)
                        .collect(Collectors.toList()));
                return;
            }
            case 12: {
                TaxTransferConfirmationActivity activity = (TaxTransferConfirmationActivity) this.b;
                ViewUtils.setButtonEnabled(activity.binding.confirmButton, activity.pinLogic.isValidLength());
                return;
            }
            default: {
                TransferVatActivity activity = (TransferVatActivity) this.b;
                // updateDifference runs first, so any value it refreshes is current when
                // validateAll(false) decides the submit button.
                activity.updateDifference();
                ViewUtils.setButtonEnabled(activity.binding.submitButton, activity.validateAll(false));
                return;
            }
        }
    }

    /**
     * The chosen recipient goes back to the VAT transfer, which asked for it with request code 43.
     */
    @Override
    public final void onRecipientSelected(RecipientDomestic recipient) {
        // Ignores a: b must be a TransferVatRecipientAccountsActivity.
        TransferVatRecipientAccountsActivity activity = (TransferVatRecipientAccountsActivity) this.b;
        Intent intent = new Intent();
        intent.putExtra("selected_recipient_key", recipient);
        activity.setResult(Activity.RESULT_OK, intent);
        // The activity finishes 300 ms later through a Handler on the calling thread's Looper;
        // setResult has to come first, because the result is delivered when the activity finishes.
        new Handler().postDelayed(activity::finish, 300L);
    }

    /**
     * The chosen sender account goes back to the VAT transfer, which asked for it with request
     * code 42.
     */
    @Override
    public final void onAccountSelected(AccountWithVat account) {
        TransferVatSenderAccountsActivity activity = (TransferVatSenderAccountsActivity) this.b;
        Intent intent = new Intent();
        intent.putExtra("accountChosenBack", account);
        // Unlike onRecipientSelected, this result Intent also carries FLAG_ACTIVITY_NO_ANIMATION.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.setResult(Activity.RESULT_OK, intent);
        new Handler().postDelayed(activity::finish, 300L);
    }

    /**
     * Hands the chosen item back to the activity as its result under "ContentItem" and closes it.
     */
    private static void returnItem(Fragment fragment, ContentItem item) {
        // The result is set on the fragment's host activity, which is then finished;
        // requireActivity throws if the fragment is detached.
        Intent intent = new Intent();
        intent.putExtra("ContentItem", item);
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        fragment.requireActivity().finish();
    }
}
