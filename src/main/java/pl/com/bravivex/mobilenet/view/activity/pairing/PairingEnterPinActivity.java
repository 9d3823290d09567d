/*
 * Runs the fourth pairing step, where the user types a PIN on a pin pad. The allowed length comes
 * from two stored preferences, and a debounced click listener handles the next button. The entered
 * PIN is reset through pinView.init() whenever the activity pauses or stops. Back opens a
 * cancel-wizard dialog.
 */
package pl.com.bravivex.mobilenet.view.activity.pairing;

import android.os.Bundle;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import app.databinding.EnterPinBaseBinding;
import app.dialog.CancelWizardDialog;
import app.login.pin.PinLogic;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.presenter.PairingEnterPinClickListener;
import app.presenter.WizardBaseActivity;
import app.util.AppPreferences;

import html.tree.MultiActionListener;

import pl.psbank.psbankpl.R;

/**
 * A step of pairing a device, in which user enters and confirms pin.
 */
public class PairingEnterPinActivity extends WizardBaseActivity {

    /**
     * Consecutive number of current step to display.
     */
    public static final Integer STEP_NUMBER = 4;

    /**
     * Total number of steps to display to user.
     */
    public static final Integer TOTAL_STEPS = 6;

    /**
     * Binding of pairing choose pin view.
     */
    public EnterPinBaseBinding binding;

    /**
     * Button to submit pin.
     */
    public Button nextButton;

    public PinLogic pinView;

    @Override
    public final void onBackPressed() {
        CancelWizardDialog cancelWizardDialog = new CancelWizardDialog(this);
        cancelWizardDialog.show();
    }

    @Override
    public final int getCurrentStep() {
        return STEP_NUMBER;
    }

    @Override
    public final int getTotalSteps() {
        return TOTAL_STEPS;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.pairing_enter_pin);

        /* Closing controls configuration. */
        setupToolbar();
        showCloseIcon();

        /* Heading configuration. */
        setHeader(this.getResources().getString(R.string.pairing_step_four_caption));

        /* Step indicator configuration. */
        updateStepIndicator();

        /* Next button configuration. */
        nextButton = binding.enterPinButton;
        nextButton.setOnClickListener(new PairingEnterPinClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        // The next button starts disabled; the text watcher added at the end of onCreate reacts to
        // pin changes.
        ViewUtils.setButtonEnabled(nextButton, false);

        // Preferences 11 and 12 hold the minimum and maximum PIN length as strings and must
        // already be stored.
        String min = AppPreferences.readPreference(11, this);
        String max = AppPreferences.readPreference(12, this);

        // parseInt throws NumberFormatException when a stored value is missing or not a decimal
        // integer, which stops onCreate.
        int min_int = Integer.parseInt(min);
        int max_int = Integer.parseInt(max);

        // PinLogic gets the stored minimum and maximum, unlike the activation code step, which
        // passes one fixed length for both.
        pinView = new PinLogic(this, binding.pinPadBinding, min_int, max_int, this.getResources().getString(R.string.enter_pin_default_text));

        /* Reacts to pin changes. */
        pinView.pinText.addTextChangedListener(new CallbackTextWatcher(new MultiActionListener(this, 9)));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onPause always runs before onStop, so leaving the screen runs init twice; either call
        // alone resets the pin.
        pinView.init();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Resetting on pause clears a partly typed PIN as soon as the activity loses the
        // foreground.
        pinView.init();
    }

    @Override
    public final void onDestroy() {
        // The progress dialog is dismissed before super.onDestroy.
        dismissProgressDialog();
        super.onDestroy();
    }
}
