/*
 * Serializable input for checking an investment proposal before it is performed: the product,
 * source account, amount, currency, renewal and capitalization choices, without the UUID the
 * perform request adds.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Builder
public class ValidateInvestmentProposalRequest implements Serializable {

    private InvestmentProduct investmentProduct;
    private String accountNumber;
    private BigDecimal amount;
    private String currency;
    private boolean renewable;
    private boolean capitalization;
}
