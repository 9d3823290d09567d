/*
 * Fills the domestic transfer confirmation screen in one onCreate pass, using a
 * TransferDomesticConfirmationDisplayDTO taken from the intent extras and held in
 * confirmationDisplay. Each section of the data-bound layout is set from that DTO, and the values
 * decide whether the optional parts are shown or hidden: the VAT sub-account, white-list note,
 * bank name, fast payment note and additional info. The DTO must be read before any section is
 * filled, because every later step reads from it. Last, the pin pad height is capped, the continue
 * button gets its click handler, and the title and type texts are split into continuation lines.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.domestic;

import network.DateUtils;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.util.CollectionUtils;

import app.login.pin.PinLogic;

import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;

import app.util2.TextUtils2;

import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListStatus;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.dto.SenderDTO;
import pl.com.bravivex.mobilenet.model.dto.TransferDomesticConfirmationDisplayDTO;
import pl.psbank.psbankpl.R;

import app.databinding.TransferConfirmationBindingBase;

import base.BlikBaseActivity;

import app.input.AmountFormatter;

import parsing.MissingParameterException;

import logging.Logger;

import app.transfer.DomesticConfirmationSetupOnClick;

public class TransferDomesticConfirmationActivity extends BlikBaseActivity {
    public static final int placeholderId = 0;


    /**
     * Source of every value on the screen; it is set in onCreate from the intent extras and only
     * read after that.
     */
    public TransferDomesticConfirmationDisplayDTO confirmationDisplay;

    /**
     * Binding for transfer_domestic_confirmation_activity; DataBindingUtil creates it in onCreate,
     * so no view can be reached through it before that call.
     */
    public TransferConfirmationBindingBase binding;

    public PinLogic extraHelper;


    /**
     * Returns the profile field inherited from the base activity.
     */
    @Override
    public final ExtendedProfile getExtendedProfile() {
        return profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout, sets it as the content view and returns the generated binding, all
        // in one call.
        binding = DataBindingUtil.setContentView(this, R.layout.transfer_domestic_confirmation_activity);

        setupBackButton(R.string.data_confirmation_caption);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // The caller must put the DTO under this exact key, because every section below reads
            // from it.
            confirmationDisplay = (TransferDomesticConfirmationDisplayDTO) extras.getSerializable("pl.com.bravivex.mobilenet.view.activity.TransferConfirmationDisplayDTO");
        }

        binding.senderAccountNumber.setText(AmountFormatter.formatAccountNumber(confirmationDisplay.getSenderAccountNumber()));
        binding.senderAccountName.setText(confirmationDisplay.getSenderDTO()
                .getSenderAccountName());
        binding.senderAccountBalance.setText(confirmationDisplay.getSenderDTO()
                .getSenderAccountBalance());

        SenderDTO sender = confirmationDisplay.getSenderDTO();
        boolean showVatAccount = sender.isShowVatAccount();
        // The VAT block is made visible and filled only when the sender flag is set; otherwise it
        // is GONE and leaves no gap.
        if(showVatAccount) {
            binding.senderVatLayout.setVisibility(View.VISIBLE);
            binding.senderVatAccountNumber.setText(AmountFormatter.formatAccountNumber(sender.getSenderVatAccountNumber()));
            binding.senderVatAccountBalance.setText(sender.getSenderVatAccountBalance());
        } else {
            binding.senderVatLayout.setVisibility(View.GONE);
        }

        binding.recipientAccountNumber.setText(AmountFormatter.formatAccountNumber(confirmationDisplay.getRecipientAccountNumber()));

        // Any status other than CHECK_NOT_WANTED counts as a check that happened, so it gets a
        // visible note.
        boolean isWhiteListChecked = confirmationDisplay.getCheckWhiteListResponse()
                .getWhiteListStatus() != WhiteListStatus.CHECK_NOT_WANTED;

        if(isWhiteListChecked) {
            binding.whiteListText.setVisibility(View.VISIBLE);

            WhiteListStatus whiteListStatus = confirmationDisplay.getCheckWhiteListResponse()
                    .getWhiteListStatus();

            int whiteListTextId;
            // ON_WHITE_LIST and NOT_ON_WHITE_LIST each get their own text; any other status that
            // reaches here falls to the default "checking not possible" text.
            switch (whiteListStatus) {
                case ON_WHITE_LIST:
                    whiteListTextId = R.string.recipient_is_on_white_list_vat_tax_payers;
                    break;
                case NOT_ON_WHITE_LIST:
                    whiteListTextId = R.string.recipient_is_not_on_white_list_vat_tax_payers;
                    break;
                default:
                    whiteListTextId = R.string.checking_white_list_not_possible;
            }

            binding.whiteListText.setText(getString(whiteListTextId));

            // Only a confirmed white-list entry keeps the layout's text colour; both the negative
            // result and the unknown result turn red.
            if(!whiteListStatus.equals(WhiteListStatus.ON_WHITE_LIST)){
                binding.whiteListText.setTextColor(ContextCompat.getColor(this, R.color.red_C41212));
            }
        }

        String bankName = confirmationDisplay.getBankData().getName();
        // Only a null name hides the row; an empty string is still set and shown.
        if(bankName != null) {
            binding.bankName.setText(bankName);
        } else {
            binding.bankName.setVisibility(View.GONE);
        }

        binding.recipientAccountName.setText(confirmationDisplay.getRecipientAccountName());

        // Joins the fixed domestic label and the clearing system's short description with one
        // space; both are looked up as string resources.
        String transferType = getResources().getString(R.string.domestic_transfer_type) + " "
                + getResources().getString(confirmationDisplay.getClearingSystem().getShortDescriptionId());

        binding.transferType.setText(transferType);

        String selectedFastPaymentTypeDescription = confirmationDisplay.getSelectedFastPaymentTypeDescription();
        // The note is parsed as HTML and given LinkMovementMethod so its links respond to taps; a
        // blank or null description leaves the view as the layout defines it.
        if(TextUtils2.isNotBlank(selectedFastPaymentTypeDescription)) {
            binding.fastPaymentText.setText(ViewUtils.fromHtml(selectedFastPaymentTypeDescription));
            binding.fastPaymentText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.fastPaymentText.setVisibility(View.VISIBLE);
        }

        binding.transferTitle.setText(confirmationDisplay.getTransferTitle());

        binding.executionDate.setText(DateUtils.formatDateLong(confirmationDisplay.getTransferExecutionDate()));

        binding.amount.setText(confirmationDisplay.getTransferAmountWithCurrency());

        // showMessages can throw MissingParameterException. The error is logged and an alert
        // shown, while the rest of the screen stays filled.
        try {
            // A null or empty code list hides both the container and the message view.
            if(CollectionUtils.isEmpty(confirmationDisplay.getAdditionalInfoCodesList())) {
                binding.additionalInfoLayout.setVisibility(View.GONE);
                binding.additionalInfoView.setVisibility(View.GONE);
            } else {
                binding.additionalInfoView.showMessages(confirmationDisplay.getAdditionalInfoCodesList());
            }
        } catch (MissingParameterException ex) {
            Logger.error(getClass().getName(), ex);

            showAlert(getString(R.string.unknown_transfer_confirmation_issue_occurred));
        }

        // Caps the pin pad at 60% of the screen height; for example, 2000 px gives 2000 - 0.4 ×
        // 2000 = 1200 px.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        binding.pinPad.pinPadLayout.setMaxHeight((int) (screenHeight - (0.4 * screenHeight)));

        // The handler gets this activity and a time in milliseconds read from the
        // debounce_long_block_time_ms integer resource.
        binding.continueButton.setOnClickListener(new DomesticConfirmationSetupOnClick(this,
                ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        // Runs after all texts are set, so the split works on the final title and transfer type.
        ViewUtils.splitTextIntoLines(binding.transferTitle, binding.transferTitleContinuation);
        ViewUtils.splitTextIntoLines(binding.transferType, binding.transferTypeContinuation);
    }

}
