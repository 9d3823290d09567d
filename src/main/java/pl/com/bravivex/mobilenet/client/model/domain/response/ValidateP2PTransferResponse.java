/*
 * Carries the outcome of validating a P2P transfer: sender, P2P recipient and data, a validity
 * flag, errors, a UUID and an amount limit.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferData;
import pl.com.bravivex.mobilenet.client.model.domain.blik.p2p.P2PTransferRecipient;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.common.TransferSender;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

/**
 * Only getters are generated and no setters exist, so fields get their values only through the
 * builder or the all-args constructor.
 */
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ValidateP2PTransferResponse {

    private TransferSender transferSender;

    private P2PTransferRecipient p2PTransferRecipient;

    private P2PTransferData p2PTransferData;

    private Boolean valid;
    private List<ErrorMessage> errors;

    private UUID uuid;

    private BigDecimal p2PAmountLimit;

}
