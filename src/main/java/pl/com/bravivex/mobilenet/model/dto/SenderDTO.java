/*
 * Carries the sender side of a transfer confirmation as display-ready strings. That means the main
 * account's name and balance and, when showVatAccount is set, the VAT sub-account's number and
 * balance. Instances come from the constructor or from the nested builder, whose build() passes
 * the collected values to that constructor. No method changes a field afterwards.
 * TaxTransferConfirmationDisplayDTO.of fills the VAT fields only when a VAT account exists and
 * sets them to null otherwise, so readers should check isShowVatAccount before using them.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;

public class SenderDTO implements Serializable {

    /**
     * When false, the two VAT fields have no meaning, and the tax confirmation factory leaves them
     * null.
     */
    private boolean showVatAccount;

    private String senderAccountName;

    private String senderAccountBalance;

    private String senderVatAccountNumber;

    private String senderVatAccountBalance;

    /**
     * The parameter order differs from the field order: the flag comes third, between the
     * main-account balance and the two VAT strings, so swapping adjacent string arguments would
     * still compile.
     */
    public SenderDTO(String senderAccountName, String senderAccountBalance, boolean showVatAccount, String senderVatAccountNumber, String senderVatAccountBalance) {
        this.senderAccountName = senderAccountName;
        this.senderAccountBalance = senderAccountBalance;
        this.showVatAccount = showVatAccount;
        this.senderVatAccountNumber = senderVatAccountNumber;
        this.senderVatAccountBalance = senderVatAccountBalance;
    }

    /**
     * Each call returns a new builder in which every string is null and showVatAccount is false
     * until set.
     */
    public static SenderDTOBuilder builder() {
        return new SenderDTOBuilder();
    }

    public String getSenderAccountBalance() {
        return senderAccountBalance;
    }

    public String getSenderAccountName() {
        return senderAccountName;
    }

    public String getSenderVatAccountBalance() {
        return senderVatAccountBalance;
    }

    public String getSenderVatAccountNumber() {
        return senderVatAccountNumber;
    }

    public boolean isShowVatAccount() {
        return showVatAccount;
    }

    /**
     * Each setter returns the builder itself for chaining. build() may be called repeatedly and
     * creates a new SenderDTO from the current values each time.
     */
    public static class SenderDTOBuilder {
        private String senderAccountName;
        private String senderAccountBalance;
        private boolean showVatAccount;

        private String senderVatAccountNumber;
        private String senderVatAccountBalance;

        public SenderDTOBuilder senderAccountName(String senderAccountName) {
            this.senderAccountName = senderAccountName;
            return this;
        }

        public SenderDTOBuilder senderAccountBalance(String senderAccountBalance) {
            this.senderAccountBalance = senderAccountBalance;
            return this;
        }

        public SenderDTOBuilder showVatAccount(boolean showVatAccount) {
            this.showVatAccount = showVatAccount;
            return this;
        }

        public SenderDTOBuilder senderVatAccountNumber(String senderVatAccountNumber) {
            this.senderVatAccountNumber = senderVatAccountNumber;
            return this;
        }

        public SenderDTOBuilder senderVatAccountBalance(String senderVatAccountBalance) {
            this.senderVatAccountBalance = senderVatAccountBalance;
            return this;
        }

        public SenderDTO build() {
            return new SenderDTO(senderAccountName, senderAccountBalance, showVatAccount, senderVatAccountNumber, senderVatAccountBalance);
        }

        /**
         * Only the builder overrides toString; SenderDTO itself does not, so printing a built
         * instance gives Object's default class-and-hash form.
         */
        @Override
        public String toString() {
            return "SenderDTO.SenderDTOBuilder(senderAccountName=" + this.senderAccountName + ", senderAccountBalance=" + this.senderAccountBalance + ", showVatAccount=" + this.showVatAccount + ", senderVatAccountNumber=" + this.senderVatAccountNumber + ", senderVatAccountBalance=" + this.senderVatAccountBalance + ")";
        }
    }
}
