/*
 * Switches the BLIK P2P confirmation screen from its review state to PIN entry when continue is
 * tapped. It builds a PinLogic on the screen's PIN pad from the profile's minimum and maximum PIN
 * lengths and keeps the confirm button disabled while a text watcher follows the PIN input. It
 * wires confirm to BlikPhoneAliasSubmitOnClick, which later reads the PIN from the activity's
 * userProfile field. It then hides continue, shows the PIN section, pad and confirm button, and
 * posts a task to the scroll container.
 */
package app.blik.p2p;

import android.view.View;

import app.login.pin.PinLogic;

import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.p2p.settings.BlikP2PSettingsConfirmationActivity;
import pl.psbank.psbankpl.R;

public final class BlikConfirmationSetupOnClick extends DebouncedClickListener {
    public final BlikP2PSettingsConfirmationActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        BlikP2PSettingsConfirmationActivity activity = this.activity;
        // Stored on the activity because the submit listener reads the PIN from this same object,
        // so it must exist before confirm can be clicked.
        activity.userProfile = new PinLogic(activity, activity.binding.pinPad, activity.profile.getDto().getMinPinCodeLength(), activity.profile.getDto().getMaxPinCodeLength(), activity.getResources().getString(R.string.pin_pad_default_text));
        // Confirm starts disabled; the watcher added next is what reacts to PIN typing.
        ViewUtils.setButtonEnabled(activity.binding.confirmButton, false);
        activity.userProfile.pinText.addTextChangedListener(new CallbackTextWatcher(new com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2(activity, 4)));
        // The long debounce block time from resources keeps a quick double tap on confirm from
        // starting the request twice.
        activity.binding.confirmButton.setOnClickListener(new BlikPhoneAliasSubmitOnClick(activity, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        activity.binding.continueButton.setVisibility(View.GONE);
        activity.binding.pinSection.setVisibility(View.VISIBLE);
        activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
        activity.binding.confirmButton.setVisibility(View.VISIBLE);
        // Posted so it runs on the UI thread after this handler returns and the visibility changes
        // above are in place.
        activity.binding.scrollContainer.post(new androidx.core.widget.a_2(activity, 3));
    }

    public BlikConfirmationSetupOnClick(BlikP2PSettingsConfirmationActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
