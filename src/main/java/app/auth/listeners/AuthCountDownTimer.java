/*
 * Counts an authorization's remaining time down in one-second ticks and writes minutes and seconds
 * as four single digits into the detail screen's binding. When time runs out it acts on the static
 * AuthDetailActivity.currentAuth, not on anything the timer holds. A Blik-type authorization that
 * is still pending is reported as timed out; for other types the screen is marked expired and its
 * buttons are disabled.
 */
package app.auth.listeners;

import android.view.View;
import android.os.CountDownTimer;

import java.util.Locale;

import app.databinding.AuthDetailBinding;
import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.client.model.enums.AuthType;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;
import pl.psbank.psbankpl.R;

public final class AuthCountDownTimer extends CountDownTimer {

    public final AuthDetailActivity activity;

    public AuthCountDownTimer(final AuthDetailActivity activity, final long n) {
        super(n, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // BLIK authorizations time out; others just disable their buttons
        if (AuthType.isBlikAuthType(AuthDetailActivity.currentAuth.getType())) {
            // Only a still pending authorization is timed out; one already accepted or declined is
            // left as it is.
            if (State.PENDING == AuthDetailActivity.currentAuth.getState()) {
                this.activity.confirmAuthorization(AuthDetailActivity.currentAuth, State.TIMEOUT, "");
                // The code screen's static timer is cancelled too, when one exists, so it stops
                // counting once the timeout has been reported.
                final CountDownTimer timer = BlikCodeActivity.timer;
                if (timer != null) {
                    timer.cancel();
                }
            }
        } else {
            final AuthDetailBinding binding = this.activity.binding;
            binding.expiredView.setVisibility(View.VISIBLE);
            ViewUtils.setButtonEnabled(binding.confirmButton, false);
            ViewUtils.setButtonEnabled(binding.rejectButton, false);
            ViewUtils.setButtonEnabled(binding.actionButton, false);
        }
    }

    @Override
    public void onTick(final long n) {
        final AuthDetailBinding binding = this.activity.binding;
        // Example: 125400 ms left gives 125 whole seconds, 2 minutes and 5 seconds, shown as 0 2 :
        // 0 5. Above 99 minutes the minute string has three digits and the units view gets the
        // last two.
        final int n2 = (int)(n / 1000L);
        final int n3 = n2 / 60;
        final int n4 = n2 % 60;
        final String s = String.format(Locale.getDefault(), "%02d", n3);
        binding.minutesTens.setText(s.substring(0, 1));
        binding.minutesUnits.setText(s.substring(1));
        binding.timerColon.setText(R.string.auth_timer_colon);
        final String s2 = String.format(Locale.getDefault(), "%02d", n4);
        binding.secondsTens.setText(s2.substring(0, 1));
        binding.secondsUnits.setText(s2.substring(1));
    }
}
