/*
 * Debounced submit handler for the transfer form. It reads the sender account, phone prefix and
 * number, recipient name, title and amount from the binding. If the activity reports the form
 * valid, it builds a ValidateP2PTransferRequest and runs it on a BlikRequestTask behind a progress
 * dialog. Otherwise it shows the form_invalid message and sends nothing. All fields are read and
 * the amount is parsed before the validity check, so this work also happens for a form that is
 * then rejected.
 */
package app.blik.ui;

import android.text.Editable;
import android.view.View;

import java.util.Objects;

import java.math.BigDecimal;

import app.task.BlikRequestTask;
import app.util.AppUtils;
import app.util.DebouncedClickListener;

import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.ValidateP2PTransferRequest;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.parameter.ValidateP2PTransferParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferActivity;
import pl.psbank.psbankpl.R;

public final class P2PTransferSubmitListener extends DebouncedClickListener
{

    public final BlikP2PTransferActivity activity;

    @Override
    public final void onDebouncedClick(
            final View view)
    {
        final BlikP2PTransferActivity activity = this.activity;

        final String senderAccountNumber = activity.binding.accountNumberText
                .getText()
                .toString();

        final Editable text1 = activity.binding.phonePrefixEditText.getText();
        // requireNonNull throws NullPointerException at once if a field has no Editable, before
        // toString is reached.
        Objects.requireNonNull(text1);
        final String prefix = text1
                .toString();

        final Editable text2 = activity.binding.phoneNumberEditText.getText();
        Objects.requireNonNull(text2);
        final String number = text2
                .toString();

        // Name and title are trimmed, so "  Rent " is sent as "Rent". The prefix and number are
        // not trimmed here; they are cleared by the PhoneNumber helpers below.
        final Editable text3 = activity.binding.recipientNameEditText.getText();
        Objects.requireNonNull(text3);
        final String recipientName = text3
                .toString()
                .trim();

        final Editable text4 = activity.binding.titleEditText.getText();
        Objects.requireNonNull(text4);
        final String title = text4
                .toString()
                .trim();

        final Editable text5 = activity.binding.amountEditText.getText();
        Objects.requireNonNull(text5);
        // All whitespace is removed before parsing. For example, "1 250.00" becomes "1250.00".
        final String amountText = text5
                .toString()
                .replaceAll("\\s", "");

        final BigDecimal amount = AppUtils.parseAmount(amountText);

        if (activity.isFormValid(true))
        {
            // The sender account has its whitespace removed. Prefix and number go through the same
            // clearFormatting helpers the focus listener uses, and name and title are the trimmed
            // values from above.
            final ValidateP2PTransferRequest request = ValidateP2PTransferRequest.builder()
                    .transferSender(
                            TransferSender.builder()
                                    .accountNumber(
                                            senderAccountNumber.replaceAll("\\s", "")
                                    )
                                    .build()
                    )
                    .p2PTransferData(
                            P2PTransferData.builder()
                                    .title(title)
                                    .amount(amount)
                                    .build()
                    )
                    .p2PTransferRecipient(
                            P2PTransferRecipient.builder()
                                    .name(recipientName)
                                    .phoneNumber(
                                            PhoneNumber.builder()
                                                    .prefix(
                                                            PhoneNumber.clearFormattingFromPrefix(prefix)
                                                    )
                                                    .number(
                                                            PhoneNumber.clearFormattingFromNumber(number)
                                                    )
                                                    .build()
                                    )
                                    .build()
                    )
                    .build();

            // The dialog is shown before the task is started, so it is already up while the
            // request runs.
            activity.showProgressDialog();

            // A new task is created on every valid click. The request travels wrapped in
            // ValidateP2PTransferParameters together with the activity's profile.
            new BlikRequestTask(activity).execute(
                    ValidateP2PTransferParameters.builder()
                            .validateP2PTransferRequest(request)
                            .extendedProfile(activity.profile)
                            .build()
            );

        } else
        {
            // For an invalid form, no request is built and no progress dialog appears.
            activity.showError(
                    activity.getString(R.string.form_invalid)
            );
        }
    }

    public P2PTransferSubmitListener(
            BlikP2PTransferActivity activity,
            long timeout)
    {
        super(timeout);

        this.activity = activity;
    }
}
