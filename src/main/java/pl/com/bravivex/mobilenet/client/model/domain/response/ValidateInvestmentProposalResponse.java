/*
 * Holds the result of validating an investment proposal. Lombok gives getters, a builder and both
 * constructors but no setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.investment.InvestmentProduct;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
public class ValidateInvestmentProposalResponse {

    private InvestmentProduct investmentProduct;
    private String accountNumber;
    private ErrorMessage error;
    private List<String> additionalInfoCodes;
    private UUID uuid;
    private BigDecimal amount;
    private String currency;
    /**
     * Primitive flags default to false when not passed to the builder.
     */
    private boolean renewable;
    private boolean capitalization;

    /**
     * Validity is derived, not stored: a response is valid exactly when error is null, so one
     * built without an error counts as valid.
     */
    public boolean isValid() {
        return Objects.isNull(error);
    }

}
