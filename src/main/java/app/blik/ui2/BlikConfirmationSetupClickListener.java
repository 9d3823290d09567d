package app.blik.ui2;

import android.view.View;

import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationConfirmationActivity;
import pl.psbank.psbankpl.R;

/**
 * Replaces the proceed button with the PIN pad and a confirm button that performs the
 * registration.
 */
public final class BlikConfirmationSetupClickListener extends DebouncedClickListener
{
    public final BlikRegistrationConfirmationActivity activity;

    public BlikConfirmationSetupClickListener(final BlikRegistrationConfirmationActivity activity, final long debounceTime)
    {
        super(debounceTime);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        // Shows the PIN pad and wires the confirm button to perform the registration
        activity.pinLogic = new PinLogic(
                activity,
                activity.binding.pinPadBinding,
                activity.profile.getDto().getMinPinCodeLength(),
                activity.profile.getDto().getMaxPinCodeLength(),
                activity.getResources().getString(R.string.pin_pad_default_text)
        );
        // Confirm starts disabled. Enabling it is left to the callback of the text watcher added
        // on pinText.
        ViewUtils.setButtonEnabled(activity.binding.confirmButton, false);
        activity.pinLogic.pinText.addTextChangedListener(new CallbackTextWatcher(
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.c(activity, 6)));

        // BlikPerformRegistrationClickListener reads the PIN from activity.pinLogic, so the
        // PinLogic must be stored there before this listener is attached. The long debounce window
        // keeps quick double taps from submitting twice.
        activity.binding.confirmButton.setOnClickListener(new BlikPerformRegistrationClickListener(activity, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        activity.binding.proceedButton.setVisibility(View.GONE);
        activity.binding.pinLabel.setVisibility(View.VISIBLE);
        activity.binding.pinPadBinding.pinPadLayout.setVisibility(View.VISIBLE);
        activity.binding.confirmButton.setVisibility(View.VISIBLE);
        // Posted so it runs after the visibility changes above have been handled.
        activity.binding.scrollView.post(new androidx.room.NavigationActionRunnable(activity, 5));
    }
}
