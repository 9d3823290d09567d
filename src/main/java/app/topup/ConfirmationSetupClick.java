/*
 * Switches the top-up confirmation screen from review to PIN entry. It builds a PIN handler
 * bounded by the profile's minimum and maximum PIN lengths, watches the PIN field, wires the
 * confirm button to submit the transfer, and swaps the next button for the PIN pad.
 */
package app.topup;

import android.view.View;

import app.login.pin.PinLogic;

import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;

import app.databinding.PinPadFieldsBinding;

import app.util.DebouncedClickListener;

import androidx.room.NavigationActionRunnable;

import com.google.firebase.crashlytics.a_2;

import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpConfirmationActivity;
import pl.psbank.psbankpl.R;

public final class ConfirmationSetupClick extends DebouncedClickListener {
    final public TransferTopUpConfirmationActivity activity;
    
    @Override
    public final void onDebouncedClick(View view)
    {
        PinPadFieldsBinding pinPadFieldsBinding = activity.binding.pinPadBinding;
        int minPinCodeLength = activity.profile.getDto().getMinPinCodeLength();
        int maxPinCodeLength = activity.profile.getDto().getMaxPinCodeLength();
        String string = activity.getResources().getString (R.string.pin_pad_default_text);
        // The new PinLogic is stored in the activity's errorHandler field, which PerformTopUpClick
        // later reads the entered PIN from.
        activity.errorHandler = new PinLogic (activity, pinPadFieldsBinding, minPinCodeLength, maxPinCodeLength, string);
        // Confirm starts disabled before any PIN is typed.
        ViewUtils.setButtonEnabled (activity.binding.confirmButton, false);
        activity.errorHandler.pinText.addTextChangedListener (new CallbackTextWatcher (new a_2 (activity, 10)));
        activity.binding.confirmButton.setOnClickListener (new PerformTopUpClick (activity, ResourceHelper.getIntegerValue (R.integer.debounce_long_block_time_ms)));
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the PIN area and confirm button
        // appear while the next button is removed from layout.
        activity.binding.pinContainer.setVisibility (0);
        activity.binding.pinPadBinding.pinPadLayout.setVisibility (0);
        activity.binding.confirmButton.setVisibility (0);
        activity.binding.nextButton.setVisibility (8);
        activity.binding.scrollView.post (new NavigationActionRunnable (activity, 9));
    }
    
    public ConfirmationSetupClick(TransferTopUpConfirmationActivity activity, long debounceMs)
    {
        super (debounceMs);
        this.activity = activity;
    }
}
