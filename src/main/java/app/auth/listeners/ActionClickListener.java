/*
 * Routes clicks from many screens through one listener. The constructor stores a target object and
 * an integer actionId, and onClick switches on that id, casts target to the type its branch
 * expects and runs that screen's action. Actions include starting a prepared intent, opening a
 * details or history screen, closing a screen with a slide, advancing a slider and entering a PIN
 * digit. Whoever creates the listener fixes which id goes with which target type; a mismatched
 * pair throws ClassCastException when the click arrives, not at construction.
 */
package app.auth.listeners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;


import app.login.pin.PinEntryView;
import app.login.support.ViewUtils;
import app.util.AppUtils;

import intents.IntentBuilder;

import com.github.islamkhsh.CardSliderViewPager;

import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActionConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRDetailsActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.investment.InvestmentActivity;
import pl.com.bravivex.mobilenet.view.activity.novelty.NoveltyActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.common.SelectFastPaymentTypeActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.component.SwitchColored;
import pl.psbank.psbankpl.R;

// Shared click listener; actionId selects which screen action runs on target.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: ids 0 to 10 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int actionId;
    /**
     * Held as Object and cast inside each branch, so its runtime type must match the branch that
     * actionId selects.
     */
    public final Object target;

    public ActionClickListener(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            case 0: {
                final Auth auth = AuthDetailActivity.currentAuth;
                ((IntentBuilder) this.target).start();
                break;
            }
            case 1: {
                final BlikCodeActivity activity = (BlikCodeActivity) this.target;
                final CountDownTimer timer = BlikCodeActivity.timer;
                activity.requestTicket(true);
                break;
            }
            case 2: {
                final BlikP2PRActionConfirmationActivity activity = (BlikP2PRActionConfirmationActivity) this.target;
                final int default_INT = BlikP2PRActionConfirmationActivity.DEFAULT_INT;
                activity.showProgressDialog();
                break;
            }
            case 3: {
                final BlikP2PRDetailsActivity activity = (BlikP2PRDetailsActivity) this.target;
                final int default_CODE = BlikP2PRDetailsActivity.DEFAULT_CODE;
                // Opens the accept screen on top of the details screen, which is not finished and
                // stays on the back stack, and passes the screen's transaction along as an extra.
                final Intent intent = new Intent(activity, BlikAcceptP2PRActivity.class);
                intent.putExtra("blikP2PRDetails", activity.transaction);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                final LogoutBaseActivity activity = (LogoutBaseActivity) this.target;
                final int default_FLAG = LogoutBaseActivity.DEFAULT_FLAG;
                activity.finish();
                // overridePendingTransition is called right after finish so the closing screen
                // slides out to the right instead of using the default exit animation.
                activity.overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
                break;
            }
            case 5: {
                final DashboardFragment fragment = (DashboardFragment) this.target;
                final int default_TYPE = DashboardFragment.DEFAULT_TYPE;
                fragment.animateShortcuts();
                // The fade-out runs only when the overlay was actually showing.
                if (fragment.binding.shortcutsHeader.getVisibility() == View.VISIBLE) {
                    fragment.binding.shortcutsHeader.setVisibility(View.GONE);
                    fragment.binding.shortcutsHeader.setAnimation(AppUtils.createFadeOut());
                }
                // Re-enables the scroll view through setEnabledRecursive and clears
                // shortcutsDisabled, so the dashboard takes input again once the shortcuts are
                // dismissed.
                DashboardFragment.setEnabledRecursive(fragment.binding.scrollView, true);
                fragment.shortcutsDisabled = false;
                break;
            }
            case 6: {
                final InvestmentActivity activity = (InvestmentActivity) this.target;
                final IntentBuilder intentBuilder = new IntentBuilder(activity, HistoryActivity.class);
                intentBuilder.putExtra("accountNumber", activity.accountNumber);
                // The caption comes from a string resource, so the history header follows the
                // app's language; the other extras fix the layout to an account history with the
                // holds section hidden.
                intentBuilder.putExtra("amountTitle", activity.getResources().getString(R.string.dashboard_first_caption_investment));
                intentBuilder.putExtra("amount", activity.balance);
                intentBuilder.putExtra("currency", activity.currency);
                intentBuilder.putExtra("isHoldsLayoutVisible", false);
                intentBuilder.putExtra("historyLayoutType", "account");
                intentBuilder.start();
                break;
            }
            case 7: {
                final NoveltyActivity activity = (NoveltyActivity) this.target;
                final CardSliderViewPager sliderPager = activity.sliderPager;
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1);
                break;
            }
            case 8: {
                final TransferDomesticActivity activity = (TransferDomesticActivity) this.target;
                // Three cases follow from the list size. With exactly one type it is chosen
                // without a picker: its description is shown at index 0 and the send button is
                // enabled only if isFormValid(false) passes. With zero types nothing happens, and
                // with two or more the picker opens.
                if (activity.fastPaymentTypes.size() == 1) {
                    activity.selectedFastPaymentType = activity.fastPaymentTypes.get(0);
                    activity.selectedFastPaymentDescription = activity.fastPaymentTypes.get(0).getDescription();
                    activity.enableFastPaymentMode();
                    activity.setFastPaymentDescription(0, activity.selectedFastPaymentDescription);
                    activity.updateSubmitState(true);
                    ViewUtils.setButtonEnabled(activity.binding.sendButton, activity.isFormValid(false));
                    break;
                }
                // Only reached when the size is not 1, so this exits on an empty list.
                if (activity.fastPaymentTypes.size() <= 1) {
                    break;
                }
                // Several types available: let the user pick one
                final Intent intent = new Intent(activity, SelectFastPaymentTypeActivity.class);
                // The picker opens without a transition and receives both the current choice and
                // the full list; its answer comes back to this activity's onActivityResult under
                // request code 41.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("fastPaymentsChosenTypeExtra", activity.selectedFastPaymentType);
                intent.putExtra("fastPaymentsTypesExtra", activity.fastPaymentTypes);
                activity.startActivityForResult(intent, 41);
                break;
            }
            case 9: {
                final TransferVatActivity activity = (TransferVatActivity) this.target;
                final SwitchColored vatSwitch = activity.vatSwitch;
                vatSwitch.setChecked(vatSwitch.isChecked());
                break;
            }
            case 10: {
                ((PinEntryView) this.target).addDigit("6");
                break;
            }
            default: {
                // The clicked view must be a CheckBox. It is forced to checked, never unchecked,
                // before the target view's own click handler runs, so that handler already sees
                // the checked state.
                final View targetView = (View) this.target;
                ((CheckBox) view).setChecked(true);
                targetView.callOnClick();
                break;
            }
        }
    }
}
