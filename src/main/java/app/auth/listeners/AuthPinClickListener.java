/*
 * Handles the first tap on an authorization's action button. A PIN-method authorization switches
 * the screen into PIN entry: a PinLogic is built on the pin pad with the profile's minimum and
 * maximum PIN lengths, the button is disabled and rebound to AuthAcceptClickListener so the next
 * tap submits the PIN, and the pad is revealed. Any other method is accepted at once with an empty
 * PIN.
 */
package app.auth.listeners;

import android.view.View;

import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.enums.AuthorizationMethod;
import pl.com.bravivex.mobilenet.client.model.enums.State;
import pl.com.bravivex.mobilenet.model.Auth;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.psbank.psbankpl.R;

public final class AuthPinClickListener extends DebouncedClickListener {

    public final AuthDetailActivity activity;
    public final Auth auth;

    public AuthPinClickListener(final AuthDetailActivity activity, final long n, final Auth auth) {
        super(n);
        this.activity = activity;
        this.auth = auth;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        // PIN authorization first shows the PIN pad; other methods accept directly
        if (this.auth.getAuthorizationMethod() == AuthorizationMethod.PIN) {
            // Set first, because AuthLayoutListener checks this flag to stop listening to layout
            // passes.
            this.activity.scrolledToBottom = true;
            final AuthDetailActivity activity = this.activity;
            activity.progressDialog2 = new PinLogic(activity, activity.binding.pinPad, activity.profile.getDto().getMinPinCodeLength(), this.activity.profile.getDto().getMaxPinCodeLength(), this.activity.getResources().getString(R.string.pin_pad_default_text));
            ViewUtils.setButtonEnabled(this.activity.actionButton, false);
            this.activity.progressDialog2.pinText.addTextChangedListener(new CallbackTextWatcher(new com.google.firebase.crashlytics.a_2(this.activity, 2)));
            // AuthAcceptClickListener reads the PIN from the PinLogic assigned to progressDialog2
            // above, so that assignment has to happen before the button is rebound.
            this.activity.actionButton.setOnClickListener(new AuthAcceptClickListener(this.activity, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms), this.auth));
            this.activity.bottomView.setVisibility(View.VISIBLE);
            this.activity.binding.pinPad.pinPadLayout.setVisibility(View.VISIBLE);
            this.activity.actionButton.setVisibility(View.VISIBLE);
            // Posted to the scroll view instead of run here, so it runs after this click handler
            // returns and after the visibility changes above.
            this.activity.scrollView.post(new androidx.room.NavigationActionRunnable(this.activity, 3));
        } else {
            this.activity.confirmAuthorization(this.auth, State.ACCEPTED, "");
        }
    }
}
