/*
 * Confirms acceptance of a regulation with the PIN. onCreate sets the pad's prompt text and then
 * loads the profile's pending regulations. confirmPin builds request parameters with the profile,
 * a regulation id and the encrypted PIN, and runs a ResponseTask. Back opens the navigation screen
 * on its options item.
 */
package pl.com.bravivex.mobilenet.view.activity.pinpad;

import android.os.Bundle;

import java.util.List;

import app.pinpad.PinPadBaseActivity;
import app.task.ResponseTask;

import app.security.PinEncryptor;

import pl.com.bravivex.mobilenet.client.model.domain.dto.MobileRegulationDTO;
import pl.com.bravivex.mobilenet.model.parameter.ApproveRegulationParameters;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.psbank.psbankpl.R;

public class ApproveRegulationActivity extends PinPadBaseActivity {

	/**
	 * Filled in onCreate only after super.onCreate returns.
	 */
	public List<MobileRegulationDTO> regulationsToApprove;

	@Override
	public final void confirmPin(final String... pinValues) {

		// Only the first regulation's id is sent, so the list must be non-empty or get(0) throws.
		// pinValues is not used; the PIN comes from pinPad and is encrypted before it enters the
		// parameters.
		final ApproveRegulationParameters parameters = ApproveRegulationParameters.builder()
				.extendedProfile(profile)
				.regulationId(regulationsToApprove.get(0).getRegulationId())
				.pin(PinEncryptor.encrypt(pinPad.getPin()))
				.build();

		new ResponseTask(ApproveRegulationActivity.this).execute(parameters);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		// Both fields are set before super.onCreate, so they are already in place when the base
		// class's onCreate runs.
		pinEnabled = true;
		pin = getResources().getText(R.string.pin_pad_default_text).toString();
		super.onCreate(savedInstanceState);
		regulationsToApprove = profile.getRegulationsToApprove();
	}

	@Override
	public final void initPinPad() {
		setBackButtonWithFlag(ApproveRegulationActivity.this, R.string.title_regulation, false);
	}

	@Override
	public final void onBackPressed() {
		// Back does not call super; it starts the navigation screen on R.id.navigation_options.
		NavigationActivity.createIntent(ApproveRegulationActivity.this, R.id.navigation_options).start();
	}
}
