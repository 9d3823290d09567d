/*
 * Base for wizard screens: subclasses supply their step number and step count, which
 * updateStepIndicator renders as "n/total" and uses to collapse the left part on the first step
 * and the right part on the last. Menu selections are debounced, and the home button opens the
 * cancel-wizard dialog.
 */
package app.presenter;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import activities.BaseActivity;

import app.dialog.CancelWizardDialog;

import pl.psbank.psbankpl.R;

public abstract class WizardBaseActivity extends BaseActivity {

    public long lastMenuSelectTime;

    public abstract int getCurrentStep();

    public abstract int getTotalSteps();

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int debounceTimeInMs = getResources().getInteger(R.integer.debounce_short_block_time_ms);

        if (System.currentTimeMillis() - this.lastMenuSelectTime >= debounceTimeInMs) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    new CancelWizardDialog(this).styleDualButtons();
                    break;
            }
        }

        // The timestamp is updated on every selection, even ignored ones, so rapid repeated taps
        // keep extending the block; true is returned either way, consuming every menu item.
        this.lastMenuSelectTime = System.currentTimeMillis();
        return true;
    }

    public final void updateStepIndicator() {
        View leftPart = findViewById(R.id.left_wizard_part);
        TextView stepNumber = (TextView) findViewById(R.id.step_number);
        View rightPart = findViewById(R.id.right_wizard_part);

        if (getCurrentStep() == 1) {
            leftPart.getLayoutParams().height = 0;
        }
        if (getCurrentStep() == getTotalSteps()) {
            rightPart.getLayoutParams().height = 0;
        }

        stepNumber.setText(getCurrentStep() + "/" + getTotalSteps());
    }
}
