/*
 * Groups validation errors with a Boolean outcome, exposing both only through generated getters
 * after builder or constructor setup.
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
public class PerformVatTransmissionTransferResponse {
    private List<ErrorMessage> errors;
    /**
     * Null if never set, so a direct unbox to boolean would throw.
     */
    private Boolean success;
}
