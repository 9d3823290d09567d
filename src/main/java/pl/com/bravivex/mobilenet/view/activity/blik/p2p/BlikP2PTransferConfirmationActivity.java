/*
 * Shows a read-only summary of a BLIK phone-number transfer, built from a
 * TransferP2PConfirmationDisplayDTO passed in the launching intent, together with a PIN pad and a
 * confirm button. onCreate fills every summary field from the DTO. It hides the additional-info
 * block when the DTO carries no info codes, and hands confirm clicks to
 * P2pTransferConfirmationOnClick with a debounce interval. showTransferResult is the exit path: it
 * turns a PerformBlikP2PTransferResponse into a success or failure TransferResult and starts
 * OperationResultActivity with it.
 */
package pl.com.bravivex.mobilenet.view.activity.blik.p2p;

import network.DateUtils;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.util.CollectionUtils;

import app.login.pin.PinLogic;

import app.transition.TransferResult;

import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;

import pl.com.bravivex.mobilenet.client.model.domain.response.PerformBlikP2PTransferResponse;
import pl.com.bravivex.mobilenet.client.model.domain.user.PhoneNumber;
import pl.com.bravivex.mobilenet.model.dto.TransferP2PConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.psbank.psbankpl.R;

import app.databinding.P2pTransferBindingBase;

import ui.P2pTransferConfirmationOnClick;

import base.BlikBaseActivity;

import parsing.MissingParameterException;

import logging.Logger;

import app.input.AmountFormatter;

public class BlikP2PTransferConfirmationActivity extends BlikBaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public P2pTransferBindingBase binding;
    public PinLogic userProfile;
    /**
     * Filled from the intent extra in onCreate, and every display step after that dereferences it
     * without a null check, so the launching intent must carry the extra.
     */
    public TransferP2PConfirmationDisplayDTO displayDTO;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.blik_p2p_transfer_confirmation_activity);
        setupBackButton(R.string.data_confirmation_caption);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The sender must store the DTO under exactly this key, otherwise displayDTO stays
            // null.
            this.displayDTO = (TransferP2PConfirmationDisplayDTO) extras.getSerializable("pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferConfirmationDisplayDTO");
        }
        binding.recipientName.setText(displayDTO.getRecipientAccountName());
        String recipientPhonePrefix = displayDTO.getRecipientPhonePrefix();
        String recipientPhoneNumber = displayDTO.getRecipientPhoneNumber();
        // Prefix and number are combined in a PhoneNumber so the recipient phone is shown as one
        // prefixed string rather than as two raw parts.
        PhoneNumber number = new PhoneNumber(recipientPhonePrefix, recipientPhoneNumber);
        String recipientPhone = number.formatNumberWithPrefix();
        binding.recipientPhone.setText(recipientPhone);
        binding.senderAccountNumber.setText(AmountFormatter.formatAccountNumber(displayDTO.getSenderAccountNumber()));
        binding.senderAccountName.setText(displayDTO.getSenderAccount().getAccountName());
        binding.senderBalance.setText(displayDTO.getSenderBalanceWithCurrency());
        binding.transferTitle.setText(displayDTO.getTransferTitle());
        binding.executionDate.setText(DateUtils.formatDateLong(displayDTO.getTransferExecutionDate()));
        binding.transferAmount.setText(displayDTO.getTransferAmountWithCurrency());
        // The transfer type label is always the fixed resource text and is not taken from the DTO.
        String type =  getResources().getString(R.string.p2p_transfer_type);
        binding.transferType.setText(type);
        try {
            // CollectionUtils.isEmpty is true for a null list as well as an empty one, so both
            // cases hide the label and the message view together.
            if (CollectionUtils.isEmpty(this.displayDTO.getAdditionalInfoCodesList())) {
                binding.additionalInfoLabel.setVisibility(View.GONE);
                binding.additionalInfo.setVisibility(View.GONE);
            } else {
                binding.additionalInfo.showMessages(displayDTO.getAdditionalInfoCodesList());
            }
        } catch (MissingParameterException e) {
            // If rendering the info codes throws MissingParameterException, the error is logged
            // under this class name and an alert is shown, but the rest of the screen stays filled
            // and usable.
            Logger.error(this.getClass().getName(), e);
            showAlert(getString(R.string.unknown_transfer_confirmation_issue_occurred));

        }

        // the content may take at most 60% of the screen height
        int h = getResources().getDisplayMetrics().heightPixels;
        // Worked example: with heightPixels 2000 the limit is 2000 - 800 = 1200 px, and the int
        // cast drops any fraction.
        binding.pinPad.pinPadLayout.setMaxHeight((int) (h - h  * 0.4));


        // The handler receives this activity and the long debounce interval in milliseconds read
        // from resources.
        binding.confirmButton.setOnClickListener(new P2pTransferConfirmationOnClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        // Called after setText so the split works on the final title and type texts; each call
        // pairs a view with its overflow view.
        ViewUtils.splitTextIntoLines(binding.transferTitle, binding.transferTitleOverflow);
        ViewUtils.splitTextIntoLines(binding.transferType, binding.transferTypeOverflow);

    }

    /**
     * The success flag picks the result type. Only the first error's translation becomes the
     * subtitle, and with no errors the subtitle is cleared.
     */
    public final void showTransferResult(final PerformBlikP2PTransferResponse response) {
        final TransferResult operationResult;
        if (response.getSuccess()) {
            operationResult = TransferResult.P2P_SUCCESS;
        } else {
            operationResult = TransferResult.P2P_FAILURE;
        }
        if (response.getErrors() != null && response.getErrors().size() > 0) {
            operationResult.subtitle = response.getErrors().get(0).getTranslation();
        } else {
            // The subtitle is written on a shared TransferResult constant, so it is reset here to
            // stop text from an earlier failed response from reappearing.
            operationResult.subtitle = null;
        }
        // Whether the result screen returns to navigation is decided by the base class through
        // shouldReturnToNavigation.
        OperationResultActivity.createResultIntent(this, operationResult, this.shouldReturnToNavigation()).start();

    }
}
