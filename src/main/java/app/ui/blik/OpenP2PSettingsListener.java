/*
 * A debounced click handler on the P2PR settings screen that opens the P2P settings screen. It
 * passes a settings DTO built from the BlikApplicationInfo in the launching intent and the enabled
 * flag given at construction. The interval passed to the superclass sets the debouncing.
 */
package app.ui.blik;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;

import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.client.model.domain.bliknet.BlikApplicationInfo;
import pl.com.bravivex.mobilenet.model.dto.BlikP2PSettingsDTO;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRSettingsActivity;

public final class OpenP2PSettingsListener extends DebouncedClickListener {
    public final BlikP2PRSettingsActivity activity;
    public final boolean p2pEnabled;

    @Override
    public final void onDebouncedClick(View view) {
        final BlikP2PRSettingsActivity activity = this.activity;
        // The launching intent must have extras holding a BlikApplicationInfo under this key; if
        // either is missing, the click throws NullPointerException.
        final BlikApplicationInfo applicationInfo = (BlikApplicationInfo) activity.getIntent().getExtras()
                .getSerializable("blikApplicationInfo");
        final BlikP2PSettingsDTO blikP2PSettingsDTO = BlikP2PSettingsDTO.builder()
                .phoneNumber(applicationInfo.getPhoneNumber())
                .phoneAliasAccountNumber(applicationInfo.getPhoneAliasAccountNumber() == null
                        ? null : applicationInfo.getPhoneAliasAccountNumber())
                .p2pEnabled(p2pEnabled)
                .build();
        final Intent intent = new Intent(activity, BlikP2PSettingsActivity.class);
        // SINGLE_TOP reuses a settings activity that is already on top of the stack instead of
        // creating a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("blikP2PSettingsDTO", blikP2PSettingsDTO);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        activity.startActivity(intent);
    }

    /**
     * l goes to the debouncing superclass; z becomes the p2pEnabled value sent in the DTO.
     */
    public OpenP2PSettingsListener(BlikP2PRSettingsActivity activity, long l, boolean z) {
        super(l);
        this.activity = activity;
        this.p2pEnabled = z;
    }
}
