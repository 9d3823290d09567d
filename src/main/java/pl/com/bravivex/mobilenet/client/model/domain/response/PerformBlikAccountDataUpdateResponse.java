/*
 * Reports an outcome as a list of ErrorMessage entries plus a Boolean flag, readable only through
 * Lombok getters once built.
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
public class PerformBlikAccountDataUpdateResponse {
    private List<ErrorMessage> errors;
    /**
     * Boxed, so it may be null when never set, and unboxing it would then throw.
     */
    private Boolean success;
}
