/*
 * Base for pairing wizard screens that reports a fixed position of step 3 of 6, restarts pairing
 * from the code screen, and checks the bank-code confirmation extra.
 */
package app.presenter;

import android.content.Intent;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;
import pl.psbank.psbankpl.R;

import app.transition.TransitionType;

import app.util.CheckResult;

public abstract class PairingWizardActivity extends WizardBaseActivity {

    public static final Integer currentStep = 3;
    public static final Integer totalSteps = 6;

    public final void restartPairing() {
        showAlert(getResources().getString(R.string.invalid_pairing_data));
        final Intent intent = new Intent(this, PairingCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transition_extra_key", TransitionType.TO_RIGHT);
        startActivity(intent);
    }

    public final boolean isBankCodeUnconfirmed() {
        // Unconfirmed when there are no extras, the IsBankCodeCorrect extra is absent, or it
        // equals CheckResult.WRONG; any other value counts as confirmed.
        return getIntent().getExtras() == null || getIntent().getExtras().get("IsBankCodeCorrect") == null ||
                CheckResult.WRONG.equals(getIntent().getExtras().get("IsBankCodeCorrect"));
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
