/*
 * Shows a validated top-up for final confirmation: the sender name, number and balance, a fixed
 * title, the formatted phone number, the operator, the amount and any additional info messages.
 * All of these come from the DTO that TransferTopUpActivity puts in the extras under the same key.
 * The next button gets a click handler with the shared debounce time. The pin pad is capped at 60%
 * of the screen height.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.topup;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BlikBaseActivity;
import app.databinding.TransferDetailBinding2;
import app.input.AmountFormatter;
import logging.Logger;
import app.login.pin.PinLogic;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;
import app.topup.ConfirmationSetupClick;

import com.google.android.gms.common.util.CollectionUtils;

import parsing.MissingParameterException;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.dto.TransferTopUpConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;
import pl.psbank.psbankpl.R;

public class TransferTopUpConfirmationActivity extends BlikBaseActivity {
    /**
     * Equal to RESULT_CANCELED.
     */
    public static final int NO_RESULT_CODE = Activity.RESULT_CANCELED;

    public TransferDetailBinding2 binding;
    public PinLogic errorHandler;

    public TransferTopUpConfirmationDisplayDTO displayData;
    public TransferAdditionalInfoTextView additionalInfoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.transfer_top_up_confirmation_activity);
        setupBackButton(R.string.data_confirmation_caption);

        Bundle extras = getIntent().getExtras();
        // Without extras, displayData stays null and the reads below throw NullPointerException.
        if (extras != null) {
            displayData = (TransferTopUpConfirmationDisplayDTO) extras.getSerializable("pl.com.bravivex.mobilenet.view.activity.TransferTopUpConfirmationDisplayDTO");
        }

        additionalInfoView = findViewById(R.id.additional_info_text_view);

        binding.senderNameText.setText(displayData.getSenderWithoutVatDTO().getSenderAccountName());
        binding.senderAccountNumberText.setText(AmountFormatter.formatAccountNumber(displayData.getSenderAccountNumber()));
        binding.senderBalanceText.setText(displayData.getSenderWithoutVatDTO().getSenderAccountBalance());

        String accountDescription = getResources().getString(R.string.title_transfer_phone_top_up);
        binding.transferTitleText.setText(accountDescription);

        String countryCode = "PL";
        // formatNumber applies the formatting rules for the country code "PL" to the phone number,
        // and "+" is put in front of the result.
        String phoneNumberWithCountryCode =
                "+" + PhoneNumberUtils.formatNumber(
                        displayData.getTopUpTransferData().getPhoneNumber(),
                        countryCode);
        binding.phoneNumberText.setText(phoneNumberWithCountryCode);
        binding.operatorNameText.setText(displayData.getOperatorName());
        binding.amountText.setText(displayData.getTransferAmountWithCurrency());

        // A MissingParameterException from showMessages is logged and a generic error is shown.
        // The rest of onCreate still runs after the catch.
        try {
            // A null or empty list hides both the label and the view. Otherwise the codes are
            // passed to the view to display.
            if (CollectionUtils.isEmpty(displayData.getAdditionalInfoCodesList())) {
                binding.additionalInfoLabel.setVisibility(View.GONE);
                additionalInfoView.setVisibility(View.GONE);
            } else {
                additionalInfoView.showMessages(displayData.getAdditionalInfoCodesList());
            }
        } catch (MissingParameterException e) {
            Logger.error(getClass().getName(), e);
            showError(getString(R.string.unknown_transfer_confirmation_issue_occurred));
        }

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The cap is the screen height minus 40%. For example, a 2000 px screen gives 2000 - 800 =
        // 1200 px.
        int additionalInfoMaxHeight = (int) (screenHeight - (screenHeight * 0.4));
        binding.pinPadBinding.pinPadLayout.setMaxHeight(additionalInfoMaxHeight);

        binding.nextButton.setOnClickListener(new ConfirmationSetupClick(this, ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

        // Runs after the title text is set, since it splits that text across the two title views.
        ViewUtils.splitTextIntoLines(binding.transferTitleText, binding.transferTitleSecondLineText);
    }

    @Override
    public final ExtendedProfile getExtendedProfile() {
        return profile;
    }
}
