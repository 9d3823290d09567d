/*
 * Handles clicks in lists and expandable screens, and the constructor's kind chooses the
 * behaviour. The activity and cookie fields hold the owner object and the clicked data, and both
 * are cast per kind. Kinds 0 and 2 reveal a hidden section with a 500 ms constraint animation,
 * turn an arrow icon and post a runnable one second later. Kind 1 opens a dashboard item's detail
 * screen, chosen by the item's type. Any other kind marks a tax form code as selected in its
 * adapter and either opens the tax office picker for a result or returns the code to the caller.
 */
package app.blik.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.list.TaxFormCodeAdapter;
import dashboard.DashboardAdapter;

import intents.IntentBuilder;

import java.time.LocalDate;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.RecipientMode;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.account.AccountActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.credit.CreditActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final Object activity;
    /**
     * Clicked data whose type depends on kind: a View for 0 and 2, a DashboardItem for 1, and a
     * FormCode otherwise.
     */
    public final Object cookie;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BlikMsisdnRecipientsActivity activity = (BlikMsisdnRecipientsActivity) this.activity;
                // The cookie view loses its listener, so the section can be revealed only once per
                // listener setup.
                View view1 = (View) cookie;
                // Reveals the hidden section with an animated layout change and turns the arrow.
                view1.setOnClickListener(null);
                // Alpha is forced to 1 so the section is fully opaque whatever its earlier state.
                activity.binding.limitsLayout.setVisibility(View.VISIBLE);
                activity.binding.limitsLayout.setAlpha(1F);
                ConstraintLayout constraintLayout = activity.binding.containerLayout;
                ConstraintSet set = new ConstraintSet();
                set.clone(constraintLayout);
                // ConstraintSet side 3 is TOP and 4 is BOTTOM, so the button layout's top is
                // pinned under the limits section and moves down as it appears.
                set.connect(activity.binding.buttonLayout.getId(), 3, activity.binding.limitsLayout.getId(), 4);
                TransitionSet set2 = new AutoTransition();
                set2.setDuration(500L);
                // The delayed transition must begin before applyTo, so the constraint change is
                // animated over 500 ms instead of jumping.
                TransitionManager.beginDelayedTransition(constraintLayout, set2);
                set.applyTo(constraintLayout);
                // A 180 degree turn flips the arrow over the same 500 ms as the layout change.
                activity.binding.iconImage.animate().rotationBy(180F).setDuration(500L);
                // The runnable gets the activity and the cookie view, and it runs after 1000 ms,
                // once both 500 ms animations have ended.
                view1.postDelayed(new androidx.room.DownloadActionRunnable(4, activity, view1), 1000L);
                return;
            }
            case 1: {
                DashboardAdapter dashboardAdapter = (DashboardAdapter) this.activity;
                DashboardItem item = (DashboardItem) cookie;
                Class<?> cls;
                // Six account types share AccountActivity, credit cards get CardActivity, the two
                // investment and the two credit types get their own screens, and any other type
                // falls back to NavigationActivity.
                switch (item.getDashboardItemType()) {
                    case CURRENT_ACCOUNT:
                    case SAVING_ACCOUNT:
                    case VAT_ACCOUNT:
                    case CURRENCY_ACCOUNT:
                    case TERM_ACCOUNT:
                    case OTHER_ACCOUNT:
                        cls = AccountActivity.class;
                        break;
                    case CREDIT_CARD:
                        cls = CardActivity.class;
                        break;
                    case INVESTMENT:
                    case INVESTMENT_ACCOUNT:
                        cls = InvestmentActivity.class;
                        break;
                    case CREDIT:
                    case CREDIT_ACCOUNT:
                        cls = CreditActivity.class;
                        break;
                    default:
                        cls = NavigationActivity.class;
                        break;
                }
                Context context = dashboardAdapter.context;
                final Intent intent = new Intent(context, cls);
                intent.putExtra("accountNumber", item.getAccountNumber());
                // Only credit cards send a card number, cut to its last four characters:
                // "1234567812345678" becomes "5678". The number must be at least four characters
                // long.
                if (item.getDashboardItemType() == DashboardItemType.CREDIT_CARD) {
                    intent.putExtra("cardNumber", item.getCardNumber().substring(item.getCardNumber().length() - 4));
                }
                // The start uses the adapter's context, since an adapter cannot start activities
                // on its own.
                context.startActivity(intent);
                return;
            }
            case 2: {
                // Same reveal as kind 0 on this screen: the header layout is shown and the footer
                // is pinned under it.
                IndividualTaxAccountsActivity activity = (IndividualTaxAccountsActivity) this.activity;
                View view1 = (View) cookie;
                view1.setOnClickListener(null);
                activity.binding.headerLayout.setVisibility(View.VISIBLE);
                activity.binding.headerLayout.setAlpha(1F);
                ConstraintSet set3 = new ConstraintSet();
                set3.clone(activity.binding.rootLayout);
                set3.connect(activity.binding.footerLayout.getId(), 3, activity.binding.headerLayout.getId(), 4);
                TransitionSet set4 = new AutoTransition();
                set4.setDuration(500L);
                TransitionManager.beginDelayedTransition(activity.binding.rootLayout, set4);
                set3.applyTo(activity.binding.rootLayout);
                activity.binding.icon.animate().rotationBy(180F).setDuration(500L);
                view1.postDelayed(new androidx.work.impl.b_2(4, activity, view1), 1000L);
                return;
            }
            default: {
                TaxFormCodeAdapter.FormCodeViewHolder formCodeViewHolder = (TaxFormCodeAdapter.FormCodeViewHolder) this.activity;
                FormCode formCode = (FormCode) cookie;
                TaxFormCodeAdapter taxFormCodeAdapter = formCodeViewHolder.adapter;
                // Clicking a new row rebinds the previously selected row so its check is cleared,
                // then moves the selection. For example, with row 2 selected, a click on row 5
                // refreshes row 2 and sets selectedPosition to 5. A second click on the same row
                // skips both steps.
                if (taxFormCodeAdapter.selectedPosition != formCodeViewHolder.getAdapterPosition()) {
                    taxFormCodeAdapter.notifyItemChanged(taxFormCodeAdapter.selectedPosition);
                    taxFormCodeAdapter.selectedPosition = formCodeViewHolder.getAdapterPosition();
                }
                // The clicked row is checked directly instead of through a rebind.
                formCodeViewHolder.checkBox.setChecked(true);
                // The adapter's listener must hold the TaxFormCodesActivity in its b field, or the
                // cast throws.
                TaxFormCodesActivity taxFormCodesActivity = (TaxFormCodesActivity) ((androidx.core.view.a_2) taxFormCodeAdapter.listener).b;
                // An OFFICES code still needs an office, so the picker opens with the code and
                // execution date, and its answer returns under request code 41.
                if (RecipientMode.OFFICES == formCode.getRecipientMode()) {
                    taxFormCodesActivity.selectedFormCode = formCode;
                    LocalDate localDate = taxFormCodesActivity.executionDate;
                    IntentBuilder intentBuilder = new IntentBuilder(taxFormCodesActivity, TaxOfficesActivity.class);
                    intentBuilder.putExtra("selected_tax_form_code_key", formCode);
                    intentBuilder.putExtra("tax_transfer_execution_date", localDate);
                    intentBuilder.noHistory();
                    intentBuilder.startForResult(41);
                    return;
                } else {
                    // Other modes go straight back to the transfer screen as the result, and the
                    // list closes 300 ms later.
                    IntentBuilder intentBuilder2 = new IntentBuilder(taxFormCodesActivity, TransferTaxActivity.class);
                    intentBuilder2.putExtra("selected_tax_form_code_key", formCode);
                    intentBuilder2.clearTask();
                    taxFormCodesActivity.setResult(android.app.Activity.RESULT_OK, intentBuilder2.build());
                    new Handler().postDelayed(new androidx.room.ActivityActionRunnable(taxFormCodesActivity, 7), 300L);
                    return;
                }
            }
        }
    }

    /**
     * Arguments come in the order kind, owner, data; ClickListener takes the owner first.
     */
    public ItemClickListener(int kind, Object activity, Object cookie) {
        this.kind = kind;
        this.activity = activity;
        this.cookie = cookie;
    }
}
