/*
 * Click handler for the confirm button on the confirmation screen that switches the screen into
 * PIN entry. It builds a PinLogic for the pin pad from the profile's minimum and maximum PIN
 * lengths and stores it as activity.presenter. It then hides the confirm button, shows the pin pad
 * and a submit button that starts disabled, and wires that button to VatConfirmationSubmitAction.
 */
package app.evnelin.ui;

import android.view.View;

import androidx.room.ViewActionRunnable;

import app.databinding.PinPadFieldsBinding;
import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatConfirmationActivity;
import pl.psbank.psbankpl.R;

public final class VatConfirmationInitAction extends DebouncedClickListener {

	public final TransferVatConfirmationActivity activity;

	public VatConfirmationInitAction(final TransferVatConfirmationActivity activity, long blockTimeMs) {
		super(blockTimeMs);
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		PinPadFieldsBinding pinPad = activity.binding.pinPad;
		int minPinCodeLength = activity.profile.getDto().getMinPinCodeLength();
		int maxPinCodeLength = activity.profile.getDto().getMaxPinCodeLength();
		String resourceString = activity.getResources().getString(R.string.pin_pad_default_text);
		activity.presenter = new PinLogic(activity, pinPad, minPinCodeLength, maxPinCodeLength, resourceString);

		// Submit starts disabled. The watcher added next runs validatePinFields on every edit of
		// the PIN text.
		ViewUtils.setButtonEnabled(activity.binding.submitButton, false);
		activity.presenter.pinText.addTextChangedListener(new CallbackTextWatcher(activity::validatePinFields));
		// The submit listener is attached only after presenter is set, because
		// VatConfirmationSubmitAction reads the PIN from activity.presenter.
		activity.binding.submitButton.setOnClickListener(new VatConfirmationSubmitAction(activity, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
		activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
		activity.binding.submitButton.setVisibility(View.VISIBLE);
		activity.binding.confirmButton.setVisibility(View.GONE);
		// Posting delays the runnable until this click handler has returned, so it runs after the
		// visibility changes above.
		activity.binding.scrollView.post(new ViewActionRunnable(activity, 10));
	}
}
