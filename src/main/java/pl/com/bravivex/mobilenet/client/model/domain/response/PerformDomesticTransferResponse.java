/*
 * Bundles validation errors with a success flag in an immutable-by-API bean: Lombok adds getters
 * and a builder, no setters.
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
public class PerformDomesticTransferResponse {
    private List<ErrorMessage> errors;
    /**
     * Null when never supplied, and auto-unboxing a null throws NullPointerException.
     */
    private Boolean success;
}
