/*
 * Checks the domestic transfer form and, if it passes, sends a server-side validation request for
 * the transfer. It reads the sender and recipient accounts, recipient name, title, amount,
 * execution date and currency from the activity, and maps the chosen fast payment type to a
 * clearing system. From these it builds a ValidateDomesticTransferRequest that also carries the
 * white list switch state. The request goes out through an ActivityRequestTask hosted by the
 * activity, with the progress dialog shown first.
 */
package app.transfer;

import android.view.View;

import app.task.ActivityRequestTask;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import java.math.BigDecimal;

import org.threeten.bp.LocalDate;

import validation.DateFormats;

import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.DomesticTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.ValidateDomesticTransferRequest;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferDomesticParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.psbank.psbankpl.R;

public final class DomesticTransferSubmitOnClick extends DebouncedClickListener {

    public final TransferDomesticActivity activity;

    @Override // app.util.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        TransferDomesticActivity activity = this.activity;
        String senderAccount = activity.binding.senderAccountNumber.getText().toString();
        String recipientAccount = activity.binding.recipientAccountNumberField.getText().toString();
        String recipientName = activity.binding.recipientNameField.getText().toString();
        String title = activity.binding.titleField.getText().toString();
        // Whitespace is stripped before parsing, so a formatted amount such as "1 250" reaches
        // parseAmount as "1250".
        BigDecimal amount = AppUtils.parseAmount(activity.binding.amountField.getText().toString().replaceAll("\\s", ""));
        // The currency comes from the selected sender account, not from any field on the form.
        String currency = activity.selectedAccount.getCommonAccount().getCurrency();
        // The field holds a date in the Polish display format; LocalDate.toString writes it back
        // out in ISO yyyy-MM-dd form for the request.
        String executionDate = LocalDate.parse(activity.binding.executionDateField.getText().toString(), DateFormats.polishDateFormat).toString();
        FastPaymentsType fastPaymentsType = activity.selectedFastPaymentType;
        // With no fast payment type chosen the transfer uses ELIXIR; otherwise the type's enum
        // supplies its own clearing system.
        ClearingSystem system = fastPaymentsType != null ? fastPaymentsType.getFastPaymentsTypeEnum().toClearingSystem() : ClearingSystem.ELIXIR;
        // The values above are read first, but the request is built and sent only when
        // isFormValid(true) passes; otherwise a form-invalid message is shown and nothing is sent.
        if (!activity.isFormValid(true)) {
            activity.showError(activity.getString(R.string.form_invalid));
            return;
        }
        // Account numbers are sent without whitespace, while the recipient name and title are sent
        // exactly as typed.
        ValidateDomesticTransferRequest request = ValidateDomesticTransferRequest.builder()
                .transferSender(TransferSender.builder().accountNumber(senderAccount.replaceAll("\\s", "")).build())
                .transferRecipient(TransferRecipient.builder()
                        .accountNumber(recipientAccount.replaceAll("\\s", ""))
                        .accountName(recipientName)
                        .build()
                ).domesticTransferData(DomesticTransferData.builder()
                        .transferData(TransferData.builder()
                                .amount(amount)
                                .executionDate(executionDate)
                                .currency(currency)
                                .build())
                        .title(title)
                        .build()
                )
                .clearingSystem(system)
                .checkWhiteList(activity.whiteListSwitch.isChecked())
                .build();

        // Progress is shown before the task starts, and this method does not hide it.
        activity.showProgressDialog();
        new ActivityRequestTask(activity).execute(new ValidateTransferDomesticParameters[]{ValidateTransferDomesticParameters.builder()
                .validateDomesticTransferRequest(request).extendedProfile(activity.profile).build()
        });
    }

    public DomesticTransferSubmitOnClick(TransferDomesticActivity activity, long debounceTime) {
        super(debounceTime);
        this.activity = activity;
    }
}
