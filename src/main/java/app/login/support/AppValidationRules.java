package app.login.support;

import app.iban.IbanMatchMessage;
import validation.AmountFormatValidator;
import validation.IbanValidator;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.PeselValidator;
import validation.rules.DateRule;

/** Validators shared across the app's forms, exposed as ready-to-use
 * instances. */
public final class AppValidationRules {

    /**
     * Every form reads the same public static instances, so any state held in one is seen by all
     * of them.
     */
    public static final PeselValidator requiredRule = new PeselValidator(0);
    /**
     * dateRule is an IbanValidator built with both flags false, while FormValidationUtils builds
     * its own with both true.
     */
    public static final IbanValidator dateRule = new IbanValidator(false, false);
    public static final MaxLengthValidator maxLength14Rule = new MaxLengthValidator(14);
    public static final MaxLengthValidator maxLength35Rule = new MaxLengthValidator(35);
    public static final MaxLengthValidator maxLength33Rule = new MaxLengthValidator(33);
    public static final MultiModeValidator emptyRule = new MultiModeValidator(0);
    public static final MaxLengthValidator maxLength140Rule = new MaxLengthValidator(140);
    public static final AmountFormatValidator optionalRule = new AmountFormatValidator(false);
    public static final DateRule minLengthRule = new DateRule(1);
    public static final IbanMatchMessage extraRule = new IbanMatchMessage();

}
