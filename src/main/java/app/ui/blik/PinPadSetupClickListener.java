/*
 * Switches the confirmation screen from its proceed step to PIN entry on a debounced tap. It
 * creates the activity's PinLogic helper using the profile's minimum and maximum PIN lengths. It
 * starts with the confirm button disabled and re-checks the submit state on each PIN text change.
 * It then installs an AcceptP2PRConfirmListener with the long debounce time, shows the PIN pad,
 * its label and the confirm button, hides the proceed button and posts the placeholder setup to
 * the scroll view.
 */
package app.ui.blik;

import android.view.View;

import app.databinding.PinPadFieldsBinding;

import app.login.pin.PinLogic;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRConfirmationActivity;
import pl.psbank.psbankpl.R;

import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;

import app.util.DebouncedClickListener;

public final class PinPadSetupClickListener extends DebouncedClickListener {

    public final BlikAcceptP2PRConfirmationActivity activity;

    @Override
    public final void onDebouncedClick(final View v) {
        final BlikAcceptP2PRConfirmationActivity activity = this.activity;
        final PinPadFieldsBinding pinPad = activity.binding.pinPad;
        // The helper has to exist before the confirm listener is installed, because that listener
        // reads the PIN from activity.helper.
        activity.helper = new PinLogic(
                activity, pinPad,
                activity.profile.getDto().getMinPinCodeLength(),
                activity.profile.getDto().getMaxPinCodeLength(),
                activity.getResources().getString(R.string.pin_pad_default_text)
        );

        // The button stays disabled until updateSubmitState, which runs on each PIN text change,
        // enables it.
        ViewUtils.setButtonEnabled(activity.binding.confirmButton, false);
        activity.helper.pinText.addTextChangedListener(new CallbackTextWatcher(
                                                                  activity::updateSubmitState
        ));
        activity.binding.confirmButton.setOnClickListener(
                new AcceptP2PRConfirmListener(
                        activity, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)
                )
        );
        activity.binding.pinPadLabel.setVisibility(View.VISIBLE);
        pinPad.pinPadLayout.setVisibility(View.VISIBLE);
        activity.binding.confirmButton.setVisibility(View.VISIBLE);
        activity.binding.proceedButton.setVisibility(View.GONE);
        // post defers initializePlaceholder to a later turn of the UI thread, after the visibility
        // changes above have been applied.
        activity.binding.scrollView.post(activity::initializePlaceholder);
    }
    public PinPadSetupClickListener(final BlikAcceptP2PRConfirmationActivity activity,
                                    final long interval) {
        super(interval);
        this.activity = activity;
    }

}
