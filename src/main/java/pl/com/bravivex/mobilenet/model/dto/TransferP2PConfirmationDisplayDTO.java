/*
 * Wraps the sender account, the sender, the P2P recipient and the transfer data for a phone-number
 * transfer confirmation. Each getter call builds its display string from these objects, and none
 * of the results is stored.
 */
package pl.com.bravivex.mobilenet.model.dto;

import org.threeten.bp.LocalDate;

import app.sync.AccountFormatter;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.base.AccountBaseInfo;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@AllArgsConstructor
@Builder
@Getter
public class TransferP2PConfirmationDisplayDTO implements Serializable {
    private AccountBaseInfo senderAccount;
    private TransferSender transferSender;
    private P2PTransferRecipient p2PTransferRecipient;
    private P2PTransferData p2PTransferData;
    private List<String> additionalInfoCodesList;

    public String getRecipientAccountName() {
        return AccountFormatter.nullToEmpty(p2PTransferRecipient.getName());
    }

    public String getRecipientPhoneNumber() {
        // Reads the number through getPhoneNumber(), so a recipient whose phone number object is
        // null throws NullPointerException before nullToEmpty is reached.
        return AccountFormatter.nullToEmpty(p2PTransferRecipient.getPhoneNumber().getNumber());
    }

    public String getRecipientPhonePrefix() {
        return AccountFormatter.nullToEmpty(p2PTransferRecipient.getPhoneNumber().getPrefix());
    }

    public String getSenderAccountNumber() {
        return AccountFormatter.nullToEmpty(transferSender.getAccountNumber());
    }

    /**
     * Joins the formatted available balance, a space and the account currency; for example, a
     * formatted "12.50" and "PLN" give "12.50 PLN".
     */
    public String getSenderBalanceWithCurrency() {
        return AmountFormatter.formatAmount(senderAccount.getAvailableBalance())
                + " " + senderAccount.getCurrency();
    }

    public String getTransferAmountWithCurrency() {
        // The amount comes from the transfer data, but the currency comes from the sender account.
        return AmountFormatter.formatAmount(p2PTransferData.getAmount())
                + " " + senderAccount.getCurrency();
    }

    public String getTransferExecutionDate() {
        // Uses today's date at the time of the call, in ISO year-month-day form, rather than a
        // stored date, so calls on either side of midnight return different values.
        return AccountFormatter.nullToEmpty(LocalDate.now().toString());
    }

    public String getTransferTitle() {
        return AccountFormatter.nullToEmpty(p2PTransferData.getTitle());
    }
}
