/*
 * One focus-change listener is shared by five screens, and the type given at construction picks
 * the screen: 0 is the accept screen, 1 the history filters, 2 the domestic recipient list, 3 the
 * individual tax account list, and any other value the tax transfer form. The stored activity is
 * cast to that screen's class on each event, so a mismatched type and activity fails with a
 * ClassCastException. Most branches hide the keyboard when a field loses focus. The history and
 * tax branches also reformat the field text, run validation, show or hide error views and toggle
 * the submit button.
 */
package app.ui.blik;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.OwnTransferBaseBinding;

import app.login.support.FormValidationUtils;

import app.input.AmountFormatter;


import java.util.Objects;

import java.util.Collections;

import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikAcceptP2PRActivity;
import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.com.bravivex.mobilenet.view.component.validation_field.edit_text.impl.TransferAmountEditTextWithoutPasting;
import pl.psbank.psbankpl.R;

import app.login.support.ViewUtils;

import tax.transfer.validation.TaxTransferFormValidator;

import validation.FieldValidator;
import validation.ValidationData;

public final class ActivityFocusListener implements View.OnFocusChangeListener {

    /**
     * Held as the common base class, and each branch casts it to its own screen class.
     */
    public final LogoutBaseActivity activity;
    /**
     * Chooses the branch in onFocusChange, and every value other than 0 to 3 goes to the tax
     * transfer branch.
     */
    public final int type;

    @Override
    public final void onFocusChange(@SuppressWarnings("NullableProblems") final View view, final boolean hasFocus) {
        switch (type) {
            // Arrow cases do not fall through, so each event runs exactly one screen's branch.
            case 0 -> {
                final BlikAcceptP2PRActivity activity = (BlikAcceptP2PRActivity) this.activity;
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(activity, view);
                }

                // Only the title field triggers a form validation here, and it does so both when
                // it gains focus and when it loses it.
                if (view.getId() == activity.binding.titleEditText.getId()) {
                    activity.validateForm(true);
                }
            }
            case 1 -> {
                final HistoryActivity activity = (HistoryActivity) this.activity;
                // Reformatting and validation happen only when a field loses focus; gaining focus
                // goes to the else branch, which only prepares the amount fields for editing.
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(activity, view);

                    final ValidationData data;
                    switch (view.getId()) {
                        // The name and title fields are checked only against the
                        // allowed-characters rule; data is built here and validated once after the
                        // switch.
                        case R.id.history_filters_foreign_account_name -> {
                            data = new ValidationData(
                                    activity.binding.filters.foreignAccountNameEditText,
                                    activity.binding.filters.foreignAccountNameErrorView,
                                    null, null,
                                    true,
                                    Collections.singletonList(FormValidationUtils.allowedCharsRule),
                                    null
                            );
                        }
                        case R.id.history_filters_foreign_account_number -> {
                            // The typed account number is reformatted and upper-cased in the field
                            // before its validation data is built.
                            final String accountNumber = activity.binding.filters.
                                                                         foreignAccountNumberEditText.getText().toString();
                            activity.binding.filters.foreignAccountNumberEditText
                                    .setText(AmountFormatter.formatAccountNumber(accountNumber).toUpperCase());
                            data = FormValidationUtils.createAmountValidation(activity.binding, true);
                        }
                        case R.id.history_filters_max_amount -> {
                            // The amount is normalized first. The formatted form is written back
                            // only if the min/max range is valid and the field was not empty
                            // before normalization.
                            final String maxAmount = activity.binding.filters.maxAmountEditText.getText().toString();
                            activity.binding.filters.maxAmountEditText.setText(AmountFormatter.normalizeAmount(maxAmount));
                            if (activity.validateAmountRange(true) &&
                                        !maxAmount.isEmpty()) {
                                activity.binding.filters.maxAmountEditText.setText(
                                        AmountFormatter.formatAmount(activity.binding.filters.maxAmountEditText.getText().toString()));
                            }
                            // The return skips the FieldValidator call after the switch, so amount
                            // fields are checked only through validateAmountRange.
                            return;
                        }
                        case R.id.history_filters_min_amount -> {
                            final String minAmount = activity.binding.filters.minAmountEditText.getText().toString();
                            activity.binding.filters.minAmountEditText.setText(AmountFormatter.normalizeAmount(minAmount));
                            if (activity.validateAmountRange(true) &&
                                        !minAmount.isEmpty()) {
                                activity.binding.filters.minAmountEditText.setText(
                                        AmountFormatter.formatAmount(activity.binding.filters.minAmountEditText.getText().toString()));
                            }
                            return;
                        }
                        case R.id.history_filters_title -> {
                            data = new ValidationData(
                                    activity.binding.filters.titleEditText,
                                    activity.binding.filters.titleErrorView,
                                    null, null,
                                    true,
                                    Collections.singletonList(FormValidationUtils.allowedCharsRule),
                                    null
                            );
                        }
                        // Any other field that loses focus only has the keyboard hidden.
                        default -> {
                            return;
                        }
                    }

                    FieldValidator.validate(data);
                } else {
                    final EditText editText;
                    final TextView error;

                    switch (view.getId()) {
                        case R.id.history_filters_max_amount -> {
                            editText = activity.binding.filters.maxAmountEditText;
                            // When an amount field gains focus, its whitespace is stripped so the
                            // user edits the bare value; for example "1 000,00" becomes "1000,00".
                            // Its error view is then cleared after the switch.
                            editText.setText(editText.getText().toString().replaceAll("\\s", ""));
                            error = activity.binding.filters.maxAmountErrorView;
                        }
                        case R.id.history_filters_min_amount -> {
                            editText = activity.binding.filters.minAmountEditText;
                            editText.setText(editText.getText().toString().replaceAll("\\s", ""));
                            error = activity.binding.filters.minAmountErrorView;
                        }
                        // A field other than the amounts keeps its text and its error when it
                        // gains focus.
                        default -> {
                            return;
                        }
                    }

                    FieldValidator.clearError(error);
                }
            }
            case 2 -> {
                final TransferDomesticRecipientAccountsActivity activity = (TransferDomesticRecipientAccountsActivity) this.activity;
                if (!hasFocus) {
                    // The keyboard is hidden for the filter field, whichever view lost focus.
                    ViewUtils.hideKeyboard(activity, activity.filterEditText);
                }
            }
            case 3 -> {
                final IndividualTaxAccountsActivity activity = (IndividualTaxAccountsActivity) this.activity;
                if (!hasFocus) {
                    // The keyboard is hidden for inputField, whichever view lost focus.
                    ViewUtils.hideKeyboard(activity, activity.binding.inputField);
                }
            }
            default -> {
                final TransferTaxActivity activity = (TransferTaxActivity) this.activity;
                // Unlike the other branches, the keyboard is hidden on every focus change,
                // including gaining focus; field checks run only when focus is lost.
                ViewUtils.hideKeyboard(activity, view);
                if (hasFocus) {
                    return;
                }

                if (view.getId() == R.id.transfer_tax_execution_date_text_field) {
                    // Losing focus on the execution date field only updates whether the operation
                    // date is shown.
                    activity.formValidator.updateOperationDateVisibility();
                } else if (view.getId() == R.id.recipient_account_number_text_field) {
                    final Editable text = activity.binding.recipientAccountEditText.getText();
                    // A null Editable fails here with a NullPointerException before any formatting
                    // is attempted.
                    Objects.requireNonNull(text);
                    final String iban = text.toString();
                    activity.binding.recipientAccountEditText.setText(AmountFormatter.formatAccountNumber(iban));
                    // The field shows the formatted number, but applyIdentifierFromNumber receives
                    // the text as it was typed, before formatting.
                    activity.applyIdentifierFromNumber(iban);

                    final TaxTransferFormValidator validator = activity.formValidator;
                    final boolean valid = validator.validateAccountNumber(true);
                    final OwnTransferBaseBinding views = validator.views;
                    // Each field branch shows its own error view when invalid and sets the submit
                    // button from that one field's result.
                    views.recipientAccountNumberError.setVisibility(valid ? View.GONE : View.VISIBLE);
                    ViewUtils.setButtonEnabled(views.submitButton, valid);

                    // A changed account number also revalidates the tax identifier
                    final boolean taxIdentifierValid = validator.validateTaxIdentifier(true);
                    views.taxIdentifierError.setVisibility(taxIdentifierValid ? View.GONE : View.VISIBLE);
                    // This button state replaces the one set from the account check just above,
                    // and both are replaced again by the whole-form check at the end.
                    ViewUtils.setButtonEnabled(views.submitButton, taxIdentifierValid);
                } else if (view.getId() == R.id.recipient_name_text_field) {
                    final TaxTransferFormValidator validator = activity.formValidator;
                    final boolean valid = validator.validateRecipientName(true);
                    final OwnTransferBaseBinding views = validator.views;
                    views.recipientNameError.setVisibility(valid ? View.GONE : View.VISIBLE);
                    ViewUtils.setButtonEnabled(views.submitButton, valid);
                } else if (view.getId() == R.id.tax_identifier_text_field) {
                    final TaxTransferFormValidator validator = activity.formValidator;
                    final boolean valid = validator.validateTaxIdentifier(true);
                    final OwnTransferBaseBinding views = validator.views;
                    views.taxIdentifierError.setVisibility(valid ? View.GONE : View.VISIBLE);
                    ViewUtils.setButtonEnabled(views.submitButton, valid);
                } else if (view.getId() == R.id.obligation_identification_text_field) {
                    final TaxTransferFormValidator validator = activity.formValidator;
                    // The obligation identifier is checked directly with FieldValidator against
                    // obligationRule, not through a method of the form validator.
                    final boolean valid = FieldValidator.validate(new ValidationData(
                            validator.views.obligationIdEditText, validator.views.obligationIdentificationError,
                            null, null, true, Collections.singletonList(TaxTransferFormValidator.obligationRule), null));
                    final OwnTransferBaseBinding views = validator.views;
                    views.obligationIdentificationError.setVisibility(valid ? View.GONE : View.VISIBLE);
                    ViewUtils.setButtonEnabled(views.submitButton, valid);
                } else if (view.getId() == R.id.transfer_amount_text_field) {
                    final TransferAmountEditTextWithoutPasting et = activity.binding.amountEditText;
                    final Editable text = et.getText();
                    Objects.requireNonNull(text);
                    // The amount is normalized before validateAmount sees it and formatted only
                    // afterwards; unlike the history filters, it is formatted even when it is
                    // invalid.
                    et.setText(AmountFormatter.normalizeAmount(text.toString()));
                    final TaxTransferFormValidator validator = activity.formValidator;
                    final boolean valid = validator.validateAmount(true);
                    final OwnTransferBaseBinding views = validator.views;
                    views.amountError.setVisibility(valid ? View.GONE : View.VISIBLE);
                    ViewUtils.setButtonEnabled(views.submitButton, valid);
                    activity.binding.amountEditText.setText(
                            AmountFormatter.formatAmount(activity.binding.amountEditText.getText().toString()));
                }

                // This runs after whichever field branch ran, or none, so the final button state
                // follows validate(formCode, false) over the whole form and overrides the
                // per-field settings above.
                ViewUtils.setButtonEnabled(activity.binding.submitButton,
                                        activity.formValidator.validate(activity.formCode, false));
            }
        }
    }

    /**
     * The activity passed in must be of the class that type selects, or the first focus event
     * fails its cast.
     */
    public ActivityFocusListener(final LogoutBaseActivity activity, final int type) {
        this.activity = activity;
        this.type = type;
    }
}
