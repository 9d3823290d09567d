/*
 * Holds the parts of a domestic transfer needed for its confirmation screen. These are sender and
 * recipient, a prebuilt SenderDTO, transfer data, clearing system, bank data, additional info
 * codes, the white-list check result and the description of the chosen fast payment type. The
 * nested builder collects these and passes them to the public constructor without validation, so
 * any part left unset is null. Some getters return the stored objects as they are. Others reach
 * into them and pass text through AccountFormatter or AmountFormatter, and those fail with
 * NullPointerException when the part they dereference is null.
 */
package pl.com.bravivex.mobilenet.model.dto;

import app.sync.AccountFormatter;

import java.util.Objects;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import app.input.AmountFormatter;

import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.ClearingSystem;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.domestic.DomesticTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.BankData;

public class TransferDomesticConfirmationDisplayDTO implements Serializable {

    private final TransferRecipient transferRecipient;
    private final TransferSender transferSender;
    private final SenderDTO senderDTO;
    private final DomesticTransferData domesticTransferData;
    private final ClearingSystem clearingSystem;
    private final BankData bankData;
    private final List<String> additionalInfoCodesList;
    /**
     * Stored and exposed as received; no method in this class reads into it.
     */
    private final WhiteListResponse checkWhiteListResponse;
    private final String selectedFastPaymentTypeDescription;

    /**
     * Stores each reference as passed, including the list, which is neither copied nor wrapped.
     */
    public TransferDomesticConfirmationDisplayDTO(TransferRecipient transferRecipient, TransferSender transferSender, SenderDTO senderDTO,
                                           DomesticTransferData domesticTransferData, ClearingSystem clearingSystem, BankData bankData,
                                           List<String> additionalInfoCodesList, WhiteListResponse checkWhiteListResponse,
                                           String selectedFastPaymentTypeDescription) {
        this.transferRecipient = transferRecipient;
        this.transferSender = transferSender;
        this.senderDTO = senderDTO;
        this.domesticTransferData = domesticTransferData;
        this.clearingSystem = clearingSystem;
        this.bankData = bankData;
        this.additionalInfoCodesList = additionalInfoCodesList;
        this.checkWhiteListResponse = checkWhiteListResponse;
        this.selectedFastPaymentTypeDescription = selectedFastPaymentTypeDescription;
    }

    public static TransferDomesticConfirmationDisplayDTOBuilder builder() {
        return new TransferDomesticConfirmationDisplayDTOBuilder();
    }

    public List<String> getAdditionalInfoCodesList() {
        return additionalInfoCodesList;
    }

    public BankData getBankData() {
        return bankData;
    }

    /**
     * Unlike getBankData, this dereferences bankData, so it needs a non-null bank data object.
     */
    public String getBankName() {
        return AccountFormatter.nullToEmpty(bankData.getName());
    }

    /**
     * Traced: ["A", "B"] gives "A, B". A null in the middle still gets its separator, so ["A",
     * null, "B"] gives "A, , B", and ["A", null] gives "A, ", which trim turns into "A,". A null
     * address, an empty one, or a single null line gives "".
     */
    public String getBankAddress() {
        // Joins the address lines with ", ", leaving out null lines
        Iterable<?> address = bankData.getAddress();
        String joined = "";
        // A null address leaves joined as the empty string.
        if (address != null) {
            Iterator<?> iterator = address.iterator();
            // If the iterator is null, the result stays empty.
            if (iterator != null) {
                if (!iterator.hasNext()) {
                    joined = "";
                } else {
                    Object first = iterator.next();
                    // A single line is converted on its own, and Objects.toString maps a null line
                    // to "".
                    if (!iterator.hasNext()) {
                        joined = Objects.toString(first, "");
                    } else {
                        // 256 is only the starting capacity; the builder grows for longer
                        // addresses.
                        StringBuilder builder = new StringBuilder(256);
                        if (first != null) {
                            builder.append(first);
                        }
                        // The separator is appended before every later element, whether or not
                        // that element is null.
                        while (iterator.hasNext()) {
                            builder.append(", ");
                            Object next = iterator.next();
                            if (next != null) {
                                builder.append(next);
                            }
                        }
                        joined = builder.toString();
                    }
                }
            }
        }
        // trim removes only surrounding whitespace, not a leading or trailing comma left by null
        // lines.
        return joined.trim();
    }

    public WhiteListResponse getCheckWhiteListResponse() {
        return checkWhiteListResponse;
    }

    public ClearingSystem getClearingSystem() {
        return clearingSystem;
    }

    public DomesticTransferData getDomesticTransferData() {
        return domesticTransferData;
    }

    public String getRecipientAccountName() {
        return AccountFormatter.nullToEmpty(transferRecipient.getAccountName());
    }

    /**
     * Returned unformatted apart from the null handling, while the tax DTO passes its VAT account
     * number through AmountFormatter.
     */
    public String getRecipientAccountNumber() {
        return AccountFormatter.nullToEmpty(transferRecipient.getAccountNumber());
    }

    /**
     * Returned raw, so it is null if the builder never set it.
     */
    public String getSelectedFastPaymentTypeDescription() {
        return selectedFastPaymentTypeDescription;
    }

    public String getSenderAccountNumber() {
        return AccountFormatter.nullToEmpty(transferSender.getAccountNumber());
    }

    /**
     * The sender's name and balances are reached through this object, because this class has no
     * convenience getters for them as the tax DTO does.
     */
    public SenderDTO getSenderDTO() {
        return senderDTO;
    }

    /**
     * Formatted amount, one space, then the currency as stored. For example, "50,00" and "EUR"
     * give "50,00 EUR".
     */
    public String getTransferAmountWithCurrency() {
        return AmountFormatter.formatAmount(domesticTransferData.getTransferData().getAmount()) + " " + domesticTransferData.getTransferData().getCurrency();
    }

    /**
     * The date is returned as stored, not passed through DateUtils.formatDateLong as the tax DTO does.
     */
    public String getTransferExecutionDate() {
        return AccountFormatter.nullToEmpty(domesticTransferData.getTransferData().getExecutionDate());
    }

    public TransferRecipient getTransferRecipient() {
        return transferRecipient;
    }

    public TransferSender getTransferSender() {
        return transferSender;
    }

    /**
     * The title comes from domesticTransferData itself, while amount, currency and date come from
     * its nested getTransferData().
     */
    public String getTransferTitle() {
        return AccountFormatter.nullToEmpty(domesticTransferData.getTitle());
    }

    /**
     * Each setter overwrites the previous value and returns this for chaining. build() can be
     * called more than once, producing separate DTOs that share the same part references.
     */
    public static class TransferDomesticConfirmationDisplayDTOBuilder {
        private TransferRecipient transferRecipient;
        private TransferSender transferSender;
        private SenderDTO senderDTO;
        private DomesticTransferData domesticTransferData;
        private ClearingSystem clearingSystem;
        private BankData bankData;
        private List<String> additionalInfoCodesList;
        private WhiteListResponse checkWhiteListResponse;
        private String selectedFastPaymentTypeDescription;

        public TransferDomesticConfirmationDisplayDTOBuilder transferRecipient(TransferRecipient transferRecipient) {
            this.transferRecipient = transferRecipient;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder transferSender(TransferSender transferSender) {
            this.transferSender = transferSender;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder senderDTO(SenderDTO senderDTO) {
            this.senderDTO = senderDTO;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder domesticTransferData(DomesticTransferData domesticTransferData) {
            this.domesticTransferData = domesticTransferData;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder clearingSystem(ClearingSystem clearingSystem) {
            this.clearingSystem = clearingSystem;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder bankData(BankData bankData) {
            this.bankData = bankData;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder additionalInfoCodesList(List<String> additionalInfoCodesList) {
            this.additionalInfoCodesList = additionalInfoCodesList;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder checkWhiteListResponse(WhiteListResponse checkWhiteListResponse) {
            this.checkWhiteListResponse = checkWhiteListResponse;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTOBuilder selectedFastPaymentTypeDescription(String selectedFastPaymentTypeDescription) {
            this.selectedFastPaymentTypeDescription = selectedFastPaymentTypeDescription;
            return this;
        }

        public TransferDomesticConfirmationDisplayDTO build() {
            return new TransferDomesticConfirmationDisplayDTO(transferRecipient, transferSender, senderDTO, domesticTransferData, clearingSystem, bankData, additionalInfoCodesList, checkWhiteListResponse, selectedFastPaymentTypeDescription);
        }

        /**
         * Concatenation calls each part's toString; senderDTO has no override, so it appears in
         * Object's default class-and-hash form.
         */
        @Override
        public String toString() {
            return "TransferDomesticConfirmationDisplayDTO.TransferDomesticConfirmationDisplayDTOBuilder(transferRecipient=" + this.transferRecipient + ", transferSender=" + this.transferSender + ", senderDTO=" + this.senderDTO + ", domesticTransferData=" + this.domesticTransferData + ", clearingSystem=" + this.clearingSystem + ", bankData=" + this.bankData + ", additionalInfoCodesList=" + this.additionalInfoCodesList + ", checkWhiteListResponse=" + this.checkWhiteListResponse + ", selectedFastPaymentTypeDescription=" + this.selectedFastPaymentTypeDescription + ")";
        }
    }
}
