/*
 * Carries the top-up details: the common transfer data together with an operator name and a phone
 * number. It is the part used by both the validate and perform requests in this package. The
 * builder collects the three values, and build() hands them to the all-args constructor.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.topup;

import java.io.Serializable;

import lombok.Getter;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferData;

@Getter
public class TopUpTransferData implements Serializable {
    private TransferData transferData;
    /**
     * Stored as given: neither operatorName nor phoneNumber is trimmed, formatted or validated
     * here.
     */
    private String operatorName;
    private String phoneNumber;

    public TopUpTransferData() {
    }

    public TopUpTransferData(TransferData transferData, String operatorName, String phoneNumber) {
        this.transferData = transferData;
        this.operatorName = operatorName;
        this.phoneNumber = phoneNumber;
    }

    public static TopUpTransferDataBuilder builder() {
        return new TopUpTransferDataBuilder();
    }

    public static class TopUpTransferDataBuilder {
        private TransferData transferData;
        private String operatorName;
        private String phoneNumber;

        public TopUpTransferData.TopUpTransferDataBuilder transferData(TransferData transferData) {
            this.transferData = transferData;
            return this;
        }

        public TopUpTransferData.TopUpTransferDataBuilder operatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }

        public TopUpTransferData.TopUpTransferDataBuilder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public TopUpTransferData build() {
            // Fields never set on the builder arrive as null.
            return new TopUpTransferData(transferData, operatorName, phoneNumber);
        }

        @Override
        public String toString() {
            // Shows the three builder fields in declaration order, delegating to TransferData's
            // own toString.
            return "TopUpTransferData.TopUpTransferDataBuilder(transferData=" + this.transferData + ", operatorName=" + this.operatorName + ", phoneNumber=" + this.phoneNumber + ")";
        }
    }
}
