/*
 * Bundles many unrelated UI and tree callbacks in one object: target names what the callback acts
 * on, and actionType picks the branch in the methods that switch on it. As a jsoup NodeVisitor it
 * copies the raw content of data, comment and CDATA nodes into a StringBuilder target. The other
 * callbacks cast target to a specific screen class and then enable buttons, start screens, return
 * results, record an attestation error or reload lists. A call whose cast does not match the
 * instance's target fails with ClassCastException.
 */
package html.tree;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.integrity.IntegrityServiceException;

import logging.Logger;
import app.login.pin.PinEntryView;
import app.login.pin.PinLogic;
import intents.IntentBuilder;
import app.transition.TransitionType;
import app.accounts.ui.AccountsFragment;
import app.list.AccountAdapter;
import app.list.ContentItem;
import app.list.StandardListAdapter;
import app.list.TaxFormCodeAdapter;
import app.list.TaxOfficeAdapter;
import app.login.support.TextChangeCallback;
import app.login.support.ViewUtils;
import app.util2.TextUtils2;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.office.TaxOffice;
import pl.com.bravivex.mobilenet.client.model.security.Attestation;
import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.bankaccount.BlikChangeBankAccountConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikSelectBankAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.hamburger.PointsOfInterestActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProductsActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.DashboardAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingEnterPinActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingUserDataPeselActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class MultiActionListener implements NodeVisitor, OnFailureListener, TextChangeCallback, AccountAdapter.AccountSelectionListener, GoogleMap.OnInfoWindowClickListener, StandardListAdapter.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    // Selects which of the shared callbacks this instance performs for its target.
    public final int actionType;
    /**
     * Cast on each call to the type the chosen branch expects; nothing checks it ahead of time.
     */
    public final Object target;

    public MultiActionListener(Object obj, int type) {
        this.actionType = type;
        this.target = obj;
    }

    /**
     * Appends, without separators, the whole data of a DataNode, a Comment's data or a CDataNode's
     * text, while elements and plain text nodes add nothing. For example, a DataNode holding "a"
     * followed by a Comment holding "b" leaves "ab" in the builder.
     */
    @Override
    public final void head(Node node, int depth) {
        String value;
        StringBuilder sb = (StringBuilder) this.target;
        if (node instanceof DataNode) {
            value = ((DataNode) node).getWholeData();
        } else if (node instanceof Comment) {
            value = ((Comment) node).getData();
        } else {
            if (!(node instanceof CDataNode)) {
                return;
            }
            value = ((CDataNode) node).text();
        }
        sb.append(value);
    }

    /**
     * Nothing happens on leaving a node, so content is gathered in the order head visits nodes.
     */
    @Override
    public final void tail(Node node, int depth) {
    }

    /**
     * Runs after each text change and recomputes whether the screen's button is enabled, so the
     * button tracks the latest input.
     */
    @Override
    public final void accept(CharSequence charSequence) {
        int action = this.actionType;
        Object owner = this.target;
        switch (action) {
            case 2:
                BlikChangeBankAccountConfirmationActivity blikChangeBankAccountConfirmationActivity = (BlikChangeBankAccountConfirmationActivity) owner;
                int defaultCode = BlikChangeBankAccountConfirmationActivity.DEFAULT_CODE;
                // Confirmation needs non-empty text and isValidLength() on the stored helper, and
                // either one failing disables the button. Cases 8 and 12 follow the same rule.
                boolean confirmEnabled = !charSequence.equals("") && blikChangeBankAccountConfirmationActivity.loadingDialog.isValidLength();
                ViewUtils.setButtonEnabled(blikChangeBankAccountConfirmationActivity.binding.confirmButton, confirmEnabled);
                break;
            case 8:
                InvestmentActivity investmentActivity = (InvestmentActivity) owner;
                boolean submitEnabled = !charSequence.equals("") && investmentActivity.extraBinding.isValidLength();
                ViewUtils.setButtonEnabled(investmentActivity.binding.button, submitEnabled);
                break;
            case 9:
                PairingEnterPinActivity pairingEnterPinActivity = (PairingEnterPinActivity) owner;
                PinLogic pinLogic = pairingEnterPinActivity.pinView;
                String pin = pinLogic.getPin();
                // Bounds are inclusive: with minLength 4 and maxLength 6, "1234" and "123456"
                // enable the button, while "123", "1234567" or a null PIN disable it.
                boolean pinComplete = pin != null && pin.length() >= pinLogic.minLength && pin.length() <= pinLogic.maxLength;
                Button button = pairingEnterPinActivity.nextButton;
                if (pinComplete) {
                    ViewUtils.setButtonEnabled(button, true);
                    break;
                } else {
                    ViewUtils.setButtonEnabled(button, false);
                    break;
                }
            case 10:
                PairingUserDataPeselActivity pairingUserDataPeselActivity = (PairingUserDataPeselActivity) owner;
                PinEntryView pinEntryView = pairingUserDataPeselActivity.peselInput;
                // Enabled only when getZeroCount() matches the number of entries in enteredDigits;
                // any mismatch disables the next button.
                boolean peselComplete = pinEntryView.getZeroCount() == pinEntryView.enteredDigits.size();
                Button button2 = pairingUserDataPeselActivity.nextButton;
                if (peselComplete) {
                    ViewUtils.setButtonEnabled(button2, true);
                    break;
                } else {
                    ViewUtils.setButtonEnabled(button2, false);
                    break;
                }
            case 11:
                TransferDomesticActivity transferDomesticActivity = (TransferDomesticActivity) owner;
                ViewUtils.setButtonEnabled(transferDomesticActivity.binding.sendButton, transferDomesticActivity.isFormValid(false));
                break;
            case 12:
                TransferDomesticConfirmationActivity transferDomesticConfirmationActivity = (TransferDomesticConfirmationActivity) owner;
                int placeholderId = TransferDomesticConfirmationActivity.placeholderId;
                boolean transferConfirmEnabled = !charSequence.equals("") && transferDomesticConfirmationActivity.extraHelper.isValidLength();
                ViewUtils.setButtonEnabled(transferDomesticConfirmationActivity.binding.confirmButton, transferConfirmEnabled);
                break;
            // Any action type not listed above lands here and casts target to TransferOwnActivity.
            default:
                TransferOwnActivity transferOwnActivity = (TransferOwnActivity) owner;
                ViewUtils.setButtonEnabled(transferOwnActivity.sendButton, transferOwnActivity.validateForm(false));
                break;
        }
    }

    /**
     * Ignores actionType and treats target as BlikSelectBankAccountsActivity. The chosen account
     * is packed into an intent for BlikChangeBankAccountActivity, which becomes the result with
     * code -1, Activity.RESULT_OK.
     */
    @Override
    public final void onAccountSelected(AccountWithVat accountWithVat) {
        BlikSelectBankAccountsActivity blikSelectBankAccountsActivity = (BlikSelectBankAccountsActivity) this.target;
        int defaultTitle = BlikSelectBankAccountsActivity.defaultTitle;
        IntentBuilder intentBuilder = new IntentBuilder(blikSelectBankAccountsActivity, BlikChangeBankAccountActivity.class);
        intentBuilder.putExtra("accountChosenBack", accountWithVat);
        intentBuilder.prepare();
        // The pickers are started for a result (38 from the registration, 39 from the account
        // change); the chosen account goes back under "accountChosenBack".
        blikSelectBankAccountsActivity.setResult(-1, intentBuilder.build());
        // The no-argument Handler posts to the current thread's looper, so the picker closes
        // 300 ms after the result is set.
        new Handler().postDelayed(new androidx.core.widget.b_2(blikSelectBankAccountsActivity, 4), 300L);
    }

    /**
     * Case 5 opens the proposal form for the clicked product, and case 6 removes the item from the
     * dashboard list. Any other type hands the item back to the hosting activity and finishes it.
     */
    @Override
    public final void onItemClicked(ContentItem contentItem) {
        int action = this.actionType;
        Object owner = this.target;
        switch (action) {
            case 5:
                InvestmentProductsActivity investmentProductsActivity = (InvestmentProductsActivity) owner;
                Intent intent = new Intent(investmentProductsActivity, InvestmentProposalFormActivity.class);
                intent.putExtra("investmentProductExtra", contentItem.payload);
                intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
                investmentProductsActivity.startActivity(intent);
                break;
            case 6:
                DashboardAdjustmentActivity dashboardAdjustmentActivity = (DashboardAdjustmentActivity) owner;
                StandardListAdapter standardListAdapter = dashboardAdjustmentActivity.adapter;
                // List.remove drops the first element equal to the item; the adapter is notified
                // and the add button refreshed even when nothing was removed.
                standardListAdapter.items.remove(contentItem);
                standardListAdapter.notifyDataSetChanged();
                dashboardAdjustmentActivity.updateAddButton();
                break;
            default:
                AccountsFragment accountsFragment = (AccountsFragment) owner;
                int initialOffset = AccountsFragment.INITIAL_OFFSET;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("ContentItem", contentItem);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, and the result must be set before finish so the caller receives it.
                accountsFragment.requireActivity().setResult(-1, resultIntent);
                accountsFragment.requireActivity().finish();
                break;
        }
    }

    /**
     * Only a result code of -1, Activity.RESULT_OK, is handled; for any other code nothing is
     * called.
     */
    @Override
    public final void onActivityResult(Object result) {
        TransferTaxActivity transferTaxActivity = (TransferTaxActivity) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // The picked office travels as a Serializable under "selected_tax_office_key" and is
            // handed straight to onTaxOfficeSelected.
            transferTaxActivity.onTaxOfficeSelected((TaxOffice) data.getSerializableExtra("selected_tax_office_key"));
        }
    }

    /**
     * Logs the failure and replaces the activity's attestation with one built with just errorCode
     * set. Exceptions other than IntegrityServiceException get an empty code.
     */
    @Override
    public final void onFailure(Exception exc) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        Logger.error(loginActivity.getClass().getName(), exc);
        Attestation.AttestationBuilder attestationBuilder = Attestation.builder();
        String errorCode;
        if (exc instanceof IntegrityServiceException) {
            // The error code is the text between '#' and the following ')' of the status description.
            String status = ((IntegrityServiceException) exc).getStatus().toString();
            // With a status text such as "x (#12)" the code is "12". If there is no '#', indexOf
            // gives -1, so start becomes 0 and the text runs from the beginning to the first ')'.
            int start = status.indexOf("#") + 1;
            errorCode = TextUtils2.substring(status, start, status.indexOf(")", start));
        } else {
            errorCode = "";
        }
        loginActivity.attestation = attestationBuilder.errorCode(errorCode).build();
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        PointsOfInterestActivity pointsOfInterestActivity = (PointsOfInterestActivity) this.target;
        // Builds a geo: query from the marker: at 52.1, 21.0 with snippet "Main St" and title
        // "Branch" it reads geo:52.1,21.0?q=Main%20St(Branch). The snippet is URI-encoded and the
        // title is appended as is.
        Uri uri = Uri.parse("geo:" + marker.getPosition().latitude + "," + marker.getPosition().longitude + "?q=" + Uri.encode(marker.getSnippet()) + "(" + marker.getTitle() + ")");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required because the activity is started
        // from the application context rather than from an activity.
        intent.setFlags(268435456);
        pointsOfInterestActivity.getApplicationContext().startActivity(intent);
    }

    /**
     * Both branches stop the pull indicator at once, empty the adapter and reload from scratch
     * instead of appending to the old rows.
     */
    @Override
    public final void onRefresh() {
        int action = this.actionType;
        Object owner = this.target;
        switch (action) {
            case 14:
                TaxFormCodesActivity taxFormCodesActivity = (TaxFormCodesActivity) owner;
                taxFormCodesActivity.swipeRefresh.setRefreshing(false);
                TaxFormCodeAdapter taxFormCodeAdapter = taxFormCodesActivity.adapter;
                taxFormCodeAdapter.items.clear();
                // Resetting selectedPosition to -1 keeps an old selection index from pointing into
                // the freshly loaded list.
                taxFormCodeAdapter.selectedPosition = -1;
                taxFormCodeAdapter.notifyDataSetChanged();
                taxFormCodesActivity.fetchFormCodes(false);
                break;
            default:
                TaxOfficesActivity taxOfficesActivity = (TaxOfficesActivity) owner;
                taxOfficesActivity.binding.swipeRefreshLayout.setRefreshing(false);
                TaxOfficeAdapter taxOfficeAdapter = taxOfficesActivity.adapter;
                taxOfficeAdapter.offices.clear();
                taxOfficeAdapter.notifyDataSetChanged();
                // page is set to 1 alongside the call that loads page 1, keeping the stored page
                // in step with what is shown.
                taxOfficesActivity.page = 1;
                taxOfficesActivity.loadOffices(1, false);
                break;
        }
    }
}
