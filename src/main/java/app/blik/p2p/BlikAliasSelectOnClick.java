/*
 * Opens the account picker for receiving phone-number transfers from the BLIK P2P settings screen,
 * but only while that screen's P2P switch is on. The superclass debounces the click with the delay
 * given to the constructor. The picker is started for a result under request code 38, so the
 * chosen account comes back to the settings activity.
 */
package app.blik.p2p;

import android.view.View;

import app.util.DebouncedClickListener;

import intents.IntentBuilder;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikAliasSelectAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.psbank.psbankpl.R;

public final class BlikAliasSelectOnClick extends DebouncedClickListener {
    public final BlikP2PSettingsActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        BlikP2PSettingsActivity activity2 = this.activity;
        // With P2P switched off the click does nothing, so an account cannot be picked for a
        // disabled alias.
        if (activity2.binding.p2pSwitch.isChecked()) {
            AccountBaseInfo selectedP2PAccount = activity2.settingsDTO.getSelectedP2PAccount();
            int defaultTitle = BlikAliasSelectAccountsActivity.defaultTitle;
            IntentBuilder builder = new IntentBuilder(activity2, BlikAliasSelectAccountsActivity.class);
            builder.prepare();
            builder.putStringRes(R.string.blik_settings_p2p_label, "activityTitle");
            // Passes the current selection as it stands; elsewhere this getter is compared with
            // null, so the extra can carry no account.
            builder.putExtra("accountChosen", selectedP2PAccount);
            builder.putStringRes(R.string.which_account_to_receive_phone_transfer, "accountChoiceHeader");
            builder.startForResult(38);
        }
    }

    public BlikAliasSelectOnClick(BlikP2PSettingsActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
