/*
 * Response holding investment products in a LinkedList field. There is no setter, so the builder
 * or the all-args constructor supplies the list.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.LinkedList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Getter
public class GetInvestmentProductsResponse {
    private LinkedList<InvestmentProduct> investmentProducts;
}
