/*
 * Collects every tax transfer field from the screen's bindings and from activity state into nested
 * builder objects. It then hands the request to AccountsTask2 together with the user's profile,
 * while a progress dialog is up. Text fields are normalised before use: whitespace is removed from
 * account numbers and the amount, and the displayed date is converted to ISO form. The tax period,
 * selected account and fast payment type must already have been set by the other listeners on this
 * screen.
 */
package app.tax.ui;

import android.text.Editable;
import android.view.View;

import validation.DateFormats;
import app.task.AccountsTask2;
import app.util.AppUtils;
import app.util.DebouncedClickListener;

import java.time.LocalDate;
import java.util.Objects;

import java.math.BigDecimal;
import java.util.TreeMap;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.IdentifierType;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxPeriod;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxTransferInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxTransferRequest;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.UsPayer;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTaxTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxActivity;
import pl.psbank.psbankpl.R;

/**
 * Submit handler. It validates the form, builds a TaxTransferRequest from the displayed field
 * texts and starts AccountsTask2. Nothing is sent when validation fails.
 */
public final class SubmitTaxTransferClickListener extends DebouncedClickListener {
    public final TransferTaxActivity activity;

    public SubmitTaxTransferClickListener(TransferTaxActivity activity, long minIntervalMs) {
        super(minIntervalMs);
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TransferTaxActivity activity = this.activity;
        // Fields are read only after validation passes, so the parsing below relies on the
        // validator having accepted the texts.
        if (activity.formValidator.validate(activity.formCode, true)) {
            // sender
            String senderAccNumberFormatted = activity.binding.senderAccountNumberText.getText().toString();
            TreeMap monthNames = TaxDateUtils.monthNames;
            // Removes every whitespace character, not just spaces. Grouped input such as "12 3456
            // 7890" becomes "12345678 90" without the space, that is "1234567890".
            String senderAccountNumber = senderAccNumberFormatted.replaceAll("\\s", "");

            // recipient
            Editable editable = activity.binding.recipientAccountEditText.getText();
            // getText() returning null would throw NullPointerException here, before any request
            // is built.
            Objects.requireNonNull(editable);
            String recipientAccountFormatted = ((CharSequence) editable).toString();
            String recipientAccountNumber = recipientAccountFormatted.replaceAll("\\s", "");

            editable = activity.binding.recipientNameEditText.getText();
            Objects.requireNonNull(editable);
            String recipientName = editable.toString();

            // data
            editable = activity.binding.amountEditText.getText();
            Objects.requireNonNull(editable);
            String amountFormatted = ((CharSequence) editable).toString();
            String amountString = amountFormatted.replaceAll("\\s", "");
            // Whitespace is stripped before parsing, so a grouped amount like "1 250,00" reaches
            // parseAmount as "1250,00".
            BigDecimal amount = AppUtils.parseAmount(amountString);
            Editable executionDateText = activity.binding.operationDateEditText.getText();
            Objects.requireNonNull(executionDateText);
            String executionDateFormatted = executionDateText.toString();
            // Parses the on-screen date format. LocalDate.toString then gives ISO yyyy-MM-dd,
            // which is the form sent as executionDate.
            LocalDate localDate = LocalDate.parse(executionDateFormatted, DateFormats.dateFormatter);
            String executionDate = localDate.toString();
            // Requires a selected sender account with a common account, or a NullPointerException
            // is thrown.
            String currency = activity.selectedAccount.getCommonAccount().getCurrency();

            // tax data
            String payerIdType = IdentifierType.getByResourceKey(activity.binding.identifierTypeSpinner.getSelectedItem().toString()).getCode();

            editable = activity.binding.taxIdentifierEditText.getText();
            Objects.requireNonNull(editable);
            String payerIdLocal = ((CharSequence) editable).toString();
            String payerId = payerIdLocal;
            CharSequence formCodeText = activity.binding.formCode.getText();
            Objects.requireNonNull(formCodeText);
            String formCode = formCodeText.toString();
            // The period id, type and year come from whichever period dialog last called
            // setTaxPeriod. A yearly period, for example, carries only the year.
            TaxPeriod taxPeriod = activity.taxPeriod;
            String periodId = taxPeriod.getPeriodId();
            String periodType = taxPeriod.getPeriodType();
            Integer year = taxPeriod.getYear();

            editable = activity.binding.obligationIdEditText.getText();
            Objects.requireNonNull(editable);
            String obligationIdLocal = ((CharSequence) editable).toString();
            String obligationId = obligationIdLocal;
            FastPaymentsType fastPaymentsType = activity.selectedFastPaymentsType;
            // With no fast payment type chosen the transfer goes through ELIXIR. Otherwise the
            // chosen type's enum is mapped to its clearing system.
            ClearingSystem clearingSystem = fastPaymentsType != null ? fastPaymentsType.getFastPaymentsTypeEnum().toClearingSystem() : ClearingSystem.ELIXIR;

            TaxTransferRequest taxTransferRequest = TaxTransferRequest.builder()
                    .transferSender(TransferSender.builder().accountNumber(senderAccountNumber).build())
                    .transferRecipient(TransferRecipient.builder().accountNumber(recipientAccountNumber).accountName(recipientName).build())
                    .transferData(TransferData.builder().amount(amount).executionDate(executionDate).currency(currency).build())
                    .taxTransferInfo(TaxTransferInfo.builder().usPayer(UsPayer.builder().payerIdType(payerIdType).payerId(payerId).build()).formCode(formCode).periodId(periodId).periodType(periodType).year(year).obligationId(obligationId).build())
                    .clearingSystem(clearingSystem)
                    .build();

            TransferTaxActivity transferActivity = this.activity;
            // The progress dialog is shown before the task starts, so it is visible while the
            // request is processed.
            transferActivity.showProgressDialog();
            (new AccountsTask2(transferActivity)).execute(new ValidateTaxTransferParameters[]{ValidateTaxTransferParameters.builder().taxTransferRequest(taxTransferRequest).extendedProfile(transferActivity.profile).build()});
        } else {
            // When validation fails only this error is shown, and no task is started.
            this.activity.showError(this.activity.getString(R.string.form_invalid));
        }
    }
}
