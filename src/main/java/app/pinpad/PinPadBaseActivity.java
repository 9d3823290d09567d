/*
 * Base screen for entering a PIN on a shared pad layout with a confirm button. onCreate inflates
 * the binding, lets the subclass prepare state through initPinPad, then builds the PinLogic pad
 * using the profile's minimum and maximum PIN lengths. It also hooks a text watcher on the PIN
 * field and a debounced confirm listener that reads pinEnabled and pinPad. The entered PIN is
 * cleared whenever the screen pauses or stops.
 */
package app.pinpad;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;

import app.constants.BooleanConstants;

import intents.IntentBuilder;

import app.databinding.PinPadHostBinding;

import app.login.pin.PinLogic;

import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;

import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;

public abstract class PinPadBaseActivity extends LogoutBaseActivity {
    public PinPadHostBinding binding;
    public Button confirmButton;
    /**
     * Passed to PinLogic in onCreate, so a value set during initPinPad reaches the pad.
     */
    public String pin;
    /**
     * Read by PinPadClickListener to decide between checking the PIN with PinCheckAccountsTask and
     * calling confirmPin directly.
     */
    public boolean pinEnabled = true;
    public PinLogic pinPad;

    public abstract void confirmPin(String... strArr);

    /**
     * Runs before pinPad is created, so implementations must not use pinPad, but may set pin and
     * pinEnabled.
     */
    public abstract void initPinPad();

    public final void clearPin() {
        this.pinPad.init();
    }

    @Override
    public void onBackPressed() {
        IntentBuilder intentBuilder;
        // Without calling super, Back does not run the default finish; instead it opens
        // ProfileSettingsActivity when the flag is true, or otherwise NavigationActivity on the
        // navigation_settings item.
        if (BooleanConstants.DEFAULT_VALUE) {
            intentBuilder = new IntentBuilder(this, ProfileSettingsActivity.class);
            intentBuilder.prepare();
        } else {
            intentBuilder = NavigationActivity.createIntent(this, R.id.navigation_settings);
        }
        intentBuilder.start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (PinPadHostBinding) DataBindingUtil.setContentView(this, R.layout.activity_pin_pad);
        initPinPad();
        // Needs profile and its DTO to be non-null at this point, because the PIN length limits
        // are read here.
        this.pinPad = new PinLogic(this, this.binding.pinPad, this.profile.getDto().getMinPinCodeLength(), this.profile.getDto().getMaxPinCodeLength(), this.pin);
        this.pinPad.pinText.addTextChangedListener(new CallbackTextWatcher(new e_2(this, 10)));
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.pinPad.pinText.getLayoutParams();
        // Unit 1 is COMPLEX_UNIT_DIP, so the top margin is 20dp converted to pixels for the
        // current screen density.
        marginLayoutParams.topMargin = (int) TypedValue.applyDimension(1, 20.0f, getResources().getDisplayMetrics());
        this.pinPad.pinText.setLayoutParams(marginLayoutParams);
        this.confirmButton = this.binding.button;
        // The confirm button starts disabled; the listener's debounce time comes from the
        // debounce_short_block_time_ms resource.
        ViewUtils.setButtonEnabled(this.confirmButton, false);
        this.confirmButton.setOnClickListener(new PinPadClickListener(this, (long) getResources().getInteger(R.integer.debounce_short_block_time_ms)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing here and again in onStop means the entered PIN does not stay on the pad when
        // the screen goes to the background.
        clearPin();
    }

    @Override
    public final void onStop() {
        super.onStop();
        clearPin();
    }
}
