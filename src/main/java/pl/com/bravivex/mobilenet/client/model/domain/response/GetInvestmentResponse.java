/*
 * Wraps the details of one investment as a response, with Lombok getters, setters, builder and
 * both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentInfo;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Getter
@Setter
public class GetInvestmentResponse {
    private InvestmentInfo investment;
}
