/*
 * Focus listener for the description, payer name and amount inputs of CreateP2PRFragment. On focus
 * loss it hides the keyboard, clears the general error and validates, in full mode, the field that
 * lost focus; the amount is also reformatted for display. On focus gain it acts only for the
 * amount.
 */
package app.ui.blik;

import android.view.View;

import java.util.Arrays;

import validation.FieldValidator;
import app.input.AmountFormatter;
import app.login.support.TransferValidation;
import app.login.support.ViewUtils;
import validation.ValidationData;

public final class FieldFocusListener implements View.OnFocusChangeListener {

    public final CreateP2PRFragment fragment;

    public FieldFocusListener(CreateP2PRFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ViewUtils.hideKeyboard(fragment.getActivity(), v);
            // The general error, which handleValidationResponse fills, is cleared whenever any of
            // these fields loses focus.
            fragment.binding.generalError.setText("");
            fragment.binding.generalError.setVisibility(View.GONE);

            // The description is checked here against nameRule, maxLength140Rule, allowedCharsRule
            // and rangeRule.
            if (v.getId() == fragment.binding.descriptionInput.getId()) {
                FieldValidator.validate(new ValidationData(
                        fragment.binding.descriptionInput,
                        fragment.binding.descriptionError,
                        null,
                        null,
                        true,
                        Arrays.asList(TransferValidation.nameRule,
                                TransferValidation.maxLength140Rule,
                                TransferValidation.allowedCharsRule,
                                TransferValidation.rangeRule),
                        null
                ));
            } else if (v.getId() == fragment.binding.payerNameInput.getId()) {
                FieldValidator.validate(TransferValidation.createRecipientNameValidation(fragment.binding, true));
            } else if (v.getId() == fragment.binding.amountInput.getId()) {
                // The normalized text is taken before validation and formatted after it.
                // Validation therefore still sees the field as typed, and only then is the display
                // replaced.
                String source = AmountFormatter.normalizeAmount(fragment.binding.amountInput.getText().toString());
                FieldValidator.validate(TransferValidation.createTransferAmountValidation(fragment.binding, true));
                fragment.binding.amountInput.setText(AmountFormatter.formatAmount(source));
            }
        } else {
            // Show the raw amount while it is being edited
            if (v.getId() == fragment.binding.amountInput.getId()) {
                // Removing whitespace undoes any grouping spaces in the displayed amount, so "1
                // 000" becomes "1000". The old amount error is hidden for the new edit.
                fragment.binding.amountInput.setText(
                        fragment.binding.amountInput.getText().toString().replaceAll("\\s", ""));
                fragment.binding.amountError.setText("");
                fragment.binding.amountError.setVisibility(View.GONE);
            }
        }
    }
}
