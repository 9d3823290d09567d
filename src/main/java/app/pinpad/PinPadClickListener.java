/*
 * Confirm-button handler for PinPadBaseActivity that fires at most once per debounce interval. It
 * reads the activity's pinEnabled flag and either sends an encrypted PIN check or hands control to
 * the activity's confirmPin.
 */
package app.pinpad;

import android.view.View;

import app.task.PinCheckAccountsTask;

import app.util.DebouncedClickListener;

import app.security.PinEncryptor;

import pl.com.bravivex.mobilenet.model.parameter.PinParameters;

public final class PinPadClickListener extends DebouncedClickListener {
    public final PinPadBaseActivity pinPadActivity;

    @Override
    public final void onDebouncedClick(View view) {
        PinPadBaseActivity pinPadBaseActivity = this.pinPadActivity;
        if (pinPadBaseActivity.pinEnabled) {
            // The builder pairs the activity's profile with the PIN from pinPad, passed through
            // PinEncryptor.encrypt. It is then executed once in a new PinCheckAccountsTask.
            PinParameters build = ((PinParameters.PinParametersBuilder) PinParameters.builder().extendedProfile(pinPadBaseActivity.profile)).pin(PinEncryptor.encrypt(pinPadBaseActivity.pinPad.getPin())).build();
            new PinCheckAccountsTask(pinPadBaseActivity).execute(new PinParameters[]{build});
            return;
        }
        // When the PIN pad is not enabled, no PIN is read, and confirmPin gets an empty argument
        // array.
        pinPadBaseActivity.confirmPin(new String[0]);
    }

    public PinPadClickListener(PinPadBaseActivity pinPadBaseActivity, long j) {
        super(j);
        this.pinPadActivity = pinPadBaseActivity;
    }
}
