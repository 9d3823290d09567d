/*
 * Holds what an own-account transfer confirmation shows: sender and recipient, the own transfer
 * data, a SenderWithoutVatDTO and additional info codes. It has no bank data, clearing system or
 * VAT details. The nested builder collects the parts and hands them to the public constructor
 * without validation. Getters either return the stored objects or dereference them to build
 * display text through AccountFormatter and AmountFormatter. Those getters throw
 * NullPointerException when the part they read was left null.
 */
package pl.com.bravivex.mobilenet.model.dto;

import app.sync.AccountFormatter;

import java.io.Serializable;
import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.own.OwnTransferData;

public class TransferOwnConfirmationDisplayDTO implements Serializable {
    /**
     * These fields are not final, but no code in this class reassigns them after the constructor,
     * and there are no setters.
     */
    private  TransferRecipient transferRecipient;
    private  TransferSender transferSender;
    private  OwnTransferData ownTransferData;
    private  SenderWithoutVatDTO senderWithoutVatDTO;
    private  List<String> additionalInfoCodesList;

    /**
     * References, including the list, are stored as passed, without copying.
     */
    public TransferOwnConfirmationDisplayDTO(TransferRecipient transferRecipient, TransferSender transferSender,
                                             OwnTransferData ownTransferData, SenderWithoutVatDTO senderWithoutVatDTO,
                                             List<String> additionalInfoCodesList) {
        this.transferRecipient = transferRecipient;
        this.transferSender = transferSender;
        this.ownTransferData = ownTransferData;
        this.senderWithoutVatDTO = senderWithoutVatDTO;
        this.additionalInfoCodesList = additionalInfoCodesList;
    }

    public static TransferOwnConfirmationDisplayDTOBuilder builder() {
        return new TransferOwnConfirmationDisplayDTOBuilder();
    }

    /**
     * Returns the same list reference that was passed in, so changes made through it are seen by
     * every holder.
     */
    public List<String> getAdditionalInfoCodesList() {
        return additionalInfoCodesList;
    }

    public OwnTransferData getOwnTransferData() {
        return ownTransferData;
    }

    public String getRecipientAccountName() {
        return AccountFormatter.nullToEmpty(transferRecipient.getAccountName());
    }

    public String getRecipientAccountNumber() {
        return AccountFormatter.nullToEmpty(transferRecipient.getAccountNumber());
    }

    public String getSenderAccountNumber() {
        return AccountFormatter.nullToEmpty(transferSender.getAccountNumber());
    }

    /**
     * The sender's name and balance are read from this object, because the class has no direct
     * getters for them.
     */
    public SenderWithoutVatDTO getSenderWithoutVatDTO() {
        return senderWithoutVatDTO;
    }

    /**
     * For example, an amount formatted as "10,00" with currency "PLN" gives "10,00 PLN"; the
     * currency is appended unformatted.
     */
    public String getTransferAmountWithCurrency() {
        return AmountFormatter.formatAmount(ownTransferData.getTransferData().getAmount()) + " " + ownTransferData.getTransferData().getCurrency();
    }

    /**
     * Returned as stored, without date formatting, the same as in the domestic DTO.
     */
    public String getTransferExecutionDate() {
        return AccountFormatter.nullToEmpty(ownTransferData.getTransferData().getExecutionDate());
    }

    public TransferRecipient getTransferRecipient() {
        return transferRecipient;
    }

    public TransferSender getTransferSender() {
        return transferSender;
    }

    /**
     * Read from ownTransferData directly, while amount, currency and date come from its nested
     * getTransferData().
     */
    public String getTransferTitle() {
        return AccountFormatter.nullToEmpty(ownTransferData.getTitle());
    }

    /**
     * Setters overwrite the previous value and return this, and unset parts stay null. Each
     * build() makes a new DTO that shares the same part references.
     */
    public static class TransferOwnConfirmationDisplayDTOBuilder {
        private TransferRecipient transferRecipient;
        private TransferSender transferSender;
        private OwnTransferData ownTransferData;
        private SenderWithoutVatDTO senderWithoutVatDTO;
        private List<String> additionalInfoCodesList;

        public TransferOwnConfirmationDisplayDTOBuilder transferRecipient(TransferRecipient transferRecipient) {
            this.transferRecipient = transferRecipient;
            return this;
        }

        public TransferOwnConfirmationDisplayDTOBuilder transferSender(TransferSender transferSender) {
            this.transferSender = transferSender;
            return this;
        }

        public TransferOwnConfirmationDisplayDTOBuilder ownTransferData(OwnTransferData ownTransferData) {
            this.ownTransferData = ownTransferData;
            return this;
        }

        public TransferOwnConfirmationDisplayDTOBuilder senderWithoutVatDTO(SenderWithoutVatDTO senderWithoutVatDTO) {
            this.senderWithoutVatDTO = senderWithoutVatDTO;
            return this;
        }

        public TransferOwnConfirmationDisplayDTOBuilder additionalInfoCodesList(List<String> additionalInfoCodesList) {
            this.additionalInfoCodesList = additionalInfoCodesList;
            return this;
        }

        public TransferOwnConfirmationDisplayDTO build() {
            return new TransferOwnConfirmationDisplayDTO(transferRecipient, transferSender, ownTransferData, senderWithoutVatDTO, additionalInfoCodesList);
        }

        /**
         * Joins each part's toString; senderWithoutVatDTO has no override, so it prints in
         * Object's default form.
         */
        @Override
        public String toString() {
            return "TransferOwnConfirmationDisplayDTO.TransferOwnConfirmationDisplayDTOBuilder(transferRecipient=" + this.transferRecipient + ", transferSender=" + this.transferSender + ", ownTransferData=" + this.ownTransferData + ", senderWithoutVatDTO=" + this.senderWithoutVatDTO + ", additionalInfoCodesList=" + this.additionalInfoCodesList + ")";
        }
    }
}
