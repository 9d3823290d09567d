/*
 * Pairs a payor identifier with its type in a Lombok data object with a builder and both
 * constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transaction.us;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Payor {

    private String payorId;
    private PayorIdTypeEnum payorIdType;
}
