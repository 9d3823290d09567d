/*
 * Reacts to the P2P switch on the BLIK P2P settings screen by copying the new state into the
 * settings DTO and refreshing the views that depend on it. The account selector gets its form
 * background only when P2P is on and an account is already chosen. The save button follows the
 * activity's canSubmit check. An activation notice appears when P2P is turned on while the DTO's
 * stored p2pEnabled flag is false.
 */
package app.blik.p2p;

import android.widget.CompoundButton;

import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;

public final class BlikP2PSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BlikP2PSettingsActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BlikP2PSettingsActivity blikP2PSettingsActivity = this.activity;
        blikP2PSettingsActivity.binding.p2pSwitch.setChecked(isChecked);
        blikP2PSettingsActivity.settingsDTO.setSelectedP2PEnability(isChecked);
        ViewUtils.setFormBackground(blikP2PSettingsActivity.binding.accountSelector, isChecked && blikP2PSettingsActivity.settingsDTO.getSelectedP2PAccount() != null);
        ViewUtils.setButtonEnabled(blikP2PSettingsActivity.binding.saveButton, blikP2PSettingsActivity.canSubmit());
        // shown only when P2P is being switched on and was not enabled before
        boolean showActivationInfo = false;
        if (isChecked && !blikP2PSettingsActivity.settingsDTO.getP2pEnabled().booleanValue()) {
            showActivationInfo = true;
        }
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        blikP2PSettingsActivity.binding.activationNotice.setVisibility(showActivationInfo ? 0 : 8);
    }

    public BlikP2PSettingsCheckListener(BlikP2PSettingsActivity activity) {
        this.activity = activity;
    }
}
