/*
 * Bundles the sender, a sender-without-VAT view and the top-up data for a phone top-up
 * confirmation, and exposes the operator name, the sender account number and a formatted amount
 * taken from the nested transfer data.
 */
package pl.com.bravivex.mobilenet.model.dto;

import app.sync.AccountFormatter;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.TopUpTransferData;

@AllArgsConstructor
@Builder
@Getter
public class TransferTopUpConfirmationDisplayDTO implements Serializable {
    private TransferSender transferSender;
    private SenderWithoutVatDTO senderWithoutVatDTO;
    private TopUpTransferData topUpTransferData;
    private List<String> additionalInfoCodesList;

    public String getOperatorName() {
        return AccountFormatter.nullToEmpty(topUpTransferData.getOperatorName());
    }

    public String getSenderAccountNumber() {
        return AccountFormatter.nullToEmpty(transferSender.getAccountNumber());
    }

    public String getTransferAmountWithCurrency() {
        // Both the amount and the currency come from the nested transfer data, so top-up data
        // without transfer data throws NullPointerException here.
        return AmountFormatter.formatAmount(topUpTransferData.getTransferData().getAmount())
                + " " + topUpTransferData.getTransferData().getCurrency();
    }

}
