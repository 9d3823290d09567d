/*
 * Pairs a sender with top-up details for a validation call. Unlike PerformTopUpTransferRequest, it
 * carries no UUID and is Serializable. Instances come from the all-args constructor or from the
 * chaining builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.topup;

import java.io.Serializable;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@Getter
public class ValidateTopUpTransferRequest implements Serializable {
    private TransferSender transferSender;
    private TopUpTransferData topUpTransferData;

    /**
     * Leaves both fields null, and with no setters in this class they can't be changed afterwards
     * through its own methods.
     */
    public ValidateTopUpTransferRequest() {
    }

    public ValidateTopUpTransferRequest(TransferSender transferSender, TopUpTransferData topUpTransferData) {
        this.transferSender = transferSender;
        this.topUpTransferData = topUpTransferData;
    }

    public static ValidateTopUpTransferRequestBuilder builder() {
        return new ValidateTopUpTransferRequestBuilder();
    }

    public static class ValidateTopUpTransferRequestBuilder {
        private TransferSender transferSender;
        private TopUpTransferData topUpTransferData;

        public ValidateTopUpTransferRequestBuilder transferSender(TransferSender transferSender) {
            this.transferSender = transferSender;
            return this;
        }

        public ValidateTopUpTransferRequestBuilder topUpTransferData(TopUpTransferData topUpTransferData) {
            this.topUpTransferData = topUpTransferData;
            return this;
        }

        public ValidateTopUpTransferRequest build() {
            // Both references are handed over as is; a missing sender or data stays null, since no
            // field is required.
            return new ValidateTopUpTransferRequest(transferSender, topUpTransferData);
        }

        @Override
        public String toString() {
            return "ValidateTopUpTransferRequest.ValidateTopUpTransferRequestBuilder(transferSender=" + this.transferSender + ", topUpTransferData=" + this.topUpTransferData + ")";
        }
    }
}
