/*
 * Handles a click by switching on the action code given at construction and casting the stored
 * object to the type that branch needs, so the code and the object type must match or the cast
 * throws ClassCastException. Most branches call straight into the cast screen. Code 1 copies the
 * dashboard list into DashboardItem values and opens the product chooser with them, and code 5
 * either picks the only fast payment type or asks the user to choose one. Any code outside 0 to 5
 * falls to the default, which adds the digit "6" to a PinLogic.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.dialog.LogoutDialog;
import app.list.ContentItem;
import app.list.StandardListAdapter;
import app.login.pin.PinLogic;
import app.util2.TextUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemType;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.ChooseNewDashboardProductActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.DashboardAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActionActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.common.SelectFastPaymentTypeActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;

public final class ActivityActionClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 to 5 have their own cases and every other value runs the
     * default.
     */
    public final int action;
    /**
     * Target of the action, cast to a different type in each branch with no type check before the
     * cast.
     */
    public final Object object;

    /**
     * Tworzenie listenera dla wskazanej akcji
     * @param object obiekt, dla którego ma nastąpić akcja listenera
     * @param action numer akcji
     */
    public ActivityActionClickListener(Object object, int action) {
        this.action = action;
        this.object = object;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            case 0:
                LogoutBaseActivity activityBase = (LogoutBaseActivity) object;
                // The logout dialog gets the local profile id that the activity's starting intent
                // carries under "localProfileId".
                new LogoutDialog(activityBase, activityBase.getIntent().getStringExtra("localProfileId")).show();
                break;
            case 1:
                DashboardAdjustmentActivity dashboardAdjustmentActivity = (DashboardAdjustmentActivity) object;
                Intent intent = new Intent(dashboardAdjustmentActivity, ChooseNewDashboardProductActivity.class);
                StandardListAdapter adapter = dashboardAdjustmentActivity.adapter;
                Collection accounts = new LinkedList();

                // Only ContentItem rows of the adapter are collected; rows of any other type are
                // skipped.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i) instanceof ContentItem) {
                        accounts.add((ContentItem) adapter.items.get(i));
                    }
                }

                ArrayList selectedDashboardItems = new ArrayList();

                Iterator accountsIterator = accounts.iterator();
                while (accountsIterator.hasNext()) {
                    ContentItem contentItem = (ContentItem) accountsIterator.next();
                    String productName = contentItem.subCaption;
                    // Index example: for an 11-character subCaption the first field spans indexes
                    // 0 to 7 and the currency spans 8 to 11. The last three characters become the
                    // currency, and the one character before them goes into neither value.
                    String firstField = TextUtils2.substring(productName, 0, productName.length() - 4);
                    String currency = contentItem.subCaption;
                    currency = TextUtils2.substring(currency, currency.length() - 3, currency.length());

                    String itemId = null;
                    // Only credit card items get a card number, taken from the last four
                    // characters of itemId; every other type gets a null cardNumber.
                    if (contentItem.dashboardItemType == DashboardItemType.CREDIT_CARD) {
                        String card = contentItem.itemId;
                        itemId = TextUtils2.substring(card, card.length() - 4, card.length());

                    }
                // productName comes from mainCaption, while firstField and currency come from
                // splitting subCaption.
                selectedDashboardItems.add(DashboardItem.builder().dashboardItemType(contentItem.dashboardItemType).productName(contentItem.mainCaption).firstField(firstField).currency(currency).accountNumber(contentItem.detailsId).cardNumber(itemId).build());
                }

                DashboardItemsDTO dashboardItems = new DashboardItemsDTO((List<DashboardItem>) selectedDashboardItems);
                intent.putExtra("dashboardItemsDTO", dashboardItems);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so if the chooser is already in the
                // task, the activities above it are closed and the intent goes to that instance.
                intent.addFlags(67108864);
                // Started for a result with request code 97, so the adjustment screen gets the
                // chooser's answer in its result callback under that code.
                dashboardAdjustmentActivity.startActivityForResult(intent, 97);
                break;
            case 2:
                CardActivity cardActivity = (CardActivity) object;
                cardActivity.openCardAction(CardActionActivity.CardAction.RESTRICT);
                break;
            case 3:
                PairingCodeActivity pairingActivity = (PairingCodeActivity) object;
                pairingActivity.pasteFromClipboard();
                break;
            case 4:
                TransferDomesticActivity transferDomesticActivity = (TransferDomesticActivity) object;
                transferDomesticActivity.whiteListSwitch.setChecked(transferDomesticActivity.whiteListSwitch.isChecked());
                break;
            case 5:
                TransferTaxActivity transferTaxActivity = (TransferTaxActivity) object;

                // Jeśli jest tylko jeden rodzaj szybkiej płatności, wybierz go od razu
                if (transferTaxActivity.fastPaymentsTypes.size() == 1) {
                    transferTaxActivity.onFastPaymentTypeSelected(transferTaxActivity.fastPaymentsTypes.get(0));
                }
                // Jeśli jest wiele rodzajów szybkich płatności, poproś o wybranie jednego
                else if (transferTaxActivity.fastPaymentsTypes.size() > 1) {
                    intent = new Intent(transferTaxActivity, SelectFastPaymentTypeActivity.class);
                    // The current choice is passed so the picker can show it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("fastPaymentsChosenTypeExtra", transferTaxActivity.selectedFastPaymentsType);
                    intent.putExtra("fastPaymentsTypesExtra", transferTaxActivity.fastPaymentsTypes);
                    // The picker's answer comes back through the activity's fastPaymentsLauncher
                    // callback, not through onActivityResult.
                    transferTaxActivity.fastPaymentsLauncher.launch(intent);
                }
                // With an empty fastPaymentsTypes list neither branch runs and the click does
                // nothing.
                break;
            default:
                PinLogic pinLoginActivity = (PinLogic) object;
                // Reached for every action code without its own case.
                pinLoginActivity.addDigit("6");
                break;
        }
    }
}
