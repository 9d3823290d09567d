/*
 * Holds shared validator instances and builds ValidationData for the amount and payer-name inputs
 * of a transfer binding. Each builder pairs an input with its error view, passes the caller's
 * required flag through and supplies a fixed-size, ordered list of validators.
 */
package app.login.support;

import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import app.databinding.TransferPhoneBindingBase;
import app.validator.PhoneNumberValidator;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import validation.AmountFormatValidator;
import validation.LineCountValidator;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.PeselValidator;
import validation.ValidationData;
import validation.Validator;

public final class TransferValidation {

    /**
     * Created once when the class loads and shared by every ValidationData built here, so no
     * builder gets its own copy.
     */
    public static final MultiModeValidator allowedCharsRule = new MultiModeValidator(0);
    public static final PeselValidator nameRule = new PeselValidator(0);
    public static final MaxLengthValidator maxLength140Rule = new MaxLengthValidator(140);
    public static final MaxLengthValidator maxLength105Rule = new MaxLengthValidator(105);
    public static final LineCountValidator rangeRule = new LineCountValidator();
    public static final AmountFormatValidator optionalRule = new AmountFormatValidator(false);
    public static final PhoneNumberValidator textRule = new PhoneNumberValidator();

    /**
     * The amount input gets nameRule and then optionalRule, the same pairing used by
     * TransferFormValidation for its amount field, but here it reads binding.amountInput.
     */
    public static ValidationData createTransferAmountValidation(TransferPhoneBindingBase binding, boolean required) {
        TransferAmountEditTextWithoutPasting editText = binding.amountInput;
        TextView errorTextView = binding.amountError;
        List<Validator> validators = Arrays.asList(nameRule, optionalRule);
        return new ValidationData(editText, errorTextView, null, null, required, validators, null);
    }

    public static ValidationData createRecipientNameValidation(TransferPhoneBindingBase binding, boolean required) {
        // The payer-name input and its error view are the ones validated as the recipient name.
        RecipientNameEditText editText = binding.payerNameInput;
        TextView errorTextView = binding.payerNameError;
        // Recipient names are checked with nameRule, then the 140-character limit, then
        // allowedCharsRule. Order is kept by the fixed-size list.
        List<Validator> validators = Arrays.asList(nameRule, maxLength140Rule, allowedCharsRule);
        return new ValidationData(editText, errorTextView, null, null, required, validators, null);
    }
}
