/*
 * Carries the sender account's name and an already formatted balance for confirmations that have
 * no VAT account. It is built through its constructor or the nested builder.
 * TransferOwnConfirmationDisplayDTO holds one of these in place of the VAT-aware SenderDTO.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;

public class SenderWithoutVatDTO implements Serializable {
    private String senderAccountName;

    private String senderAccountBalance;

    /**
     * Both values are stored exactly as given, and null is accepted for either.
     */
    public SenderWithoutVatDTO(String senderAccountName, String senderAccountBalance) {
        this.senderAccountName = senderAccountName;
        this.senderAccountBalance = senderAccountBalance;
    }

    public static SenderWithoutVatDTOBuilder builder() {
        return new SenderWithoutVatDTOBuilder();
    }

    public String getSenderAccountBalance() {
        return senderAccountBalance;
    }

    public String getSenderAccountName() {
        return senderAccountName;
    }

    /**
     * Unset fields stay null, setters return this for chaining, and build() copies the current
     * values into a new instance on every call.
     */
    public static class SenderWithoutVatDTOBuilder {
        private String senderAccountName;
        private String senderAccountBalance;

        public SenderWithoutVatDTOBuilder senderAccountName(String senderAccountName) {
            this.senderAccountName = senderAccountName;
            return this;
        }

        public SenderWithoutVatDTOBuilder senderAccountBalance(String senderAccountBalance) {
            this.senderAccountBalance = senderAccountBalance;
            return this;
        }

        public SenderWithoutVatDTO build() {
            return new SenderWithoutVatDTO(senderAccountName, senderAccountBalance);
        }

        @Override
        public String toString() {
            return "SenderWithoutVatDTO.SenderWithoutVatDTOBuilder(senderAccountName=" + this.senderAccountName + ", senderAccountBalance=" + this.senderAccountBalance + ")";
        }
    }
}
