/*
 * Holds the OperatorInfo list of an operators response; Lombok @Data adds getters, setters,
 * equals, hashCode and toString, and @Builder builds instances.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.topup.OperatorInfo;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GetOperatorsResponse {
    private List<OperatorInfo> operators;
}
