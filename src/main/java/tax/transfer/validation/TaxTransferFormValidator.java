/*
 * Checks the fields of a tax transfer form held in a view binding, and writes messages into the
 * paired error views when asked to show them. validate runs the account number check first, then
 * compares sender and recipient accounts, then runs the field checks in a fixed short-circuit
 * order, ending with the obligation identifier. Each field check builds a ValidationData from its
 * input and error views and passes it to FieldValidator with a list of rule instances. The rules
 * are static fields shared by every instance, and the binding is the only per-instance state.
 * Other methods clear error views and tie the submit button to the operation date.
 */
package tax.transfer.validation;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.iban.IbanMatchMessage;

import app.databinding.OwnTransferBaseBinding;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.IdentifierType;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.form_code.FormCode;
import pl.psbank.psbankpl.R;

import validation.IbanValidator;
import validation.AmountFormatValidator;
import validation.ValidationData;
import validation.MaxLengthValidator;
import validation.MultiModeValidator;
import validation.RegonValidator;
import validation.PeselValidator;
import validation.Validator;

import validation.rules.DateRule;
import taxrule.PassportRule;
import taxrule.PersonalIdRule;

import validation.FieldValidator;

import app.login.support.ViewUtils;

public final class TaxTransferFormValidator {

    public final OwnTransferBaseBinding views;

    public TaxTransferFormValidator(OwnTransferBaseBinding views) {
        this.views = views;
    }

    /**
     * Returns true only when every check passes. The show flag is passed to every check, but
     * whatever its value, the differing-accounts branch below still hides the recipient error.
     */
    public boolean validate(FormCode formCode, boolean show) {
        final boolean accountNumberValid = validateAccountNumber(show);

        // An invalid account number returns false at once, leaving the comparison and every later
        // field unchecked.
        if (accountNumberValid) {

            final TextView recipientAccountError = views.recipientAccountNumberError;
            final String senderAccountNumber = views.senderAccountNumberText.getText().toString();
            // requireNonNull throws NullPointerException if the edit text returns null text,
            // rather than reporting the field as invalid.
            final String recipientAccountNumber = Objects.requireNonNull(views.recipientAccountEditText.getText()).toString();

            // The recipient account must differ from the sender account, whitespace ignored
            final boolean senderAccountIdentical;
            // For example, "PL12 3456" and "PL123456" both strip to "PL123456", so they count as
            // identical.
            if (senderAccountNumber.replaceAll("\\s", "").equals(recipientAccountNumber.replaceAll("\\s", ""))) {
                if (show) {
                    // mismatchRule only supplies the message text here, and it shares the error
                    // view used by validateAccountNumber.
                    recipientAccountError.setText(mismatchRule.message);
                    recipientAccountError.setVisibility(View.VISIBLE);
                }
                senderAccountIdentical = true;
            } else {
                // Hidden even when show is false, since the account check above has already
                // passed.
                recipientAccountError.setVisibility(View.GONE);
                senderAccountIdentical = false;
            }

            // The && chain stops at the first failing check, so later fields keep whatever error
            // state they had. The operation date's clickable state decides whether
            // operationDateRule is added.
            if (!senderAccountIdentical
                    && validateOperationDate(views.operationDateEditText.isClickable(), show)
                    && validateRecipientName(show)
                    && validateIdentifierType(show)
                    && validateTaxIdentifier(show)
                    && validateBillingCycle(formCode, show)
                    && validateAmount(show)) {
                // The obligation identifier is checked last, and its result becomes the method's
                // result.
                return FieldValidator.validate(new ValidationData(
                        views.obligationIdEditText,
                        views.obligationIdentificationError,
                        null,
                        null,
                        show,
                        Collections.singletonList(obligationRule),
                        null
                ));
            }

        }

        return false;
    }

    /**
     * Passes requiredRule and then accountRule, in that list order, for the recipient account
     * field.
     */
    public boolean validateAccountNumber(boolean show) {
        return FieldValidator.validate(new ValidationData(
                views.recipientAccountEditText,
                views.recipientAccountNumberError,
                null,
                null,
                show,
                Arrays.asList(requiredRule, accountRule),
                null
        ));
    }

    /**
     * The flag only adds operationDateRule to the two rules that are always applied; both branches
     * use the same input and error views.
     */
    public boolean validateOperationDate(boolean shouldValidateMinimalOperationDate, boolean show) {
        if (shouldValidateMinimalOperationDate) {
            return FieldValidator.validate(new ValidationData(
                    views.operationDateEditText,
                    views.operationDateError,
                    null,
                    null,
                    show,
                    Arrays.asList(requiredRule, formatRule, operationDateRule),
                    null
            ));
        }

        return FieldValidator.validate(new ValidationData(
                views.operationDateEditText,
                views.operationDateError,
                null,
                null,
                show,
                Arrays.asList(requiredRule, formatRule),
                null
        ));
    }

    public boolean validateRecipientName(boolean show) {
        return FieldValidator.validate(new ValidationData(
                views.recipientNameEditText,
                views.recipientNameError,
                null,
                null,
                show,
                Arrays.asList(requiredRule, maxNameLengthRule, obligationRule),
                null
        ));
    }

    /**
     * Validates the text view found inside the identifier type spinner by its id, not the spinner
     * itself; the cast assumes that view is a TextView.
     */
    public boolean validateIdentifierType(boolean show) {
        return FieldValidator.validate(new ValidationData(
                (TextView) views.identifierTypeSpinner.findViewById(R.id.tax_identifier_type_spinner_text_view),
                views.identifierTypeError,
                null,
                null,
                show,
                Collections.singletonList(requiredSelectionRule),
                null
        ));
    }

    public boolean validateTaxIdentifier(boolean show) {
        // Spinner.getSelectedItem returns null when nothing is selected, so a selection must exist
        // before this call.
        final IdentifierType selectedIdentifierType = IdentifierType.getByResourceKey(views.identifierTypeSpinner.getSelectedItem().toString());

        // Rules are picked by the ordinal of the selected identifier type
        List<Validator> rules;
        // Tied to the declaration order of IdentifierType, so reordering its constants changes
        // which rule each type gets; for example, ordinal 2 gives requiredRule, obligationRule and
        // regonRule.
        switch (selectedIdentifierType.ordinal()) {
            case 1:
                rules = Arrays.asList(requiredRule, obligationRule, peselRule);
                break;
            case 2:
                rules = Arrays.asList(requiredRule, obligationRule, regonRule);
                break;
            case 0:
                rules = Arrays.asList(requiredRule, obligationRule, defaultIdentifierRule);
                break;
            case 3:
                rules = Arrays.asList(requiredRule, obligationRule, personalIdRule);
                break;
            case 4:
                rules = Arrays.asList(requiredRule, obligationRule, passportRule);
                break;
            case 5:
                rules = Arrays.asList(requiredRule, obligationRule, otherDocumentRule);
                break;
            // Any ordinal above 5 drops requiredRule and keeps only obligationRule.
            default:
                rules = Collections.singletonList(obligationRule);
                break;
        }

        return FieldValidator.validate(new ValidationData(
                views.taxIdentifierEditText,
                views.taxIdentifierError,
                null,
                null,
                show,
                rules,
                null
        ));
    }

    public boolean validateBillingCycle(FormCode formCode, boolean show) {
        // When the form code needs no period, the billing cycle passes without touching its error
        // view.
        if (formCode.getPeriodNeeded()) {
            return FieldValidator.validate(new ValidationData(
                    (TextView) views.taxPeriodSpinner.findViewById(R.id.tax_billing_cycle_spinner_text_view),
                    views.billingCycleError,
                    null,
                    null,
                    show,
                    Collections.singletonList(requiredSelectionRule),
                    null
            ));
        }

        return true;
    }

    public boolean validateAmount(boolean show) {
        return FieldValidator.validate(new ValidationData(
                views.amountEditText,
                views.amountError,
                null,
                null,
                show,
                Arrays.asList(requiredRule, amountRule),
                null
        ));
    }


    /**
     * Always validates with show true, then sets the date error's visibility itself. It enables
     * the submit button based only on the date, whatever the other fields hold.
     */
    public void updateOperationDateVisibility() {
        final boolean operationDateValid = validateOperationDate(views.operationDateEditText.isClickable(), true);

        views.operationDateError.setVisibility(operationDateValid ? View.GONE : View.VISIBLE);

        ViewUtils.setButtonEnabled(
                views.submitButton, operationDateValid
        );
    }

    public void clearBillingCycle() {
        // Resets only the billing cycle error; every other error view keeps its state.
        views.billingCycleError.setText("");
        views.billingCycleError.setVisibility(View.GONE);
    }

    /**
     * Empties and hides each error view the checks use, plus transferErrorText and
     * generalErrorsText, which no check here writes.
     */
    public void clearForm() {
        views.operationDateError.setText("");
        views.operationDateError.setVisibility(View.GONE);

        views.recipientAccountNumberError.setText("");
        views.recipientAccountNumberError.setVisibility(View.GONE);

        views.recipientNameError.setText("");
        views.recipientNameError.setVisibility(View.GONE);

        views.identifierTypeError.setText("");
        views.identifierTypeError.setVisibility(View.GONE);

        views.taxIdentifierError.setText("");
        views.taxIdentifierError.setVisibility(View.GONE);

        views.billingCycleError.setText("");
        views.billingCycleError.setVisibility(View.GONE);

        views.obligationIdentificationError.setText("");
        views.obligationIdentificationError.setVisibility(View.GONE);

        views.amountError.setText("");
        views.amountError.setVisibility(View.GONE);

        views.transferErrorText.setText("");
        views.transferErrorText.setVisibility(View.GONE);

        views.generalErrorsText.setText("");
        views.generalErrorsText.setVisibility(View.GONE);
    }

    /**
     * Static rule instances shared by every validator. Constructor arguments pick variants defined
     * in the rule classes, and one instance, such as requiredRule, can appear in several fields'
     * lists.
     */
    public static final PeselValidator requiredRule = new PeselValidator(0);

    public static final DateRule formatRule = new DateRule(1);

    public static final IbanValidator accountRule = new IbanValidator(false, false);

    public static final MultiModeValidator obligationRule = new MultiModeValidator(0);

    /**
     * A limit of 140, applied to the recipient name.
     */
    public static final MaxLengthValidator maxNameLengthRule = new MaxLengthValidator(140);

    public static final RegonValidator requiredSelectionRule = new RegonValidator(0);

    public static final IbanMatchMessage mismatchRule = new IbanMatchMessage();

    public static final AmountFormatValidator amountRule = new AmountFormatValidator(false);

    public static final MultiModeValidator operationDateRule = new MultiModeValidator(2);

    public static final PeselValidator peselRule = new PeselValidator(1);

    public static final RegonValidator regonRule = new RegonValidator(1);

    public static final MultiModeValidator defaultIdentifierRule = new MultiModeValidator(1);

    public static final PersonalIdRule personalIdRule = new PersonalIdRule();

    public static final PassportRule passportRule = new PassportRule();

    public static final DateRule otherDocumentRule = new DateRule(0);

}
