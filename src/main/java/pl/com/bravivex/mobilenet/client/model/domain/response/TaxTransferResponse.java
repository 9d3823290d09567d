/*
 * Lombok-generated data holder for a tax transfer response, with accessors, equals/hashCode,
 * no-arg and all-args constructors and a builder. It gathers validation errors, extra info codes,
 * bank data, both parties, the transfer and tax details, the clearing system, payment status and a
 * UUID. Two helper checks read this state after it is filled.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.PaymentStatus;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.PaymentStatusInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.TaxTransferInfo;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.BankData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TaxTransferResponse {

    private List<ErrorMessage> errors;
    private List<String> additionalInfoCodes;
    private BankData bankData;
    private TransferRecipient transferRecipient;
    private TransferSender transferSender;
    private TransferData TransferData;
    private TaxTransferInfo taxTransferInfo;
    private ClearingSystem clearingSystem;
    private PaymentStatusInfo paymentStatusInfo;
    private UUID uuid;

    /**
     * Success means the error list holds no entries; the list must be set, since a null list
     * throws NullPointerException.
     */
    public boolean isValid() {
        return errors.isEmpty();
    }

    public boolean isValidateOnlyStatus() {
        // The constant comes first, so a null status gives false, but paymentStatusInfo itself
        // must be non-null.
        return PaymentStatus.VALIDATED_ONLY.equals(paymentStatusInfo.getPaymentStatus());
    }
}
