/*
 * Carries everything a VAT transfer confirmation display shows. Every field is final and is set
 * once through the Lombok builder or all-args constructor, and the class derives no values of its
 * own.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.response.white_list.WhiteListResponse;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.BankData;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.vat_transfer.EvneLinData;

@AllArgsConstructor
@Builder
@Getter
public class TransferVatConfirmationDisplayDTO implements Serializable {
    private final List<String> additionalInfoCodesList;
    /**
     * The sender is the string-based EvneLinSenderDTO, not the domain TransferSender used by the
     * other confirmation DTOs.
     */
    private final EvneLinSenderDTO transferSender;
    private final TransferRecipient transferRecipient;
    private final BankData bankData;
    private final EvneLinData evneLinData;
    private final WhiteListResponse whiteListResponse;
}
