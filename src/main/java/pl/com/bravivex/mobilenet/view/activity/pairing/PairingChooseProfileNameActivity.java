package pl.com.bravivex.mobilenet.view.activity.pairing;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.data.storage.ProfileDao;
import app.databinding.ProfileNameBinding;
import app.login.support.CallbackTextWatcher;
import app.login.support.ViewUtils;
import app.presenter.PairingChooseProfileNameClickListener;
import app.presenter.PairingChooseProfileNameKeyListener;
import app.presenter.WizardBaseActivity;
import app.task.PairProfileNameTask;
import app.transition.TransitionType;
import app.util.AppPreferences;

import com.google.firebase.crashlytics.internal.common.e_2;

import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.psbank.psbankpl.R;

/**
 * A step of pairing a device, in which user chooses profile name.
 */
public class PairingChooseProfileNameActivity extends WizardBaseActivity {
    
    /**
     * Consecutive number of current step to display.
     */
    public static final Integer STEP_NUMBER = 6;
    
    /**
     * Total number of steps to display to user.
     */
    public static final Integer TOTAL_STEPS = STEP_NUMBER;
    
    /**
     * Binding of pairing choose profile name view.
     */
    public ProfileNameBinding binding;
    
    /**
     * Input of profile name.
     */
    public EditText profileNameInput;
    
    /**
     * Button to submit profile name.
     */
    public Button nextButton;
    
    /**
     * Validates profile name entered by user and starts the pairing task.
     */
    public final void submitProfileName() {
    
        ProfileDao profileDao = AppDatabase.getInstance(this).getProfileDao();
        // Only emptiness is checked here, after trimming. Duplicates are looked up by the trimmed
        // name.
        boolean validProfileName = profileNameInput.getText() != null && profileNameInput.getText().toString().trim().length() > 0;
        String message;

        if (validProfileName && !profileDao.existsByName(profileNameInput.getText().toString().trim())) {
            showProgressDialog();
            // Stores the same trimmed name that was checked above, before the task starts.
            AppPreferences.writePreference(14, profileNameInput.getText().toString().trim(), this);
            new PairProfileNameTask(this).execute();
        } else {
            // Non-empty input reaching this branch means the name already exists. Empty input gets
            // the wrong-name message instead.
            if(profileNameInput.getText() != null && profileNameInput.getText().toString().trim().length() > 0) {
                message = getString(R.string.profile_name_already_exist);
            } else {
                message = this.getResources().getString(R.string.profile_name_wrong);
            }
    
            showAlert(message);
        }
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
        this.binding = DataBindingUtil.setContentView(this, R.layout.pairing_choose_profile_name);
        
        /* Closing controls configuration. */
        setupToolbar();
        showCloseIcon();
        
        /* Heading configuration. */
        setHeader(this.getResources().getString(R.string.pairing_step_six_caption));
        
        /* Step indicator configuration. */
        updateStepIndicator();
        
        /* Next button configuration. */
        this.nextButton = binding.profileNameButton;
        // Passes the short debounce time from resources to the click listener.
        this.nextButton.setOnClickListener(new PairingChooseProfileNameClickListener(this, getResources().getInteger(R.integer.debounce_short_block_time_ms)));
        // The button starts disabled.
        ViewUtils.setButtonEnabled(nextButton, false);
        
        /* Profile name input configuration. */
        this.profileNameInput = binding.profileNameField;
        // The keyboard is forced open only when the field actually received focus.
        if (profileNameInput.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        profileNameInput.setOnKeyListener(new PairingChooseProfileNameKeyListener(this));
        /* Reacts to profile name changes. */
        profileNameInput.addTextChangedListener(new CallbackTextWatcher(new e_2(this, 10)));
        
    }
    
    @Override
    public final void onBackPressed() {
        // Goes back to the pin step. CLEAR_TOP reuses that activity, and the transition slides to
        // the right.
        Intent back = new Intent(this, PairingEnterPinActivity.class);
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        back.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        startActivity(back);
    }
    
    @Override
    public final void onDestroy() {
        // Dismissed before super so the dialog does not outlive the activity window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
