/*
 * Builds a BlikP2PSettingsDTO from the settings activity's phone data and the P2P flag captured
 * when the listener was made. It then opens the P2P settings screen with that DTO as an extra.
 * Only onDebouncedClick does work; the constructor just stores its inputs.
 */
package app.blik3;

import android.content.Intent;
import android.view.View;

import app.transition.TransitionType;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.model.dto.BlikP2PSettingsDTO;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;

public final class BlikP2PSettingsClickListener extends DebouncedClickListener {

    public final BlikSettingsActivity activity;
    /**
     * The value is fixed at construction, so the listener must be rebuilt if the P2P state it
     * reports should change.
     */
    public final boolean p2pEnabled;

    @Override
    public final void onDebouncedClick(View v) {
        // The phone number and alias account number are read fresh on each click. A null alias
        // account number stays null in the DTO.
        BlikP2PSettingsDTO blikP2PSettingsDTO = BlikP2PSettingsDTO.builder()
                .phoneNumber(activity.blikApplicationInfo.getPhoneNumber())
                .phoneAliasAccountNumber(activity.blikApplicationInfo.getPhoneAliasAccountNumber() == null ? null
                        : activity.blikApplicationInfo.getPhoneAliasAccountNumber())
                .p2pEnabled(p2pEnabled)
                .build();

        Intent intent = new Intent(activity, BlikP2PSettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The DTO travels under the key "blikP2PSettingsDTO", so the receiving screen must read
        // that same key.
        intent.putExtra("blikP2PSettingsDTO", blikP2PSettingsDTO);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        activity.startActivity(intent);
    }

    public BlikP2PSettingsClickListener(BlikSettingsActivity activity, long debounceIntervalMs, boolean p2pEnabled) {
        super(debounceIntervalMs);
        this.activity = activity;
        this.p2pEnabled = p2pEnabled;
    }
}
