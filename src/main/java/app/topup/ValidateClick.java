/*
 * Collects the top-up form into a validation request and sends it to the server, or shows a form
 * error. Which amount field is read depends on the operator's value type, and the phone number is
 * prefixed with 48. The request is built and sent only when validateForm accepts the form.
 */
package app.topup;

import android.view.View;

import org.threeten.bp.LocalDate;

import app.task.ServerRequestTask2;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.TopUpTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.ValidateTopUpTransferRequest;
import pl.com.bravivex.mobilenet.model.parameter.ValidateTransferTopUpParameters;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpActivity;
import pl.psbank.psbankpl.R;

public final class ValidateClick extends DebouncedClickListener {
    final public TransferTopUpActivity activity;
    
    @Override
    public final void onDebouncedClick(View view)
    {
        String senderAccountText = activity.senderAccountText.getText().toString();
        // For a RANGE operator the amount is typed into amountEditText, otherwise it comes from
        // amountText; whitespace is stripped first, so "1 000" is passed as "1000".
        BigDecimal parseAmount = AppUtils.parseAmount (((activity.operatorInfo.getValuesType() == OperatorInfo.ValuesType.RANGE ? activity.amountEditText.getText().toString() : activity.amountText.getText().toString())).replaceAll ("\\s", ""));
        String currency = activity.senderAccount.getCommonAccount().getCurrency();
        String name = activity.operatorInfo.getName();
        // Example: typed "123 456 789" becomes "48123456789".
        String phoneNumber = "48" + activity.phoneNumberEditText.getText().toString().replaceAll ("\\s", "");
        if (activity.validateForm (true))
        {
            // The execution date is today's date as an ISO string, and the account number is sent
            // with its spaces removed.
            ValidateTopUpTransferRequest validateTopUpTransferRequest = ValidateTopUpTransferRequest.builder().transferSender (TransferSender.builder().accountNumber (senderAccountText.replaceAll ("\\s", "")).build()).topUpTransferData (TopUpTransferData.builder().transferData (TransferData.builder().amount (parseAmount).executionDate (LocalDate.now().toString()).currency (currency).build()).operatorName (name).phoneNumber (phoneNumber).build()).build();
            activity.showProgressDialog();
            // The progress dialog is shown before the task starts, and the return skips the error
            // message below.
            new ServerRequestTask2 (activity, 8).execute (ValidateTransferTopUpParameters.builder().validateTopUpTransferRequest (validateTopUpTransferRequest).extendedProfile (activity.profile).build());
            return;
        }
        activity.showError (activity.getString (R.string.form_invalid));
    }
    
    public ValidateClick(TransferTopUpActivity activity, long debounceMs)
    {
        super (debounceMs);
        this.activity = activity;
    }
}
