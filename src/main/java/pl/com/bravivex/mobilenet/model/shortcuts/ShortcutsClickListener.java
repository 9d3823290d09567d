/*
 * Routes a click to one of nine handlers by the kind set at construction, each casting target to
 * the screen or component it serves. Most kinds open another screen with an Intent whose extras
 * are copied from the source screen's fields. Kind 1 also closes the result screen, and kind 6
 * only closes the novelty screen. The dashboard kind (4) derives a caption, a history layout type
 * and a holds flag from the current item's type before opening history; the default kind adds one
 * fixed PIN digit.
 */
package pl.com.bravivex.mobilenet.model.shortcuts;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import app.login.pin.PinEntryView;
import app.transition.TransitionType;
import app.evnelin.ui.CollapseFilterClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.hold.HoldsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardLimitsActivity;
import pl.com.bravivex.mobilenet.view.activity.novelty.NoveltyActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatRecipientAccountsActivity;
import pl.psbank.psbankpl.R;

public final class ShortcutsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ShortcutsClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which captured target handles the click
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 hands the whole click, with its view, to ShortcutsAnimations.
            case 0 -> ((ShortcutsAnimations) target).onHideIconClick(view);

            case 1 -> {
                OperationResultActivity activity = (OperationResultActivity) target;
                // The next screen comes from the result data's targetActivity; the result screen
                // is finished after starting it, so going back skips it.
                activity.buildNextIntent(activity.resultData.targetActivity).start();
                activity.finish();
            }

            case 2 -> {
                BlikP2PRDetailsActivity activity = (BlikP2PRDetailsActivity) target;
                activity.createBlikP2PRIntent().start();
            }

            case 3 -> {
                HistoryActivity activity = (HistoryActivity) target;
                // The holds screen gets the history screen's account, card and currency, plus its
                // holds amount under the key holdsSum.
                Intent intent = new Intent(activity, HoldsActivity.class);
                intent.putExtra("accountNumber", activity.accountNumber);
                intent.putExtra("cardNumber", activity.cardNumber);
                intent.putExtra("holdsSum", activity.holdsAmount);
                intent.putExtra("currency", activity.currency);
                activity.startActivity(intent);
            }

            case 4 -> {
                DashboardFragment fragment = (DashboardFragment) target;
                Intent intent = new Intent(fragment.requireContext(), HistoryActivity.class);
                intent.putExtra("accountName", fragment.currentItem.getProductName());
                intent.putExtra("accountNumber", fragment.currentItem.getAccountNumber());
                // Each branch picks the caption for the amount's title: all six account types
                // share one, credit card, investments and credits each have their own, and any
                // other type takes the default.
                Resources resources;
                int captionId;
                switch (fragment.currentItem.getDashboardItemType()) {
                    case CURRENT_ACCOUNT:
                    case SAVING_ACCOUNT:
                    case VAT_ACCOUNT:
                    case CURRENCY_ACCOUNT:
                    case TERM_ACCOUNT:
                    case OTHER_ACCOUNT:
                        resources = fragment.getResources();
                        captionId = R.string.dashboard_first_caption_account;
                        break;
                    case CREDIT_CARD:
                        resources = fragment.getResources();
                        captionId = R.string.dashboard_first_caption_credit_card;
                        break;
                    case INVESTMENT:
                    case INVESTMENT_ACCOUNT:
                        resources = fragment.getResources();
                        captionId = R.string.dashboard_first_caption_investment;
                        break;
                    case CREDIT:
                    case CREDIT_ACCOUNT:
                        resources = fragment.getResources();
                        captionId = R.string.dashboard_first_caption_credit;
                        break;
                    default:
                        resources = fragment.getResources();
                        captionId = R.string.dashboard_first_caption_default;
                        break;
                }

                // Example: a CREDIT_CARD item gets the credit card caption, historyLayoutType
                // "card" and holds visible; an INVESTMENT item gets the investment caption,
                // "account" and holds hidden.
                intent.putExtra("amountTitle", resources.getString(captionId));
                intent.putExtra("amount", fragment.currentItem.getFirstField());
                intent.putExtra("currency", fragment.currentItem.getCurrency());
                // Only CREDIT_CARD selects the card history layout; every other type, credits
                // included, uses "account".
                String historyLayoutType = fragment.currentItem.getDashboardItemType().equals(DashboardItemType.CREDIT_CARD) ? "card" : "account";
                intent.putExtra("historyLayoutType", historyLayoutType);
                DashboardItem item = fragment.currentItem;
                // investments and credits have no holds
                boolean holdsLayoutVisible = !(item.getDashboardItemType() == DashboardItemType.INVESTMENT
                        || item.getDashboardItemType() == DashboardItemType.INVESTMENT_ACCOUNT
                        || item.getDashboardItemType() == DashboardItemType.CREDIT
                        || item.getDashboardItemType() == DashboardItemType.CREDIT_ACCOUNT);
                intent.putExtra("isHoldsLayoutVisible", holdsLayoutVisible);
                fragment.startActivity(intent);
            }

            case 5 -> {
                CardActivity activity = (CardActivity) target;
                Intent intent = new Intent(activity, CardLimitsActivity.class);
                // Card limits opens with the TO_LEFT transition and the card screen's account and
                // card numbers.
                intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
                intent.putExtra("accountNumber", activity.accountNumber);
                intent.putExtra("cardNumber", activity.cardNumber);
                activity.startActivity(intent);
            }

            case 6 -> {
                Activity activity = (NoveltyActivity) target;
                activity.finish();
            }

            case 7 -> {
                TransferVatRecipientAccountsActivity activity = (TransferVatRecipientAccountsActivity) target;
                View filterToggle = activity.binding.filterCaptionsLayout;
                // The collapse listener replaces whatever listener the filter caption row had;
                // performClick then runs it at once, so this click both installs and triggers it.
                filterToggle.setOnClickListener(new CollapseFilterClickListener(activity, filterToggle, true));
                activity.binding.filterCaptionsLayout.performClick();
            }

            // Any kind not matched above, negative ones included, appends the digit "4".
            default -> ((PinEntryView) target).addDigit("4");
        }
    }

}
