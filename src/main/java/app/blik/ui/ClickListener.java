/*
 * Runs one of several screen actions when a view is clicked, and the constructor's kind selects
 * which one. Kind 0 opens the system details screen for this package, and kind 1 reopens the BLIK
 * P2P settings screen with the confirmation screen's DTO. Kind 2 opens card history with the
 * card's data, and kind 3 types the digit "3" into a PIN view. Any other kind checks the clicked
 * checkbox and clicks a second view. The activity field is cast for each kind, so its object must
 * match the kind given, or the click throws ClassCastException.
 */
package app.blik.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import app.login.pin.PinEntryView;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.model.dto.BlikP2PSettingsDTO;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikMsisdnRecipientsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsConfirmationActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.wallet.card.CardActivity;
import pl.psbank.psbankpl.R;

public final class ClickListener implements View.OnClickListener {
    public final Object activity;
    /**
     * Branch selector: 0 app settings, 1 P2P settings, 2 card history, 3 PIN digit, any other
     * value checkbox forwarding.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BlikMsisdnRecipientsActivity activity = (BlikMsisdnRecipientsActivity) this.activity;
                Uri fromParts = Uri.fromParts("package", "pl.psbank.psbankpl", null);
                // The system screen of this app's details, where the contacts permission can be
                // granted after it was denied for good.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fromParts));
                return;
            }
            case 1: {
                BlikP2PSettingsConfirmationActivity activity = (BlikP2PSettingsConfirmationActivity) this.activity;
                BlikP2PSettingsDTO settingsDTO = activity.settingsDTO;
                // The settings DTO held by the confirmation screen travels back under the key
                // "blikP2PSettingsDTO".
                IntentBuilder intentBuilder2 = new IntentBuilder(activity, BlikP2PSettingsActivity.class);
                intentBuilder2.clearTop();
                intentBuilder2.singleTop();
                intentBuilder2.putExtra("blikP2PSettingsDTO", settingsDTO);
                intentBuilder2.start();
                return;
            }
            case 2: {
                CardActivity cardActivity = (CardActivity) this.activity;
                final Intent intent = new Intent(cardActivity, HistoryActivity.class);
                intent.putExtra("accountNumber", cardActivity.accountNumber);
                intent.putExtra("cardName", cardActivity.cardName);
                // The card type is sent as the value from getValue(), not as the enum itself.
                intent.putExtra("cardType", cardActivity.cardType.getValue());
                intent.putExtra("cardNumber", cardActivity.cardNumber);
                intent.putExtra("cardNumberToShow", cardActivity.cardNumberToShow);
                intent.putExtra("amountTitle", cardActivity.getResources().getString(R.string.dashboard_first_caption_credit_card));
                intent.putExtra("amount", cardActivity.availableBalance);
                intent.putExtra("currency", cardActivity.currency);
                // These two extras are fixed for this entry point: holds are always shown and the
                // layout type is always "card".
                intent.putExtra("isHoldsLayoutVisible", true);
                intent.putExtra("historyLayoutType", "card");
                cardActivity.startActivity(intent);
                return;
            }
            case 3: {
                ((PinEntryView) activity).addDigit("3");
                return;
            }
            // The checkbox is set to checked rather than toggled, so repeated clicks leave it
            // checked. The clicked view must be a CheckBox, and the activity field must hold a
            // View whose own click handler then runs.
            default:
                ((CheckBox) view).setChecked(true);
                ((View) activity).callOnClick();
                return;
        }
    }

    /**
     * The object and kind must agree as listed at the switch, since nothing is checked until the
     * click.
     */
    public ClickListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
