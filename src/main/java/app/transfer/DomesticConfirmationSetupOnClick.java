/*
 * Switches the domestic transfer confirmation screen to PIN entry when continue is tapped. A
 * PinLogic built from the profile's PIN length limits is stored in the activity's extraHelper
 * field. The confirm button starts disabled, with a text watcher on the PIN input, and is wired to
 * DomesticTransferConfirmOnClick using the long debounce time. The PIN section, pad and confirm
 * button are then shown, continue is hidden, and a task is posted to the scroll container.
 */
package app.transfer;

import android.view.View;

import app.login.pin.PinLogic;

import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;

import html.tree.MultiActionListener;

import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticConfirmationActivity;
import pl.psbank.psbankpl.R;

public final class DomesticConfirmationSetupOnClick extends DebouncedClickListener {

    public final TransferDomesticConfirmationActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        TransferDomesticConfirmationActivity activity = this.activity;
        // Each click builds a new PinLogic and replaces any earlier one held by the activity.
        activity.extraHelper = new PinLogic(activity, activity.binding.pinPad, activity.profile.getDto().getMinPinCodeLength(), activity.profile.getDto().getMaxPinCodeLength(), activity.getResources().getString(R.string.pin_pad_default_text));
        ViewUtils.setButtonEnabled(activity.binding.confirmButton, false);
        activity.extraHelper.pinText.addTextChangedListener(new CallbackTextWatcher(new MultiActionListener(activity, 12)));
        // The confirm listener is attached only now, after the PinLogic exists, so confirm never
        // acts without a PIN helper.
        activity.binding.confirmButton.setOnClickListener(new DomesticTransferConfirmOnClick(activity, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        activity.binding.pinSection.setVisibility(View.VISIBLE);
        activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
        activity.binding.confirmButton.setVisibility(View.VISIBLE);
        activity.binding.continueButton.setVisibility(View.GONE);
        // Queued on the scroll container so it runs after this handler, once the PIN views above
        // are visible.
        activity.binding.scrollContainer.post(new androidx.core.widget.b_2(activity, 9));
    }

    public DomesticConfirmationSetupOnClick(TransferDomesticConfirmationActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
