/*
 * Fills a read-only confirmation screen for a VAT transmission transfer and wires its confirm
 * button. All shown data comes from one serialized display object passed in the launching intent's
 * extras and is copied into the data-bound layout during onCreate. Sender and recipient VAT
 * accounts, the VAT transmission fields, the amount and the execution date are set first.
 * Additional info codes then either fill a message view or hide it. Last, the four long texts are
 * each paired with a companion "extra" view.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers.vat_transmission;

import network.DateUtils;

import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.util.CollectionUtils;

import logging.Logger;

import app.databinding.AbstractTransferDetailsBinding;
import app.login.support.ResourceHelper;
import app.login.support.ViewUtils;

import parsing.MissingParameterException;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.model.dto.TransferVatTransmissionConfirmationDisplayDTO;
import pl.psbank.psbankpl.R;

import transfers.vat.ConfirmTransferClickListener;

import base.BlikBaseActivity;

public class TransferVatTransmissionConfirmationActivity extends BlikBaseActivity
{
  /**
   * Created in onCreate by DataBindingUtil; every text and visibility change below goes through
   * it, so it must be assigned before any display code runs.
   */
  public AbstractTransferDetailsBinding binding;

  public TransferVatTransmissionConfirmationDisplayDTO displayData;

  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_vat_transmission_confirmation);

    setupBackButton(R.string.data_confirmation_caption);

    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      // The extra key is a fixed fully qualified string, so the launching code must use exactly
      // the same key. With no extras at all, displayData is never assigned here.
      displayData = (TransferVatTransmissionConfirmationDisplayDTO)extras.getSerializable("pl.com.bravivex.mobilenet.view.activity.TransferVatTransmissionConfirmationDisplayDTO");
    }

    // Both sides show their VAT sub-account, not the common account, for image, name and balance;
    // the balances come preformatted with currency from the display object.
    AccountBaseInfo senderVatAccount = displayData.getSenderAccountWithVat().getVatAccount();

    f_2.f(senderVatAccount, binding.senderImage);
    binding.senderName.setText(senderVatAccount.getAccountName());
    binding.senderBalance.setText(displayData.getSenderVatAccountAvailableBalanceWithCurrency());

    //set up recipient view
    AccountBaseInfo recipientVatAccount = displayData.getRecipientAccountWithVat().getVatAccount();
    f_2.f(recipientVatAccount, binding.recipientImage);
    binding.recipientName.setText(recipientVatAccount.getAccountName());
    binding.recipientBalance.setText(displayData.getRecipientVatAccountAvailableBalanceWithCurrency());

    binding.titleText.setText(getResources().getString(R.string.title_transfer_vat_transmission));
    binding.taxIdText.setText(displayData.getVatTransmissionData().getTaxIdentificationNumber());
    binding.invoiceIdText.setText(displayData.getVatTransmissionData().getInvoiceIdentifier());
    binding.infoText.setText(displayData.getVatTransmissionData().getInfo());

    binding.amountText.setText(displayData.getTransferAmountWithCurrency());
    binding.dateText.setText(DateUtils.formatDateLong(displayData.getTransferExecutionDate()));

    try
    {
      // CollectionUtils.isEmpty treats a null list and an empty list alike, so in both cases the
      // container and the message view are removed from layout instead of leaving an empty frame.
      if (CollectionUtils.isEmpty(displayData.getAdditionalInfoCodesList()))
      {
        binding.additionalInfoContainer.setVisibility(View.GONE);
        binding.additionalInfoView.setVisibility(View.GONE);
      }
      else
      {
        binding.additionalInfoView.showMessages(displayData.getAdditionalInfoCodesList());
      }
    } catch (MissingParameterException e)
    {
      Logger.error(getClass().getName(), e);
      showAlert(this.getString(R.string.unknown_transfer_confirmation_issue_occurred));
    }

    // The listener gets this activity and a debounce block time read from the
    // debounce_long_block_time_ms integer resource.
    binding.confirmButton.setOnClickListener(new ConfirmTransferClickListener(
            TransferVatTransmissionConfirmationActivity.this,
            ResourceHelper.getIntegerValue(R.integer.debounce_long_block_time_ms)));

    // Runs after every text above is set, so each split works on the final content; each call
    // pairs a main text view with its extra view.
    ViewUtils.splitTextIntoLines(binding.titleText, binding.titleExtra);
    ViewUtils.splitTextIntoLines(binding.taxIdText, binding.taxIdExtra);
    ViewUtils.splitTextIntoLines(binding.invoiceIdText, binding.invoiceIdExtra);
    ViewUtils.splitTextIntoLines(binding.infoText, binding.infoExtra);
  }
}
