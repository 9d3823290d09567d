/*
 * Holds shared validator instances, each built once when the class loads and reused by every
 * caller that reads these static fields.
 */
package app.login.support;

import validation.AmountFormatValidator;
import validation.MaxLengthValidator;
import validation.PeselValidator;
import validation.rules.DateRule;

/** Shared validation rule instances. */
public final class AmountFieldRules {

    public static final PeselValidator requiredRule = new PeselValidator(0);
    public static final MaxLengthValidator maxLength14Rule = new MaxLengthValidator(14);
    public static final MaxLengthValidator maxLength33Rule = new MaxLengthValidator(33);
    public static final AmountFormatValidator optionalRule = new AmountFormatValidator(false);
    /**
     * Built with the same arguments as FieldRuleHolder.minLengthRule, but it is a separate
     * instance.
     */
    public static final DateRule minLengthRule = new DateRule(1);
}
