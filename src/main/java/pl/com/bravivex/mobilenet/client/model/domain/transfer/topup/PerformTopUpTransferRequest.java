/*
 * Bundles the sender, the top-up details and a UUID into one request object. It is made either
 * through the all-args constructor or through the nested builder, whose setters each store one
 * field and return the builder so calls chain before build().
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.topup;

import java.util.UUID;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;

@Getter
public class PerformTopUpTransferRequest {
    private TransferSender transferSender;
    private TopUpTransferData topUpTransferData;
    /**
     * The UUID is only stored here; nothing in this class generates it, so a builder used without
     * uuid(...) yields null.
     */
    private UUID uuid;

    public PerformTopUpTransferRequest() {
    }

    public PerformTopUpTransferRequest(TransferSender transferSender, TopUpTransferData topUpTransferData, UUID uuid) {
        this.transferSender = transferSender;
        this.topUpTransferData = topUpTransferData;
        this.uuid = uuid;
    }

    public static PerformTopUpTransferRequestBuilder builder() {
        return new PerformTopUpTransferRequestBuilder();
    }

    public static class PerformTopUpTransferRequestBuilder {
        private TransferSender transferSender;
        private TopUpTransferData topUpTransferData;
        private UUID uuid;

        public PerformTopUpTransferRequestBuilder transferSender(TransferSender transferSender) {
            this.transferSender = transferSender;
            return this;
        }

        public PerformTopUpTransferRequestBuilder topUpTransferData(TopUpTransferData topUpTransferData) {
            this.topUpTransferData = topUpTransferData;
            return this;
        }

        public PerformTopUpTransferRequestBuilder uuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public PerformTopUpTransferRequest build() {
            // No checks run, so any field left unset is null in the request, and the same sender
            // and data objects are shared rather than copied.
            return new PerformTopUpTransferRequest(transferSender, topUpTransferData,uuid);
        }

        @Override
        public String toString() {
            // Prints the builder's current fields, relying on each referenced type's own toString.
            return "PerformTopUpTransferRequest.PerformTopUpTransferRequestBuilder(transferSender=" + this.transferSender + ", topUpTransferData=" + this.topUpTransferData + ", uuid=" + this.uuid + ")";
        }
    }
}
