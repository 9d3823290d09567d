/*
 * Holds the sender and recipient accounts with their VAT sub-accounts, plus the VAT transmission
 * data. On each getter call it formats the balances, the amount and the execution date for a
 * confirmation display.
 */
package pl.com.bravivex.mobilenet.model.dto;

import app.sync.AccountFormatter;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.base.AccountWithVat;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transmission.VatTransmissionData;

@AllArgsConstructor
@Builder
@Getter
public class TransferVatTransmissionConfirmationDisplayDTO implements Serializable {
    private AccountWithVat senderAccountWithVat;
    private AccountWithVat recipientAccountWithVat;
    private VatTransmissionData vatTransmissionData;
    private List<String> additionalInfoCodesList;

    public String getRecipientVatAccountAvailableBalanceWithCurrency() {
        // Reads the recipient's VAT sub-account; if getVatAccount() returns null, the next line
        // throws NullPointerException.
        AccountBaseInfo vatAccount = recipientAccountWithVat.getVatAccount();
        return AmountFormatter.formatAmount(vatAccount.getAvailableBalance())
                + " " + vatAccount.getCurrency();
    }

    public String getSenderVatAccountAvailableBalanceWithCurrency() {
        // Uses the same format as the recipient getter, but reads the sender's VAT sub-account to
        // give its formatted balance, a space and its currency.
        AccountBaseInfo vatAccount = senderAccountWithVat.getVatAccount();
        return AmountFormatter.formatAmount(vatAccount.getAvailableBalance())
                + " " + vatAccount.getCurrency();

    }

    public String getTransferAmountWithCurrency() {
        return AmountFormatter.formatAmount(vatTransmissionData.getTransferData().getAmount())
                + " " + vatTransmissionData.getTransferData().getCurrency();
    }

    public String getTransferExecutionDate() {
        // The execution date comes from the transfer data, unlike the P2P confirmation, which uses
        // the current date.
        return AccountFormatter.nullToEmpty(vatTransmissionData
                .getTransferData().getExecutionDate());
    }

}
