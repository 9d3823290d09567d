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
     * accountNumberRule is an IbanValidator built with both flags false, while FormValidationUtils
     * builds its own with both true.
     */
    public static final IbanValidator accountNumberRule = new IbanValidator(false, false);
    public static final MaxLengthValidator taxIdentifierRule = new MaxLengthValidator(14);
    public static final MaxLengthValidator invoiceNumberRule = new MaxLengthValidator(35);
    public static final MaxLengthValidator additionalInfoRule = new MaxLengthValidator(33);
    /** Only the characters the bank accepts in text fields. */
    public static final MultiModeValidator emptyRule = new MultiModeValidator(0);
    public static final MaxLengthValidator recipientNameRule = new MaxLengthValidator(140);
    public static final AmountFormatValidator amountRule = new AmountFormatValidator(false);
    /** The date in the Polish display format. */
    public static final DateRule dateRule = new DateRule(1);
    /** The recipient account must differ from the given sender account. */
    public static final IbanMatchMessage extraRule = new IbanMatchMessage();

}
