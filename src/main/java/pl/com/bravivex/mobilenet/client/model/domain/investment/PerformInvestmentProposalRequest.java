/*
 * Input for carrying out an investment proposal. It has the same fields as
 * ValidateInvestmentProposalRequest, plus a UUID, and it is not Serializable.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.math.BigDecimal;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Builder
public class PerformInvestmentProposalRequest {

    private InvestmentProduct investmentProduct;
    private String accountNumber;
    private BigDecimal amount;
    private String currency;
    private boolean renewable;
    private boolean capitalization;
    private UUID uuid;
}
