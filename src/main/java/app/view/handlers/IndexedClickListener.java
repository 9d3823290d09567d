/*
 * One click listener whose type selects the screen and the action. Type 0 shows more shortcuts, 1
 * steps the dashboard slider back one page, and 2 sends a card activate-or-restrict request with
 * the encrypted card PIN. Type 3 opens account history for a credit account, 4 clears the fast
 * payment choice on a domestic transfer, and any other value adds the digit "4" to a PinLogic.
 * target is cast to the class the type selects, so the two must match at construction.
 */
package app.view.handlers;

import android.content.Intent;
import android.view.View;

import app.security.PinEncryptor;

import app.login.pin.PinLogic;

import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsCore;
import pl.com.bravivex.mobilenet.model.parameter.ActivateOrRestrictCardParameters;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.credit.CreditActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.psbank.psbankpl.R;

import app.login.support.ViewUtils;

import app.task.CardRestrictTask;

public final class IndexedClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    @Override
    public final void onClick(@SuppressWarnings("NullableProblems") final View v) {
        switch (type) {
            case 0 -> ShortcutsCore.onShowMoreClicked((ShortcutsCore) target, v);
            case 1 -> {
                final DashboardFragment fragment = (DashboardFragment) target;
                final int current = fragment.sliderViewPager.getCurrentItem();
                // Page 0 has no page before it, so the index never drops below 0; from page 3, for
                // example, the slider moves to page 2.
                if (current >= 1) {
                    fragment.sliderViewPager.setCurrentItem(current - 1);
                }
            }
            case 2 -> {
                final CardActionActivity activity = (CardActionActivity) target;
                // The progress dialog is shown before the task, and the card PIN from cardRequest
                // is encrypted before it goes into the parameters.
                activity.showProgressDialog();
                final ActivateOrRestrictCardParameters params =
                        ActivateOrRestrictCardParameters.builder()
                                .extendedProfile(activity.profile)
                                .accountNumber(activity.accountNumber)
                                .cardNumber(activity.cardNumber)
                                .pin(PinEncryptor.encrypt(activity.cardRequest.getPin()))
                                .build();
                new CardRestrictTask(activity).execute(params);
            }
            case 3 -> {
                final CreditActivity activity = (CreditActivity) target;
                final Intent intent = new Intent(activity, HistoryActivity.class);
                intent.putExtra("accountNumber", activity.accountNumber);
                intent.putExtra("amountTitle", activity.getResources().getString(R.string.dashboard_first_caption_credit));
                intent.putExtra("amount", activity.balance);
                intent.putExtra("currency", activity.currency);
                // History opens as account history with the holds layout hidden, and the credit
                // balance and currency are passed under the credit caption as the amount title.
                intent.putExtra("isHoldsLayoutVisible", false);
                intent.putExtra("historyLayoutType", "account");
                activity.startActivity(intent);
            }
            case 4 -> {
                final TransferDomesticActivity activity = (TransferDomesticActivity) target;
                // The fast payment type and description are reset before standard mode is
                // restored, then the send button is enabled only if isFormValid(false) passes.
                activity.selectedFastPaymentType = null;
                activity.selectedFastPaymentDescription = "";
                activity.enableStandardMode();
                activity.setFastPaymentDescription(View.GONE, "");
                activity.updateSubmitState(false);
                ViewUtils.setButtonEnabled(activity.binding.sendButton, activity.isFormValid(false));
            }
            // With a PinLogic target this case always adds the digit "4", whatever view was
            // tapped.
            default -> ((PinLogic) target).addDigit("4");
        }
    }

    public IndexedClickListener(final Object target, final int type) {
        this.target = target;
        this.type = type;
    }
}
