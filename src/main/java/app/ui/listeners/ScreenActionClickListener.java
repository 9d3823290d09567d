/*
 * Dispatches a click on the action code chosen at construction and casts the stored object to that
 * branch's screen type, so a mismatched pair throws ClassCastException. The branches reset the
 * login view, step the dashboard slider, open account history, start card activation, install and
 * fire filter toggles, clear the tax transfer's fast payment choice and add the PIN digit "5". Any
 * code outside 0 to 7 treats the object as a BlikMenuItem and starts the intent it builds.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import menu.BlikMenuItem;
import app.login.pin.PinLogic;
import recipient.RecipientAccountsToggleListener;
import app.login.support.LoginScreenUpdater;
import app.login.support.ViewUtils;
import app.tax.ui.IndividualTaxAccountsToggleListener;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.DashboardFragment;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.account.AccountActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

/**
 * Zestaw listenerów dla elementów interfejsu, wybieranych numerem akcji w switchu.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 7 have their own cases and every other value runs the BLIK menu
     * branch.
     */
    public final int action;
    public final Object object;

    /**
     * Tworzenie listenera dla wskazanej akcji
     * @param object obiekt, dla którego ma nastąpić akcja listenera
     * @param action numer akcji
     */
    public ScreenActionClickListener(Object object, int action) {
        this.action = action;
        this.object = object;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) object;
                // State is reset before the view is redrawn, so updateLoginView shows the cleared
                // state.
                LoginScreenUpdater.resetLoginState(loginActivity);
                LoginScreenUpdater.updateLoginView(loginActivity);

                // Ponowne włączenie przycisku logowania
                loginActivity.binding.loginButton.setEnabled(true);
                break;
            case 1:
                DashboardFragment dashboardFragment = (DashboardFragment) object;
                int currentItem = dashboardFragment.sliderViewPager.getCurrentItem();

                // The page advances while currentItem is at most getIndicatorsToShow(). With 3
                // indicators, page 3 still moves to 4, and page 4 stays where it is.
                if (currentItem <= dashboardFragment.sliderIndicator.getIndicatorsToShow()) {
                    dashboardFragment.sliderViewPager.setCurrentItem(++currentItem);
                }
                break;
            case 2:
                AccountActivity accountActivity = (AccountActivity) object;
                Intent i;

                // The history screen gets the account's number, name, available balance and
                // currency, a fixed balance caption, the holds layout shown, and layout type
                // "account".
                i = new Intent(accountActivity, HistoryActivity.class);
                i.putExtra("accountNumber", accountActivity.accountNumber);
                i.putExtra("accountName", accountActivity.accountName);
                i.putExtra("amountTitle", accountActivity.getResources().getString(R.string.dashboard_first_caption_account));
                i.putExtra("amount", accountActivity.availableBalance);
                i.putExtra("currency", accountActivity.currency);
                i.putExtra("isHoldsLayoutVisible", true);
                i.putExtra("historyLayoutType", "account");
                accountActivity.startActivity(i);
                break;
            case 3:
                CardActivity cardActivity = (CardActivity) object;
                cardActivity.openCardAction(CardActionActivity.CardAction.ACTIVATION);
                break;
            case 4:
                TransferDomesticRecipientAccountsActivity transferDomesticRecipientAccountsActivity = (TransferDomesticRecipientAccountsActivity) object;


                View filterCaptionsLayout = transferDomesticRecipientAccountsActivity.filterCaptionsLayout;
                // Each click installs a new toggle listener on the layout, replacing any earlier
                // one.
                filterCaptionsLayout.setOnClickListener(new RecipientAccountsToggleListener(
                        transferDomesticRecipientAccountsActivity,
                        filterCaptionsLayout,
                        true
                ));

                // performClick runs the listener just installed, so the toggle happens within this
                // same click.
                transferDomesticRecipientAccountsActivity.filterCaptionsLayout.performClick();
                break;
            case 5:
                IndividualTaxAccountsActivity individualTaxAccountsActivity = (IndividualTaxAccountsActivity) object;

                final View individualTaxAccountsFilterCaptionsLayout = individualTaxAccountsActivity.binding.contentLayout;
                // Follows the same pattern as action code 4, applied to the individual tax
                // accounts content layout.
                individualTaxAccountsFilterCaptionsLayout.setOnClickListener(new IndividualTaxAccountsToggleListener(
                        individualTaxAccountsActivity,
                        individualTaxAccountsFilterCaptionsLayout,
                        true
                ));

                individualTaxAccountsActivity.binding.contentLayout.performClick();
                break;
            case 6:
                TransferTaxActivity transferTaxActivity = (TransferTaxActivity) object;

                // Clears the chosen fast payment type and the description, then switches the
                // buttons back to a standard transfer.
                transferTaxActivity.selectedFastPaymentsType = null;
                transferTaxActivity.description = "";
                transferTaxActivity.selectStandardTransferButton();
                transferTaxActivity.deselectFastPaymentButton();
                transferTaxActivity.setFormDescription(8, "");
                transferTaxActivity.binding.operationDateEditText.setError(null);
                transferTaxActivity.binding.fastPaymentDetails.setVisibility(View.GONE);
                // The validator is cleared before validate, so the next button reflects the cleared
                // form.
                transferTaxActivity.formValidator.clearForm();
                // The submit button is enabled only if the cleared form passes validation for
                // formCode.
                ViewUtils.setButtonEnabled(transferTaxActivity.binding.submitButton, transferTaxActivity.formValidator.validate(transferTaxActivity.formCode, false));
                break;
            case 7:
                PinLogic pinLoginActivity = (PinLogic) object;
                // Appends the digit "5" to the PIN being entered.
                pinLoginActivity.addDigit("5");
                break;
            default:
                BlikMenuItem blikMenuItem = (BlikMenuItem) object;

                // Uses the clicked view's context rather than a stored screen, so the menu item
                // opens from whichever screen shows it.
                Context context = view.getContext();
                final Intent newIntent = blikMenuItem.createIntent(context);
                // The extra is added only when the item defines a key, and extraValue is put as
                // is.
                if (blikMenuItem.extraKey != null) {
                    newIntent.putExtra(blikMenuItem.extraKey, blikMenuItem.extraValue);
                }
                context.startActivity(newIntent);
                break;
        }
    }
}
