/*
 * Same errors-plus-success shape as the Perform responses above, but mutable, since @Data adds
 * setters, equals/hashCode and toString beside the builder.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@NoArgsConstructor
@AllArgsConstructor
@ToString
@Data
@EqualsAndHashCode
@Builder
public class PerformEvneLinResponse {
    private List<ErrorMessage> errors;
    /**
     * Boxed and settable, so it can become null at any time after construction.
     */
    private Boolean success;
}
