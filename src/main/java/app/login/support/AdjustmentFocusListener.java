/*
 * Switches the amount field between an editing form and a display form as focus moves. On gain it
 * strips whitespace from the text. On loss it hides the keyboard, asks the activity to validate
 * the amount and rewrites the text through AmountFormatter.
 */
package app.login.support;

import android.view.View;

import app.databinding.LoginScreenAdjustmentBindingBase;
import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.psbank.psbankpl.R;

public final class AdjustmentFocusListener implements View.OnFocusChangeListener {
    public final LoginScreenAdjustmentActivity activity;
    public final LoginScreenAdjustmentBindingBase binding;

    public AdjustmentFocusListener(LoginScreenAdjustmentBindingBase binding, LoginScreenAdjustmentActivity activity) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (!focused) {
            onFocusLost(view);
        } else {
            onFocusGained(view);
        }
    }

    private void onFocusLost(View view) {
        // Runs before the id check, so the keyboard is hidden for every view this listener is
        // attached to, not just the amount field.
        ViewUtils.hideKeyboard(activity, view);
        if (view.getId() != R.id.login_screen_adjustment_amount_text_field) {
            return;
        }
        activity.validateAmount(true);
        // Validation is called before this rewrite, so it runs while the field still holds the
        // text as typed.
        binding.amountInput.setText(AmountFormatter.toDisplayAmount(binding.amountInput.getText().toString()));
    }

    private void onFocusGained(View view) {
        if (view.getId() != R.id.login_screen_adjustment_amount_text_field) {
            return;
        }
        // Removes every whitespace character, e.g. "1 234,50" becomes "1234,50", so the user edits
        // the amount without spaces.
        binding.amountInput.setText(binding.amountInput.getText().toString().replaceAll("\\s", ""));
    }
}
