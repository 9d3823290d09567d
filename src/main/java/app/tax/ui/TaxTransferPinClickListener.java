/*
 * Switches the tax transfer confirmation screen to PIN entry. It creates a PinLogic sized by the
 * profile's minimum and maximum PIN length and disables confirm. It then attaches a text watcher
 * to the PIN field and points confirm at TaxTransferCodeClickListener. Finally it shows the pad
 * and confirm, hides proceed and posts a runnable on the scroll view.
 */
package app.tax.ui;

import android.view.View;

import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxTransferConfirmationActivity;
import pl.psbank.psbankpl.R;

public final class TaxTransferPinClickListener extends DebouncedClickListener
{
    public final TaxTransferConfirmationActivity activity;

    public TaxTransferPinClickListener(final TaxTransferConfirmationActivity activity, final long debounceTime)
    {
        super(debounceTime);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        // Shows the PIN pad and wires the confirm button
        activity.pinLogic = new PinLogic(
                activity,
                activity.binding.pinPad,
                activity.profile.getDto().getMinPinCodeLength(),
                activity.profile.getDto().getMaxPinCodeLength(),
                activity.getResources().getString(R.string.pin_pad_default_text)
        );
        // Confirm is disabled before it becomes visible, so it does not start out enabled with no
        // PIN typed.
        ViewUtils.setButtonEnabled(activity.binding.confirmButton, false);
        // The watcher is attached to the pinText of the new PinLogic, so it follows only this
        // entry session.
        activity.pinLogic.pinText.addTextChangedListener(new CallbackTextWatcher(
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2(activity, 12)));

        // The PinLogic is kept in pinLogic, so it must be stored before confirm can be
        // tapped. The long debounce window limits repeated submits.
        activity.binding.confirmButton.setOnClickListener(new TaxTransferCodeClickListener(activity, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        // Visibility changes only after PinLogic and both listeners are in place, so the pad never
        // appears without them.
        activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
        activity.binding.confirmButton.setVisibility(View.VISIBLE);
        activity.binding.proceedButton.setVisibility(View.GONE);
        // post queues the runnable on the main thread, so it runs after the visibility changes
        // above have been handled.
        activity.binding.scrollView.post(new androidx.core.widget.a_2(activity, 8));
    }
}
