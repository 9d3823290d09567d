/*
 * Runs the PESEL form of the third wizard step. The "peselMask" extra, set by
 * PairingLoginActivity.openPesel, shapes a PinEntryView, and a text watcher on its display field
 * reports edits. The confirm button starts disabled and uses the short debounce time. onCreate
 * ends by dismissing the progress dialog. Every resume may show a security prompt, and back shows
 * a cancel-wizard dialog.
 */
package pl.com.bravivex.mobilenet.view.activity.pairing;

import android.os.Bundle;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import app.databinding.PeselWizardBinding;
import app.dialog.CancelWizardDialog;
import app.login.pin.PinEntryView;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.presenter.PairingPeselClickListener;
import app.presenter.PairingWizardActivity;
import app.security.KeyguardCheck;

import html.tree.MultiActionListener;

import pl.psbank.psbankpl.R;

public class PairingUserDataPeselActivity extends PairingWizardActivity {

    public PeselWizardBinding binding;
    /**
     * Needs the inflated binding, so it can only be built after setContentView.
     */
    public PinEntryView peselInput;
    public Button nextButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pairing_user_data_pesel);

        // getExtras() has no null check, so this screen must be started with extras; openPesel
        // always supplies "peselMask".
        final String maskValue = (String) getIntent().getExtras().get("peselMask");
        peselInput = new PinEntryView(this, binding.peselInput, maskValue);

        setupToolbar();
        showCloseIcon();
        setHeader(getResources().getString(R.string.pairing_step_three_pesel_caption));
        updateStepIndicator();
        nextButton = binding.peselInputButton;
        nextButton.setOnClickListener(new PairingPeselClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));

        ViewUtils.setButtonEnabled(nextButton, false);
        peselInput.pinDisplay.addTextChangedListener(new CallbackTextWatcher(new MultiActionListener(this, 10)));
        // Runs last in onCreate, after the input and button are wired.
        dismissProgressDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, including returns from the background.
        KeyguardCheck.showSecurityPromptIfNeeded(this);
    }

    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super; it only shows the cancel-wizard dialog.
        new CancelWizardDialog(this).styleDualButtons();
    }
}
