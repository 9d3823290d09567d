/*
 * Shows a read-only summary of a transfer the server has already validated, then hands
 * confirmation to PerformTransferAction. All displayed data comes from the
 * TransferOwnConfirmationDisplayDTO that TransferOwnActivity puts in the intent extras. The extra
 * is required: every setText call reads displayData, which stays null when the extras are missing.
 * An error while showing the additional info codes is logged and reported to the user, and the
 * confirm button is still wired afterwards.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.own;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import transfer.PerformTransferAction;

import base.BlikBaseActivity;

import com.google.android.gms.common.util.CollectionUtils;

import network.DateUtils;

import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;

import logging.Logger;

import app.input.AmountFormatter;

import parsing.MissingParameterException;

import pl.com.bravivex.mobilenet.model.dto.TransferOwnConfirmationDisplayDTO;
import pl.com.bravivex.mobilenet.view.component.TransferAdditionalInfoTextView;
import pl.psbank.psbankpl.R;

public class TransferOwnConfirmationActivity extends BlikBaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public TextView recipientNameView;
    public TextView recipientAccountView;
    public TextView titleHorizontalView;
    public TextView senderAccountView;

    public TextView typeHorizontalView;
    public TextView titleVerticalView;
    public TextView senderNameView;

    public TextView typeVerticalView;
    public TextView amountView;
    public TextView dateView;
    public TextView senderBalanceView;
    /**
     * Filled once in onCreate from the intent extras.
     */
    public TransferOwnConfirmationDisplayDTO displayData;
    public Button confirmButton;
    public View additionalInfoDivider;
    public TransferAdditionalInfoTextView additionalInfoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_own_confirmation);

        setupBackButton(R.string.data_confirmation_caption);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key matches the one TransferOwnActivity.handleValidationResponse writes.
            displayData = (TransferOwnConfirmationDisplayDTO) extras.getSerializable(
                "pl.com.bravivex.mobilenet.view.activity.TransferOwnConfirmationDisplayDTO");
        }

        recipientNameView = findViewById(R.id.own_recipient_name_text_view_with_content);
        recipientAccountView = findViewById(R.id.own_recipient_account_number_text_view_with_content);
        senderAccountView = findViewById(R.id.own_sender_account_number_text_view_with_content);
        senderNameView = findViewById(R.id.own_sender_account_name_view);
        senderBalanceView = findViewById(R.id.own_sender_account_balance_view);
        //Horizontal views
        titleHorizontalView = findViewById(R.id.own_transfer_title_text_view_with_content_horizontal);
        //Vertical views
        titleVerticalView = findViewById(R.id.own_transfer_title_text_view_with_content_vertical);
        dateView = findViewById(R.id.own_transfer_date_text_view_with_content);
        amountView = findViewById(R.id.own_transfer_amount_text_view_with_content);
        dateView = findViewById(R.id.own_transfer_date_text_view_with_content);
        typeHorizontalView = findViewById(R.id.own_transfer_type_and_delivery_mode_text_horizontal);
        typeVerticalView = findViewById(R.id.own_transfer_type_and_delivery_mode_text_vertical);

        additionalInfoDivider = findViewById(R.id.own_view_above_additional_info_text_view);
        additionalInfoView = findViewById(R.id.own_additional_info_text_view);

        confirmButton = findViewById(R.id.own_confirm_transfer_button);

        recipientNameView.setText(displayData.getRecipientAccountName());
        // Both account numbers pass through the same formatter before display.
        recipientAccountView.setText(AmountFormatter.formatAccountNumber(displayData.getRecipientAccountNumber()));
        senderAccountView.setText(AmountFormatter.formatAccountNumber(displayData.getSenderAccountNumber()));
        senderNameView.setText(displayData.getSenderWithoutVatDTO().getSenderAccountName());
        senderBalanceView.setText(displayData.getSenderWithoutVatDTO().getSenderAccountBalance());
        //Horizontal
        titleHorizontalView.setText(displayData.getTransferTitle());
        // The execution date is shown in the long format.
        dateView.setText(DateUtils.formatDateLong(displayData.getTransferExecutionDate()));
        amountView.setText(displayData.getTransferAmountWithCurrency());
        // The type text comes from resources, not from the transfer data.
        final String transferType = getResources().getString(R.string.own_transfer_type);
        typeHorizontalView.setText(transferType);

        // showMessages can throw MissingParameterException. It is caught so the screen still
        // opens, with the class name logged and a generic confirmation error shown.
        try {
            // When the code list is null or empty, the divider and the info view are both hidden.
            if (CollectionUtils.isEmpty(displayData.getAdditionalInfoCodesList())) {
                additionalInfoDivider.setVisibility(View.GONE);
                additionalInfoView.setVisibility(View.GONE);
            } else {
                additionalInfoView.showMessages(displayData.getAdditionalInfoCodesList());
            }
        } catch (MissingParameterException e) {
            Logger.error(TransferOwnConfirmationActivity.this.getClass().getName(), e);
            showError(getString(R.string.unknown_transfer_confirmation_issue_occurred));
        }

        // Confirmation uses the same resource timeout as the send button on the form.
        confirmButton.setOnClickListener(new PerformTransferAction(this,
            ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));
        // Runs last, after the horizontal title and type views hold their text. The vertical views
        // get no text set directly in this method.
        ViewUtils.splitTextIntoLines(titleHorizontalView,titleVerticalView);
        ViewUtils.splitTextIntoLines(typeHorizontalView,typeVerticalView);
    }
}
