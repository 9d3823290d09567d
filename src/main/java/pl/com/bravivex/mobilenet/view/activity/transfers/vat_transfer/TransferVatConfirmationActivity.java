/*
 * Shows a read-only summary of a VAT transfer before the user confirms it. onCreate reads a
 * serialized display DTO from the launching intent and copies its values into a data-bound layout.
 * That covers the sender and sender VAT account, the recipient and bank, and the tax and invoice
 * data. Amounts pass through formatAmount, which adds the transfer's currency. Additional-info
 * codes and a white-list status line are shown only when the DTO carries them. The confirm button
 * gets a debounced action built around this activity, and validatePinFields reads the presenter
 * field, which must be assigned before PIN text changes arrive.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transfer;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.util.CollectionUtils;

import app.databinding.TransferDetailBinding;
import app.login.pin.PinLogic;
import app.login.support.ResourceHelper;
import app.evnelin.ui.VatConfirmationInitAction;

import logging.Logger;

import app.input.AmountFormatter;

import parsing.MissingParameterException;

import base.BlikBaseActivity;

import java.math.BigDecimal;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListStatus;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.EvneLinData;
import pl.com.bravivex.mobilenet.model.dto.TransferVatConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.model.dto.EvneLinSenderDTO;
import pl.psbank.psbankpl.R;

import app.login.support.ViewUtils;

public class TransferVatConfirmationActivity extends BlikBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public TransferDetailBinding binding;
    public PinLogic presenter;
    /**
     * Set once in onCreate from the intent extra; formatAmount reads it, so formatAmount must not
     * be called before onCreate has run.
     */
    public TransferVatConfirmationDisplayDTO displayDto;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_vat_confirmation2);
        // The launcher must put this extra in; if it is absent the cast yields null and the first
        // getter call below throws.
        displayDto = (TransferVatConfirmationDisplayDTO)
                getIntent().getSerializableExtra("transferVatConfirmationDisplayDto");

        setupBackButton(R.string.title_transfer_vat);

        final EvneLinSenderDTO transferSender = displayDto.getTransferSender();
        binding.senderAccountName.setText(transferSender.getSenderAccountName());
        binding.senderAccountNumber.setText(AmountFormatter.formatAccountNumber(transferSender.getSenderAccountNumber()));
        // Both balances get a fixed " PLN" suffix, while the transfer, VAT and net amounts below
        // take their currency from the transfer data.
        binding.senderAccountBalance.setText(String.format("%s PLN", transferSender.getSenderAccountBalance()));
        binding.senderVatAccountNumber.setText(AmountFormatter.formatAccountNumber(transferSender.getSenderVatAccountNumber()));
        binding.senderVatAccountBalance.setText(String.format("%s PLN", transferSender.getSenderVatAccountBalance()));

        final TransferRecipient transferRecipient = displayDto.getTransferRecipient();
        binding.recipientAccountNumber.setText(AmountFormatter.formatAccountNumber(transferRecipient.getAccountNumber()));
        binding.recipientAccountName.setText(transferRecipient.getAccountName());
        binding.recipientBankName.setText(displayDto.getBankData().getName());

        final EvneLinData evneLinData = displayDto.getEvneLinData();
        final String taxId = evneLinData.getTaxIdentificationNumber();
        binding.taxIdentificationNumber.setText(taxId);
        final String invoiceId = evneLinData.getInvoiceIdentifier();
        binding.invoiceIdentifier.setText(invoiceId);
        final String additionalInfo = evneLinData.getInfo();
        binding.additionalInfo.setText(additionalInfo);
        final String executionDate = evneLinData.getTransferData().getExecutionDate();
        binding.executionDate.setText(executionDate);
        // The result is the formatter's text for the amount, a space, then the transfer's currency
        // code, for example "<formatted amount> EUR".
        final String transferAmount = formatAmount(evneLinData.getTransferData().getAmount());
        binding.amount.setText(transferAmount);
        final String vatAmount = formatAmount(evneLinData.getVatAmount());
        binding.vatAmount.setText(vatAmount);
        final String netAmount = formatAmount(evneLinData.getNetAmount());
        binding.netAmount.setText(netAmount);

        List<String> codes = displayDto.getAdditionalInfoCodesList();
        // A null list or an empty one hides both the label and the codes view.
        if (CollectionUtils.isEmpty(codes)) {
            binding.additionalInfoCodesLabel.setVisibility(View.GONE);
            binding.additionalInfoCodes.setVisibility(View.GONE);
        } else {
            // If a code cannot be rendered because a parameter is missing, the error is logged and
            // a generic message is shown, but the codes views stay visible.
            try {
                binding.additionalInfoCodes.showMessages(codes);
            } catch (MissingParameterException ex) {
                Logger.error(getClass().getName(), ex);
                showError(getString(R.string.unknown_transfer_confirmation_issue_occurred));
            }
        }

        // With CHECK_NOT_WANTED the status view keeps whatever visibility the layout gives it; any
        // other status makes it visible.
        boolean checkNeeded = displayDto.getWhiteListResponse().getWhiteListStatus() != WhiteListStatus.CHECK_NOT_WANTED;
        if (checkNeeded) {
            binding.whiteListStatusInfo.setVisibility(View.VISIBLE);
            WhiteListStatus whiteListStatus = displayDto.getWhiteListResponse().getWhiteListStatus();
            // ON_WHITE_LIST maps to the "on list" text, NOT_ON_WHITE_LIST to the "not on list"
            // text, and every other status to the "check not possible" text.
            binding.whiteListStatusInfo.setText(getString(
                    whiteListStatus == WhiteListStatus.ON_WHITE_LIST ?
                            R.string.recipient_is_on_white_list_vat_tax_payers :
                            whiteListStatus == WhiteListStatus.NOT_ON_WHITE_LIST ?
                                    R.string.recipient_is_not_on_white_list_vat_tax_payers :
                                    R.string.checking_white_list_not_possible
            ));
            // Any status other than ON_WHITE_LIST, including the case where checking was not
            // possible, turns the text red.
            if (!whiteListStatus.equals(WhiteListStatus.ON_WHITE_LIST))
                binding.whiteListStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.red_C41212));
        }
        // The debounce interval comes from an integer resource, so repeated taps within that
        // window do not start the action twice.
        binding.confirmButton.setOnClickListener(new VatConfirmationInitAction(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        // Limit the content to 60% of the screen height
        DisplayMetrics display = getResources().getDisplayMetrics();
        int screenHeight = display.heightPixels;
        // For example, a 2000 px screen gives 2000 - 800 = 1200 px as the pin pad's maximum
        // height; the cast truncates any fraction.
        binding.pinPad.pinPadLayout.setMaxHeight((int) (screenHeight - screenHeight * 0.4));
    }

    /**
     * Called on every change of the PIN text: submit is enabled only while the PIN has a valid
     * length.
     */
    public final void validatePinFields(CharSequence pinText) {
        ViewUtils.setButtonEnabled(binding.submitButton, presenter.isValidLength());
    }

    /**
     * All three displayed amounts (transfer, VAT and net) share the single currency taken from the
     * transfer data.
     */
    public final String formatAmount(BigDecimal amount) {
        return String.format("%s %s", AmountFormatter.formatAmount(amount),
                displayDto.getEvneLinData().getTransferData().getCurrency());
    }
}
