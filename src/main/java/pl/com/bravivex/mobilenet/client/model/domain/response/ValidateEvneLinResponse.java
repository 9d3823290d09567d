/*
 * Holds the outcome of validating a VAT transfer: errors, extra info codes, a validity flag, the
 * sender, recipient, EvneLin, bank and white-list data, and a UUID. Lombok's @Data adds getters,
 * setters, equals, hashCode and toString, and @Builder goes through the public all-args
 * constructor.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.BankData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.EvneLinData;

/**
 * Klasa przechowuje wyniki walidacji przelewu VAT
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PUBLIC)
@Builder
public class ValidateEvneLinResponse {
    /**
     * Stays null unless set, since neither the builder nor the no-args constructor gives it a
     * default list.
     */
    private List<ErrorMessage> errors;
    private List<String> additionalInfoCodes;
    /**
     * Boxed Boolean, so it is null rather than false when left unset.
     */
    private Boolean valid;
    private TransferSender transferSender;
    private TransferRecipient transferRecipient;
    private EvneLinData evneLinData;
    private BankData bankData;
    private WhiteListResponse whiteListResponse;
    private UUID uuid;
}
