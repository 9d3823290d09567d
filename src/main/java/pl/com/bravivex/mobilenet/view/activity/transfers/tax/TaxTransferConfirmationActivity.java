/*
 * Shows a tax transfer summary built from a TaxTransferConfirmationDisplayDTO passed in the intent
 * extras, and lets the user go on to confirm it with a pin pad. All of the work happens once in
 * onCreate: it fills the sender data, the optional VAT account, the recipient data, the transfer
 * type, the tax data, the date and the amount, and shows or hides the additional info codes. After
 * that it limits the pin pad height, attaches the debounced proceed listener and lets long texts
 * spill onto second lines.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.tax;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.util.CollectionUtils;

import app.login.pin.PinLogic;

import java.util.List;

import app.login.support.ViewUtils;
import app.login.support.ResourceHelper;

import pl.com.bravivex.mobilenet.model.dto.TaxTransferConfirmationDisplayDTO;
import pl.psbank.psbankpl.R;

import app.databinding.TaxTransferConfirmationBinding;

import app.tax.ui.TaxTransferPinClickListener;

import base.BlikBaseActivity;

import parsing.MissingParameterException;

import logging.Logger;

/**
 * Activity displays screen with tax transfer summary
 * (transfer details - clearing system, execution date, transfer amount, etc.)
 * and allows user to confirm the transfer order.
 */
public class TaxTransferConfirmationActivity extends BlikBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public TaxTransferConfirmationBinding binding;
    public TaxTransferConfirmationDisplayDTO displayDto;
    public PinLogic pinLogic;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tax_transfer_confirmation_activity);
        setupBackButton(R.string.data_confirmation_caption);

        Bundle extras = getIntent().getExtras();

        // Every later line dereferences displayDto, so the intent must carry it under this key.
        if (extras != null) {
            displayDto = (TaxTransferConfirmationDisplayDTO) extras.getSerializable("taxTransferConfirmationDisplayDto");
        }

        binding.senderAccountName.setText(displayDto.getSenderAccountName());
        binding.senderAccountNumber.setText(displayDto.getSenderAccountNumber());
        binding.senderAccountBalance.setText(displayDto.getSenderAccountBalance());

        // The VAT account section is filled and shown only when the DTO asks for it; otherwise it
        // is hidden.
        if (displayDto.isShowVatAccount()) {
            binding.vatAccountLayout.setVisibility(View.VISIBLE);
            binding.senderVatAccountNumber.setText(displayDto.getSenderVatAccountNumber());
            binding.senderVatAccountBalance.setText(displayDto.getSenderVatAccountBalance());
        } else {
            binding.vatAccountLayout.setVisibility(View.GONE);
        }

        /* Recipient data */
        binding.recipientAccountNumber.setText(displayDto.getRecipientAccountNumber());
        binding.bankName.setText(displayDto.getBankName());
        binding.recipientAccountName.setText(displayDto.getRecipientAccountName());

        StringBuilder transferTypeBuilder = new StringBuilder();
        // Builds the text as domestic caption, a space, the clearing system short description and
        // " - " plus the caption. With parts A, B and C the result is "A B - C". The short
        // description comes in as a string resource id.
        transferTypeBuilder.append(getResources().getString(R.string.domestic_transfer_type)).append(" ").append(getResources().getString(displayDto.getClearingSystemShortDescription())).append(" - ").append(displayDto.getClearingSystemCaption());

        binding.transferType.setText(transferTypeBuilder.toString());
        binding.formCode.setText(displayDto.getFormCode());
        binding.taxIdentifierType.setText(displayDto.getTaxIdentifierType());
        binding.taxIdentifier.setText(displayDto.getTaxIdentifier());

        // The period row is made visible only when a period is needed; otherwise it keeps its
        // visibility from the layout.
        if (displayDto.isPeriodNeeded()) {
            binding.taxPeriod.setText(displayDto.getTaxPeriod());
            binding.taxPeriodLayout.setVisibility(View.VISIBLE);
        }

        binding.obligationId.setText(displayDto.getObligationId());
        binding.executionDate.setText(displayDto.getTransferExecutionDate());
        binding.transferAmount.setText(displayDto.getTransferAmountWithCurrency());

        List<String> additionalInfoCodeNames = displayDto.getAdditionalInfoCodesList();

        // CollectionUtils.isEmpty is true for a null or empty list, and in both cases the caption
        // and the codes view are hidden.
        if (CollectionUtils.isEmpty(additionalInfoCodeNames)) {
            binding.additionalInfoCaption.setVisibility(View.GONE);
            binding.additionalInfoCodes.setVisibility(View.GONE);
        } else {
            try {
                binding.additionalInfoCodes.showMessages(additionalInfoCodeNames);
            } catch (MissingParameterException exception) {
                Logger.error(getClass().getName(), exception);
                showError(getString(R.string.unknown_transfer_confirmation_issue_occurred));
            }
        }

        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        ConstraintLayout constraintLayout = binding.pinPad.pinPadLayout;
        // Caps the pin pad at 60% of the screen height, so on a 2000 px screen the maximum is 2000
        // - 800 = 1200 px.
        constraintLayout.setMaxHeight((int) (((double) heightPixels) - (((double) heightPixels) * 0.4d)));
        // The click listener gets a debounce time read from an integer resource.
        binding.proceedButton.setOnClickListener(new TaxTransferPinClickListener(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        // The splitting runs after every text has been set, so each split works on the final text.
        ViewUtils.splitTextIntoLines(binding.transferType, binding.transferTypeSecondLine);
        ViewUtils.splitTextIntoLines(binding.obligationId, binding.obligationIdSecondLine);
        ViewUtils.splitTextIntoLines(binding.taxPeriod, binding.taxPeriodSecondLine);
        ViewUtils.splitTextIntoLines(binding.formCode, binding.formCodeSecondLine);
        ViewUtils.splitTextIntoLines(binding.taxIdentifierType, binding.taxIdentifierTypeSecondLine);
    }

}
