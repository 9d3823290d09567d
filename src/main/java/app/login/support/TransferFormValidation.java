package app.login.support;

import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import app.databinding.PhoneTransferBinding;
import app.validator.PhoneNumberValidator;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.RecipientNameEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferTitleEditText;
import validation.AmountFormatValidator;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.PeselValidator;
import validation.ValidationData;
import validation.Validator;

/** Builds the {@link ValidationData} instances used when validating the
 *  transfer form, and exposes the rules they use. */
public final class TransferFormValidation {

    /**
     * These instances are shared by all three builders below, so changing one constructor argument
     * affects every field that uses it.
     */
    public static final MultiModeValidator allowedCharsRule = new MultiModeValidator(0);
    public static final PeselValidator nameRule = new PeselValidator(0);
    public static final MaxLengthValidator titleRule = new MaxLengthValidator(105);
    public static final MaxLengthValidator maxLength70Rule = new MaxLengthValidator(70);
    public static final AmountFormatValidator optionalRule = new AmountFormatValidator(false);
    public static final PhoneNumberValidator textRule = new PhoneNumberValidator();

    /** Builds the {@link ValidationData} instance used for the transfer
     * amount field. */
    public static ValidationData createTransferAmountValidation(PhoneTransferBinding binding, boolean required) {
        TransferAmountEditTextWithoutPasting editText = binding.amountEditText;
        TextView errorTextView = binding.amountError;
        // Only nameRule and optionalRule apply to the amount, so no length limit is attached to
        // this field.
        List<Validator> validators = Arrays.asList(nameRule, optionalRule);
        return new ValidationData(editText, errorTextView, null, null, required, validators, null);
    }

    /** Builds the {@link ValidationData} instance used for the recipient name. */
    public static ValidationData createRecipientNameValidation(PhoneTransferBinding binding, boolean required) {
        RecipientNameEditText editText = binding.recipientNameEditText;
        TextView errorTextView = binding.recipientNameError;
        // On this screen the recipient name is capped at 70 characters, unlike the 140 used for
        // TransferPhoneBindingBase.
        List<Validator> validators = Arrays.asList(nameRule, maxLength70Rule, allowedCharsRule);
        return new ValidationData(editText, errorTextView, null, null, required, validators, null);
    }

    /** Builds the {@link ValidationData} instance used for the transfer title. */
    public static ValidationData createTransferTitleValidation(PhoneTransferBinding binding, boolean required) {
        TransferTitleEditText editText = binding.titleEditText;
        TextView errorTextView = binding.titleError;
        // The title gets the same nameRule and allowedCharsRule checks as the name, with the
        // 105-character titleRule between them.
        List<Validator> validators = Arrays.asList(nameRule, titleRule, allowedCharsRule);
        return new ValidationData(editText, errorTextView, null, null, required, validators, null);
    }
}
