/*
 * Amount fields go through one cycle in most branches. When an amount field gains focus,
 * whitespace is stripped and its error text is cleared, so the user edits plain digits. When it
 * loses focus, the text is normalized, then validated, then rewritten with formatAmount.
 * Validation results go to error views held in each activity's binding. Some branches also change
 * activity state, such as the selected recipient or whether the submit button is enabled. Kind 0
 * hands off to doPaymentP2PActivity, and every other kind casts activity to one fixed activity
 * class and switches on the view id.
 */
package app.blik.ui;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import app.account.link.ProductAccount;
import app.databinding.InvestmentBindingBase;
import app.input.AmountFormatter;
import app.input.PhoneNumberFormatter;
import app.login.support.PhoneNumberValidation;
import app.login.support.TransferFormValidation;
import app.login.support.ViewUtils;
import app.util2.TextUtils2;
import app.validator.AmountRangeValidator;
import validation.ValidationData;
import validation.Validator;
import validation.FieldValidator;

import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.com.bravivex.mobilenet.view.activity.investment.InvestmentProposalFormActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.own.TransferOwnActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer.TransferVatActivity;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.AmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.PhoneNumberEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinGrossAmountEditText;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.EvneLinVatAmountEditText;
import pl.psbank.psbankpl.R;

/**
 * Focus listener shared by several form activities; {@code kind} selects the activity
 * whose fields are formatted and validated when they gain or lose focus.
 */
public final class FormFocusChangeListener implements View.OnFocusChangeListener
{

    /**
     * Maps to the activity cast: 0 BlikP2PTransferActivity, 1 InvestmentProposalFormActivity, 2
     * TransferOwnActivity, 3 TaxFormCodesActivity, 4 TaxOfficesActivity, 5 TransferTopUpActivity,
     * and any other value TransferVatActivity. A mismatched activity throws ClassCastException on
     * the first focus change of any field.
     */
    public final int kind;

    public final LogoutBaseActivity activity;

    public FormFocusChangeListener(
            LogoutBaseActivity activity,
            int kind)
    {
        super();

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(
            final View view,
            final boolean hasFocus)
    {
        switch (kind)
        {
            case 0:
            {
                // Runs on both focus gain and focus loss, and for every field of this form, not
                // only the phone field. The limit is read from the phone_number_max_length integer
                // resource each time.
                BlikP2PTransferActivity activity0 = (BlikP2PTransferActivity) activity;
                // number of digits
                activity0.addLengthFilter(
                        activity0.binding.phoneNumberEditText,
                        activity0.getResources().getInteger(R.integer.phone_number_max_length)
                );
                // Everything else for kind 0, in both focus directions, happens in
                // doPaymentP2PActivity.
                doPaymentP2PActivity(hasFocus, view, activity0);
                return;
            }
            case 1:
            {
                final InvestmentProposalFormActivity activity1 = (InvestmentProposalFormActivity) activity;

                // On loss, any field gets the keyboard hidden, but only the investment amount
                // field is also normalized, validated and formatted.
                if (!hasFocus)
                {
                    ViewUtils.hideKeyboard(activity1, view);

                    final InvestmentBindingBase binding = activity1.binding;
                    if (view.getId() == R.id.investment_amount_text_field)
                    {
                        // The text is normalized before validating, so the validators see the
                        // value without the formatting that formatAmount adds. Formatting is
                        // applied only after validation has run.
                        final AmountEditText amountField = activity1.binding.amountInput;
                        amountField.setText(
                                AmountFormatter.normalizeAmount(amountField.getText().toString()));
                        final List<Validator> validators = Arrays.asList(
                                new Validator[]{
                                        ProductAccount.DEFAULT_REQUEST,
                                        ProductAccount.DISABLED_MODE
                                }
                        );
                        // Validates binding.amountInput and reports into binding.amountErrorText.
                        // The boolean result is ignored here; the form-level check below runs
                        // either way.
                        FieldValidator.validate(
                                new ValidationData(
                                        binding.amountInput,
                                        binding.amountErrorText,
                                        null,
                                        null,
                                        true,
                                        validators,
                                        null
                                )
                        );
                        // This is the same view as amountField, so formatAmount is applied to
                        // whatever text the field holds once validation has finished.
                        final AmountEditText formattedField = activity1.binding.amountInput;
                        formattedField.setText(
                                AmountFormatter.formatAmount(formattedField.getText().toString()));

                        // Re-checks the whole form after every amount blur, so a change to the
                        // amount is reflected in the form state.
                        activity1.validateForm(true);
                    }
                } else
                {
                    if (view.getId() == R.id.investment_amount_text_field)
                    {
                        // Strips all whitespace so the user edits the plain value. For example, "1
                        // 234.50" becomes "1234.50".
                        activity1.binding.amountInput.setText(activity1.binding.amountInput.getText()
                                .toString().replaceAll("\\s", ""));
                        // The summary is cleared only while showingErrors is false, so an error
                        // state the activity is deliberately showing survives the user refocusing
                        // the amount field.
                        if (!activity1.showingErrors)
                        {
                            activity1.binding.errorSummaryView.setText("");
                            activity1.binding.errorSummaryView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 2:
            {
                final TransferOwnActivity activity2 = (TransferOwnActivity) activity;
                final int defaultRequestCode = TransferOwnActivity.DEFAULT_REQUEST_CODE;

                // Runs before the id switch on every event, whether focus is gained or lost and
                // whichever field is involved.
                ViewUtils.hideKeyboard(activity2, view);

                switch (view.getId())
                {
                    case R.id.transfer_own_amount_text_field:
                    {
                        // On focus gain only the amount field changes. Its error text is emptied
                        // and set GONE.
                        if (hasFocus)
                        {
                            final String withoutSpaces = activity2.binding.amountEditText.getText().toString().replaceAll(
                                    "\\s",
                                    ""
                            );

                            activity2.binding.amountEditText.setText(withoutSpaces);
                            activity2.binding.amountErrorView.setText("");
                            activity2.binding.amountErrorView.setVisibility(View.GONE);
                            return;
                        }

                        // On loss: normalize, then validateAmount(true), then formatAmount.
                        // validateAmount therefore reads the unformatted text, and the user then
                        // sees the formatted text.
                        activity2.binding.amountEditText.setText(
                                AmountFormatter.normalizeAmount(
                                        activity2.binding.amountEditText.getText().toString()
                                )
                        );
                        activity2.validateAmount(true);
                        activity2.binding.amountEditText.setText(
                                AmountFormatter.formatAmount(
                                        activity2.binding.amountEditText.getText().toString()
                                )
                        );
                        return;
                    }
                    case R.id.transfer_own_title_text_field:
                    {
                        // The title field is validated only when focus is lost. Gaining focus
                        // leaves the title and its error view as they are.
                        if (hasFocus)
                        {
                            return;
                        }

                        activity2.validateTitle(true);
                        return;
                    }
                    case R.id.transfer_own_execution_date_text_field:
                    {
                        // Same rule as the title: the execution date is validated only on loss.
                        if (hasFocus)
                        {
                            return;
                        }

                        activity2.validateExecutionDate(true);
                        return;
                    }
                    default:
                    {
                        // Other fields of this form get only the keyboard hiding done above the
                        // switch.
                        return;
                    }
                }
            }
            case 3:
            {
                final TaxFormCodesActivity activity3 = (TaxFormCodesActivity) activity;

                // On loss, the keyboard is hidden for filterEditText whichever view lost focus. On
                // gain, nothing is done.
                if (!hasFocus)
                {
                    ViewUtils.hideKeyboard(activity3, activity3.filterEditText);
                    return;
                }

                int defaultRequestCode2 = TaxFormCodesActivity.DEFAULT_REQUEST_CODE;
                return;
            }
            case 4:
            {
                final TaxOfficesActivity activity4 = (TaxOfficesActivity) activity;

                if (!hasFocus)
                {
                    // Passes the binding's root view rather than the view from the event. On gain,
                    // nothing is done.
                    ViewUtils.hideKeyboard(activity4, activity4.binding.getRoot());
                    return;
                }

                int defaultRequestCode3 = TaxOfficesActivity.DEFAULT_REQUEST_CODE;
                return;
            }
            case 5:
            {
                final TransferTopUpActivity activity5 = (TransferTopUpActivity) activity;
                final AmountRangeValidator defaultValue = TransferTopUpActivity.amountRange;
                // Loss formats and validates the amount and phone fields. Gain strips them and
                // clears their backend errors.
                if (!hasFocus)
                {
                    ViewUtils.hideKeyboard(activity5, view);
                    switch (view.getId())
                    {
                        case R.id.top_up_amount_text_field:
                        {
                            // Normalize, validate, format: the same order as the other amount
                            // branches, so the checks run on the unformatted text.
                            activity5.amountEditText.setText(
                                    AmountFormatter.normalizeAmount(
                                            activity5.amountEditText.getText()
                                                    .toString()
                                    )
                            );
                            final List<Validator> validators = Arrays.asList(
                                    new Validator[]{
                                            PhoneNumberValidation.requiredRule,
                                            PhoneNumberValidation.amountFormatRule
                                    }
                            );
                            // The boolean result is not used. The submit button below is driven by
                            // validateForm instead.
                            FieldValidator.validate(
                                    new ValidationData(
                                            activity5.binding.amountEditText,
                                            activity5.binding.amountErrorText,
                                            null,
                                            null,
                                            true,
                                            validators,
                                            null
                                    )
                            );
                            activity5.amountEditText.setText(
                                    AmountFormatter.formatAmount(
                                            activity5.amountEditText.getText()
                                                    .toString()
                                    )
                            );
                            // The button is enabled exactly when validateForm(true) returns true,
                            // so every amount blur refreshes it.
                            ViewUtils.setButtonEnabled(
                                    activity5.submitButton,
                                    activity5.validateForm(true)
                            );
                            return;
                        }
                        case R.id.phone_number_text_field:
                        {
                            final PhoneNumberEditText phoneNumberEditText = activity5.phoneNumberEditText;
                            // The phone text is formatted first and then validated. When
                            // validation passes, the formatted text is kept and the method
                            // returns.
                            phoneNumberEditText.setText(
                                    PhoneNumberFormatter.formatPhone(
                                            phoneNumberEditText,
                                            phoneNumberEditText.getText()
                                                    .toString()
                                    )
                            );
                            if (FieldValidator.validate(
                                    PhoneNumberValidation.createPhoneNumberValidation(
                                            activity5.binding,
                                            true
                                    )
                            ))
                            {
                                return;
                            }

                            // On failed validation, the formatted text is replaced by
                            // limitAndStrip with a limit of 9. This is the same call used when the
                            // field gains focus.
                            activity5.phoneNumberEditText.setText(
                                    PhoneNumberFormatter.limitAndStrip(
                                            activity5.phoneNumberEditText,
                                            9,
                                            activity5.phoneNumberEditText.getText()
                                                    .toString()
                                    )
                            );
                            return;
                        }
                        default:
                        {
                            return;
                        }
                    }

                } else
                {
                    switch (view.getId())
                    {
                        case R.id.top_up_amount_text_field:
                        {
                            final String withoutSpaces = activity5.amountEditText.getText().toString()
                                    .replaceAll("\\s", "");
                            activity5.amountEditText.setText(withoutSpaces);
                            // Only the backend error view is cleared here. amountErrorText, set by
                            // validation on blur, keeps its text.
                            activity5.amountBackendErrorText.setText("");
                            activity5.amountBackendErrorText.setVisibility(View.GONE);
                            return;
                        }
                        case R.id.phone_number_text_field:
                        {
                            // Uses the same limitAndStrip call with 9 as the failed-validation
                            // path, so the user edits the same stripped form either way.
                            final String numberWithoutPrefixOnly = PhoneNumberFormatter.limitAndStrip(
                                    activity5.phoneNumberEditText,
                                    9,
                                    activity5.phoneNumberEditText.getText()
                                            .toString()
                            );
                            activity5.phoneNumberEditText.setText(numberWithoutPrefixOnly);
                            activity5.phoneBackendErrorText.setText("");
                            // Set INVISIBLE rather than GONE, so the phone error keeps its
                            // space and the layout does not shift.
                            activity5.phoneBackendErrorText.setVisibility(View.INVISIBLE);
                            return;
                        }
                        default:
                        {
                            return;
                        }
                    }
                }
            }
            default:
            {
                final TransferVatActivity activity6 = (TransferVatActivity) activity;
                // Unlike kinds 1 and 5, this hides the keyboard on both focus gain and focus loss.
                ViewUtils.hideKeyboard(activity6, view);
                if (!hasFocus)
                {
                    // Only the two amount cases assign these, and those cases break. Every other
                    // case returns, so the shared code after the switch runs only for the VAT and
                    // gross amount fields.
                    TransferAmountEditTextWithoutPasting amountField;
                    String value;
                    switch (view.getId())
                    {
                        case R.id.recipient_account_number_text_field:
                        {
                            final String accountNumber = activity6.binding.recipientAccountNumberField.getText().toString();
                            // The account number is rewritten with formatAccountNumber before it
                            // is validated.
                            activity6.binding.recipientAccountNumberField.setText(AmountFormatter.formatAccountNumber(accountNumber));
                            // validateRecipientAccount runs twice: with true, then with false to
                            // decide whether the checkbox is clickable. The box is unchecked after
                            // every account-number blur.
                            activity6.validateRecipientAccount(true);

                            activity6.vatSwitch.setChecked(false);
                            activity6.vatSwitch.setClickable(
                                    activity6.validateRecipientAccount(false)
                            );
                            return;
                        }
                        case R.id.recipient_name_text_field:
                        {
                            // The name, tax identifier, execution date, invoice number and
                            // additional-info fields each run only their own validator, with true,
                            // on loss.
                            activity6.validateRecipientName(true);
                            return;
                        }
                        case R.id.recipient_tax_identifier_text_field:
                        {
                            activity6.validateTaxIdentifier(true);
                            return;
                        }
                        case R.id.transfer_execution_date_text_field:
                        {
                            activity6.validateExecutionDate(true);
                            return;
                        }
                        case R.id.vat_invoice_number_text_field:
                        {
                            activity6.validateInvoiceNumber(true);
                            return;
                        }
                        case R.id.vat_additional_info_text_field:
                        {
                            activity6.validateTaxAdditionalInfo(true);
                            return;
                        }
                        case R.id.vat_amount_text_field:
                        {
                            final EvneLinVatAmountEditText vatAmountField = activity6.binding.vatAmountField;
                            // For the VAT field, the field is first set to formatAmount of its
                            // text. value then holds normalizeAmount of that result, which the
                            // shared code after the switch writes back.
                            vatAmountField.setText(
                                    AmountFormatter.formatAmount(
                                            vatAmountField.getText()
                                                    .toString()
                                    )
                            );
                            amountField = activity6.binding.vatAmountField;
                            value = AmountFormatter.normalizeAmount(
                                    amountField.getText()
                                            .toString()
                            );
                            break;
                        }
                        case R.id.gross_amount_text_field:
                        {
                            final EvneLinGrossAmountEditText grossAmountField = activity6.binding.grossAmountField;
                            // For the gross field, the field is first set to normalizeAmount of
                            // its text. value then holds formatAmount of that result, which the
                            // shared code after the switch writes back.
                            grossAmountField.setText(
                                    AmountFormatter.normalizeAmount(
                                            grossAmountField.getText()
                                                    .toString()
                                    )
                            );
                            amountField = activity6.binding.grossAmountField;
                            value = AmountFormatter.formatAmount(
                                    amountField.getText()
                                            .toString()
                            );
                            break;
                        }
                        default:
                        {
                            return;
                        }
                    }

                    // The field holds its final text before validateAmounts and updateDifference
                    // run.
                    amountField.setText(value);
                    // Runs after every VAT or gross blur, and always before updateDifference.
                    activity6.validateAmounts(true);
                    activity6.updateDifference();

                } else
                {
                    switch (view.getId())
                    {
                        // Gaining focus on the gross field clears its validation error, its
                        // backend error and netAmountError, so no old message is shown while the
                        // user edits.
                        case R.id.gross_amount_text_field:
                        {
                            final String withoutSpaces = activity6.binding.grossAmountField.getText().toString()
                                    .replaceAll("\\s", "");
                            activity6.binding.grossAmountField.setText(withoutSpaces);
                            activity6.binding.grossAmountError.setText("");
                            activity6.binding.grossAmountError.setVisibility(View.GONE);
                            activity6.binding.grossAmountBackendError.setText("");
                            activity6.binding.grossAmountBackendError.setVisibility(View.GONE);
                            activity6.binding.netAmountError.setText("");
                            activity6.binding.netAmountError.setVisibility(View.GONE);
                            return;
                        }
                        case R.id.vat_amount_text_field:
                        {
                            // Strips whitespace like the gross branch. This field has no backend
                            // error view to clear.
                            final String withoutSpaces = activity6.binding.vatAmountField.getText().toString()
                                    .replaceAll("\\s", "");
                            activity6.binding.vatAmountField.setText(withoutSpaces);
                            activity6.binding.vatAmountError.setText("");
                            activity6.binding.vatAmountError.setVisibility(View.GONE);
                            // netAmountError is shared with the gross amount field and is
                            // cleared when either field gains focus.
                            activity6.binding.netAmountError.setText("");
                            activity6.binding.netAmountError.setVisibility(View.GONE);
                            return;
                        }
                        default:
                        {
                            return;
                        }
                    }
                }
                // Only the blur path of the two amount fields reaches this point; every other path
                // has already returned.
                return;
            }
        }
    }

    /**
     * Handles kind 0 for the transfer form. On loss, it first rebuilds a PhoneNumber from the
     * prefix and number fields and stores it on selectedRecipient, for whichever field lost focus.
     * It then runs the step for that field. On gain, it only strips whitespace from the amount and
     * phone fields and clears amountError.
     */
    private static void doPaymentP2PActivity(boolean hasFocus, View view, BlikP2PTransferActivity activity0) {
        if (!hasFocus) {
            ViewUtils.hideKeyboard(activity0, view);
            // Prefix and number are cleared of formatting before the PhoneNumber is built, so
            // selectedRecipient holds the cleared values after each blur.
            final String prefix = PhoneNumber.clearFormattingFromPrefix(
                    activity0.binding.phonePrefixEditText.getText().toString());
            final String number = PhoneNumber.clearFormattingFromNumber(
                    activity0.binding.phoneNumberEditText.getText().toString());
            final PhoneNumber phoneNumber = PhoneNumber.builder()
                    .prefix(prefix)
                    .number(number)
                    .build();
            activity0.selectedRecipient.setPhoneNumber(phoneNumber);

            switch (view.getId())
            {
                case R.id.recipient_phone_number_prefix_text_field:
                {
                    // An invalid prefix is replaced by the phone_number_prefix string resource,
                    // both on the stored recipient and in the prefix field.
                    if (!PhoneNumber.isPrefixValid(phoneNumber))
                    {
                        phoneNumber.setPrefix(
                                activity0.getResources().getString(R.string.phone_number_prefix));
                        activity0.selectedRecipient.setPhoneNumber(
                                phoneNumber
                        );
                        activity0.binding.phonePrefixEditText.setText(
                                phoneNumber.getPrefix()
                        );
                    }

                    // Called whether the prefix was valid or was replaced above.
                    activity0.verifyPhoneNumber(
                            phoneNumber
                    );
                    return;
                }
                case R.id.recipient_phone_number_text_field:
                {
                    // A blank number hides the info text and shows the empty-number error, then
                    // returns without calling verifyPhoneNumber.
                    if (TextUtils2.isBlank(
                            phoneNumber.getNumber()))
                    {
                        activity0.binding.phoneNumberInfoText.setVisibility(View.GONE);
                        final TextView errorText = activity0.binding.phoneNumberError;

                        errorText.setText(
                                activity0.getString(R.string.blik_phone_error_empty)
                        );
                        errorText.setVisibility(View.VISIBLE);
                        return;
                    }

                    final String formatNumberOnly = phoneNumber.formatNumberOnly();
                    // The length is applied from the number-only format before that same text is
                    // written into the field and the number is verified.
                    activity0.applyPhoneNumberLength(formatNumberOnly);
                    activity0.binding.phoneNumberEditText.setText(formatNumberOnly);
                    activity0.verifyPhoneNumber(phoneNumber);
                    return;
                }
                case R.id.transfer_title_text_field:
                {
                    // Validates the title through the validation built from the binding. The
                    // result is not used.
                    FieldValidator.validate(
                            TransferFormValidation.createTransferTitleValidation(
                                    activity0.binding,
                                    true
                            )
                    );
                    return;
                }
                case R.id.transfer_amount_text_field:
                {
                    // The backend error is cleared before validation, so only the new client-side
                    // result can be shown for the amount.
                    activity0.binding.amountBackendError.setText("");
                    activity0.binding.amountBackendError.setVisibility(View.GONE);

                    String amount = AmountFormatter.normalizeAmount(
                            activity0.binding.amountEditText.getText().toString());
                    activity0.binding.amountEditText.setText(amount);
                    FieldValidator.validate(
                            TransferFormValidation.createTransferAmountValidation(
                                    activity0.binding,
                                    true
                            )
                    );
                    // Formats the normalized string kept in amount rather than re-reading the
                    // field after validation.
                    activity0.binding.amountEditText.setText(
                            AmountFormatter.formatAmount(
                                    amount
                            )
                    );
                    return;
                }
                case R.id.recipient_name_text_field:
                {
                    FieldValidator.validate(
                            TransferFormValidation.createRecipientNameValidation(
                                    activity0.binding,
                                    true
                            )
                    );
                    // The name is copied into selectedRecipient after validation, whether or not
                    // it passed.
                    activity0.selectedRecipient.setName(
                            activity0.binding.recipientNameEditText.getText().toString()
                    );
                    return;
                }
                default:
                {
                    return;
                }
            }
        }
        else
        {
            switch (view.getId())
            {
                case R.id.transfer_amount_text_field:
                {
                    final TransferAmountEditTextWithoutPasting amountField = activity0.binding.amountEditText;
                    amountField.setText(
                            amountField
                                    .getText()
                                    .toString()
                                    .replaceAll("\\s", ""));

                    // Only the client-side amountError is cleared on gain. amountBackendError is
                    // cleared on blur instead.
                    activity0.binding.amountError.setText("");
                    activity0.binding.amountError.setVisibility(View.GONE);
                    return;
                }
                case R.id.recipient_phone_number_text_field:
                {
                    // With replaceAll and an empty replacement, \\s+ removes exactly the same
                    // characters as \\s.
                    final String withoutSpaces = activity0.binding.phoneNumberEditText.getText()
                            .toString()
                            .replaceAll("\\s+", "");

                    activity0.binding.phoneNumberEditText.setText(withoutSpaces);
                    return;
                }
                default:
                {
                }
            }
        }
    }
}
