/*
 * Runs the second of six steps of a pairing wizard. The user types a login, which is shown in
 * capitals, stored upper-cased and followed by a personal-data request. On each resume it also
 * sends a version check, unless the launching intent marked the bank code wrong. The confirm
 * button's click listener, the key listener and the text watcher set up in onCreate all receive
 * this activity. openDateOfBirth and openPesel each start a different next step and forward the
 * incoming "IsBankCodeCorrect" extra to it.
 */
package pl.com.bravivex.mobilenet.view.activity.pairing;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.presenter.PairingLoginClickListener;
import app.presenter.PairingLoginKeyListener;
import app.presenter.WizardBaseActivity;
import app.databinding.SearchFieldBaseBinding;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.task.PersonalDataTask;
import app.task.ServerRequestTask;
import app.transition.TransitionType;
import app.util.AppPreferences;
import app.util.CheckResult;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;

import pl.com.bravivex.mobilenet.model.parameter.CheckVersionParameters;
import pl.psbank.psbankpl.R;

public class PairingLoginActivity extends WizardBaseActivity {

    /**
     * Step position and step count, reported to the wizard base class through getCurrentStep and
     * getTotalSteps.
     */
    public static final Integer currentStep = 2;
    public static final Integer totalSteps = 6;

    public SearchFieldBaseBinding binding;
    /**
     * True only when the launching intent carried "IsBankCodeCorrect" equal to CheckResult.WRONG;
     * when true, onResume sends no version check.
     */
    public boolean bankCodeWrong = false;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Read before super.onCreate, so the flag is already set when base setup runs; an absent
        // extra leaves it false.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("IsBankCodeCorrect") != null)
            bankCodeWrong = (CheckResult.WRONG.equals(getIntent().getExtras().get("IsBankCodeCorrect")));
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pairing_login);
        setupToolbar();
        showCloseIcon();
        setHeader(getResources().getString(R.string.pairing_step_two_caption));
        updateStepIndicator();

        // Plain text with the no-suggestions flag, so the keyboard offers no word predictions for
        // the login.
        binding.searchEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Appends AllCaps to whatever filters the field already has instead of replacing them; for
        // example, one existing length filter becomes two filters, and typed "ab1" appears as
        // "AB1".
        InputFilter[] filterArray = binding.searchEditText.getFilters();
        InputFilter[] filters = new InputFilter[filterArray.length + 1];
        System.arraycopy(filterArray, 0, filters, 0, filterArray.length);
        filters[filterArray.length] = new InputFilter.AllCaps();
        binding.searchEditText.setFilters(filters);

        // The keyboard is forced visible only if the field actually took focus.
        if (binding.searchEditText.requestFocus())
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The click listener gets the short debounce time, in milliseconds, read from resources;
        // the button starts disabled.
        binding.confirmButton.setOnClickListener(new PairingLoginClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        ViewUtils.setButtonEnabled(binding.confirmButton, false);

        binding.searchEditText.addTextChangedListener(new CallbackTextWatcher(new m_2(this, 9)));
        binding.searchEditText.setOnKeyListener(new PairingLoginKeyListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The version check is skipped when the bank code was flagged wrong. Otherwise it runs on
        // every resume, including the first, with preference slots 1 and 2 as the public key and
        // bank code.
        if (!bankCodeWrong) {
            CheckVersionParameters parameters = CheckVersionParameters.builder()
                    .publicKey(AppPreferences.readPreference(1, this))
                    .bankCode(AppPreferences.readPreference(2, this))
                    .build();
            new ServerRequestTask(this, 0).execute(parameters);
        }
    }

    public final void openDateOfBirth() {
        // The progress dialog stays up while the next screen starts; onDestroy here dismisses it
        // if this activity is destroyed.
        showProgressDialog();
        Intent intent = new Intent(this, PairingUserDataDateOfBirthActivity.class);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        // The bank-code result is forwarded unchanged, and only when present, so the next step
        // sees the same flag this one did.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("IsBankCodeCorrect") != null)
            intent.putExtra("IsBankCodeCorrect", (CheckResult) getIntent().getExtras().get("IsBankCodeCorrect"));
        startActivity(intent);
    }

    public final void openPesel(final String mask) {
        showProgressDialog();
        Intent intent = new Intent(this, PairingUserDataPeselActivity.class);
        intent.putExtra("transition_extra_key", TransitionType.TO_LEFT);
        // PairingUserDataPeselActivity reads this mask in onCreate to build its input.
        intent.putExtra("peselMask", mask);
        if (getIntent().getExtras() != null && getIntent().getExtras().get("IsBankCodeCorrect") != null)
            intent.putExtra("IsBankCodeCorrect", (CheckResult) getIntent().getExtras().get("IsBankCodeCorrect"));
        startActivity(intent);
    }

    public final void submitLogin() {
        String userInput = binding.searchEditText.getText().toString();
        // Any non-empty text passes, even a single space; "jan01" is stored in slot 7 as "JAN01"
        // before the request starts. Empty input only shows an alert and sends nothing.
        if (userInput.length() > 0) {
            AppPreferences.writePreference(7, userInput.toUpperCase(), this);
            showProgressDialog();
            new PersonalDataTask(this).execute();
        } else {
            showAlert(getResources().getString(R.string.login_no_input));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super. It reopens PairingCodeActivity with CLEAR_TOP, so if that
        // activity is already in the task, the activities above it, this one included, are
        // finished.
        final Intent intent = new Intent(this, PairingCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy, so a dialog opened by submitLogin or an open method is
        // not left on a destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final int getCurrentStep() {
        return currentStep;
    }

    @Override
    public final int getTotalSteps() {
        return totalSteps;
    }
}
