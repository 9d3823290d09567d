/*
 * Builds ValidationData setups for transfer-form fields by pairing a field and its error view with
 * a list of shared validator instances. isDateValid builds one such setup and runs it through
 * FieldValidator. The validators are static objects created once, so every config built here
 * shares the same instances.
 */
package app.login.support;

import java.util.Arrays;

import app.databinding.TransferFormBinding3;
import app.iban.IbanMatchMessage;
import validation.FieldValidator;

import validation.AmountFormatValidator;
import validation.IbanValidator;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.PeselValidator;
import validation.ValidationData;
import validation.Validator;
import validation.rules.DateRule;

public final class ValidationConfigs {
    /**
     * Created once when the class loads and reused by every config below.
     */
    public static final PeselValidator requiredRule = new PeselValidator(0);
    public static final IbanValidator accountNumberRule = new IbanValidator(false, false);
    public static final MultiModeValidator nameRule = new MultiModeValidator(0);
    public static final MaxLengthValidator maxLength140Rule = new MaxLengthValidator(140);
    public static final AmountFormatValidator noPasteRule = new AmountFormatValidator(false);
    public static final DateRule dateRule = new DateRule(1);
    public static final MultiModeValidator zeroLengthRule = new MultiModeValidator(2);
    public static final IbanMatchMessage titleSpecialRule = new IbanMatchMessage();

    /**
     * Each field config lists requiredRule first, followed by its field-specific rules. The two
     * null slots after the error view are used only by createSenderConfig's text-pair form.
     */
    public static ValidationData createAmountConfig(TransferFormBinding3 views, boolean isCyclic) {
        return new ValidationData(views.amountField, views.amountError, null, null, isCyclic,
                Arrays.asList(new Validator[]{requiredRule, noPasteRule}), null);
    }

    public static ValidationData createDateConfig(TransferFormBinding3 views, boolean isCyclic) {
        return new ValidationData(views.executionDateField, views.executionDateError, null, null, isCyclic,
                Arrays.asList(new Validator[]{requiredRule, dateRule}), null);
    }

    /**
     * Has no field and no validator list: it passes the sender and recipient account number texts
     * plus titleSpecialRule and reports into the recipient account error view. The texts are read
     * now, so later edits need a new config.
     */
    public static ValidationData createSenderConfig(TransferFormBinding3 views, boolean r) {
        return new ValidationData(null, views.recipientAccountNumberError,
                views.senderAccountNumber.getText().toString(), views.recipientAccountNumberField.getText().toString(),
                r, null, titleSpecialRule);
    }

    public static ValidationData createAccountNumberConfig(TransferFormBinding3 views, boolean r) {
        return new ValidationData(views.recipientAccountNumberField, views.recipientAccountNumberError, null, null, r,
                Arrays.asList(new Validator[]{requiredRule, accountNumberRule}), null);
    }

    /**
     * Recipient name and title use the same three rules, including the 140-character limit.
     */
    public static ValidationData createRecipientNameConfig(TransferFormBinding3 views, boolean r) {
        return new ValidationData(views.recipientNameField, views.recipientNameError, null, null, r,
                Arrays.asList(new Validator[]{requiredRule, maxLength140Rule, nameRule}), null);
    }

    public static ValidationData createTitleConfig(TransferFormBinding3 views, boolean r) {
        return new ValidationData(views.titleField, views.titleError, null, null, r,
                Arrays.asList(new Validator[]{requiredRule, maxLength140Rule, nameRule}), null);
    }

    /**
     * z picks the rule pair: true uses requiredRule with zeroLengthRule, false uses
     * createDateConfig's pair with dateRule. r is passed on as the same flag the other builders
     * take.
     */
    public static boolean isDateValid(TransferFormBinding3 views, boolean z, boolean r) {
        ValidationData data;

        if (z) {
            data = new ValidationData(views.executionDateField, views.executionDateError, null, null, r,
                    Arrays.asList(new Validator[]{requiredRule, zeroLengthRule}), null);
        } else {
            data = createDateConfig(views, r);
        }

        return FieldValidator.validate(data);
    }
}
