/*
 * Runs the date-of-birth form of the third wizard step. Clicking the date field opens a picker
 * through a listener with the long debounce time, and a text watcher on that field reports edits
 * to this activity. The confirm button starts disabled and uses the short debounce time. onCreate
 * ends by dismissing the progress dialog. Every resume asks for a device security prompt when
 * needed, and back shows a cancel-wizard dialog.
 */
package pl.com.bravivex.mobilenet.view.activity.pairing;

import org.threeten.bp.LocalDate;

import android.os.Bundle;
import android.widget.Button;

import androidx.core.view.a_2;
import androidx.databinding.DataBindingUtil;

import app.databinding.ExecutionDateBaseBinding;
import app.dialog.CancelWizardDialog;
import app.login.support.CallbackTextWatcher;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.presenter.PairingDateOfBirthClickListener;
import app.presenter.PairingDateOfBirthPickerClickListener;
import app.presenter.PairingWizardActivity;
import app.security.KeyguardCheck;

import pl.psbank.psbankpl.R;

public class PairingUserDataDateOfBirthActivity extends PairingWizardActivity {

    public ExecutionDateBaseBinding binding;
    public Button nextButton;
    /**
     * Not read or written within this class.
     */
    public LocalDate dateOfBirthHelper;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pairing_user_data_date_of_birth);
        setupToolbar();
        showCloseIcon();
        setHeader(getResources().getString(R.string.pairing_step_three_date_of_birth_caption));
        updateStepIndicator();
        // The picker listener uses the long debounce value, while the confirm button below uses
        // the short one.
        binding.executionDateEditText.setOnClickListener(new PairingDateOfBirthPickerClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        nextButton = binding.confirmButton;
        nextButton.setOnClickListener(new PairingDateOfBirthClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));

        ViewUtils.setButtonEnabled(nextButton, false);
        binding.executionDateEditText.addTextChangedListener(new CallbackTextWatcher(new a_2(this, 11)));
        // Runs last in onCreate, once the screen's views and listeners are in place.
        dismissProgressDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the background checks again.
        KeyguardCheck.showSecurityPromptIfNeeded(this);
    }

    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super and does not leave the screen directly; it only shows the
        // cancel-wizard dialog.
        new CancelWizardDialog(this).styleDualButtons();
    }
}
