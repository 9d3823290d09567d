/*
 * Holds ErrorMessage entries and a success flag behind Lombok getters, with the builder or
 * constructors as the only way to fill them.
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
public class PerformTopUpTransferResponse {
    private List<ErrorMessage> errors;
    /**
     * Boxed flag that is null when not provided, so guard before unboxing.
     */
    private Boolean success;
}
