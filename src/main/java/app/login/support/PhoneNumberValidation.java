/*
 * Builds the validation bundle for the top-up phone field by pairing the bound phone input and its
 * error text view with a fixed, ordered list of shared validators.
 */
package app.login.support;

import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import app.databinding.TopUpBinding;
import app.validator.PhoneNumberValidator;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText;
import validation.AmountFormatValidator;
import validation.PeselValidator;
import validation.ValidationData;
import validation.Validator;

/** Builds the {@link ValidationData} used to validate the phone number field. */
public final class PhoneNumberValidation {

    public static final PeselValidator requiredRule = new PeselValidator(0);
    public static final AmountFormatValidator amountFormatRule = new AmountFormatValidator(false);
    public static final PhoneNumberValidator phoneBankRule = new PhoneNumberValidator();

    /**
     * Both views are read from the binding, so it must already be inflated; required is only
     * passed through to ValidationData.
     */
    public static ValidationData createPhoneNumberValidation(TopUpBinding binding, boolean required) {
        PhoneNumberEditText phoneEditText = binding.phoneNumberEditText;
        TextView errorTextView = binding.phoneErrorText;
        // The list holds requiredRule and then phoneBankRule, and Arrays.asList keeps that order
        // in a fixed-size list.
        List<Validator> validators = Arrays.asList(requiredRule, phoneBankRule);
        return new ValidationData(phoneEditText, errorTextView, null, null, required, validators, null);
    }
}
