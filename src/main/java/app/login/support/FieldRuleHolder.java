/*
 * Holds shared validator instances, each created once when the class loads and read directly by
 * callers through the static fields.
 */
package app.login.support;

import validation.AmountFormatValidator;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.PeselValidator;
import validation.rules.DateRule;

/** Shared validation rule instances. */
public final class FieldRuleHolder {
    /**
     * Built with the same argument as AmountFieldRules.requiredRule and
     * PhoneNumberValidation.requiredRule, but each class holds its own instance.
     */
    public static final PeselValidator primaryRule = new PeselValidator(0);
    public static final MultiModeValidator simpleRule = new MultiModeValidator(0);
    public static final MaxLengthValidator maxLength140Rule = new MaxLengthValidator(140);
    public static final AmountFormatValidator optionalRule = new AmountFormatValidator(false);
    public static final DateRule minLengthRule = new DateRule(1);
}
