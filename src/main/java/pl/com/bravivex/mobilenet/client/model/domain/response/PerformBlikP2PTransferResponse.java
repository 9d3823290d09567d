/*
 * Carries ErrorMessage entries and a success flag; Lombok gives getters and a builder but no
 * setters, so values are fixed at construction.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Builder
public class PerformBlikP2PTransferResponse {
    private List<ErrorMessage> errors;
    /**
     * May be null if unset, so check before unboxing to boolean.
     */
    private Boolean success;
}
