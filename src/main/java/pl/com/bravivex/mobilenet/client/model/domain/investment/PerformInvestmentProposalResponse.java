/*
 * Result of performing an investment proposal, which carries only an optional ErrorMessage.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.util.Collections;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class PerformInvestmentProposalResponse {

    private ErrorMessage error;

    /**
     * Builds a generic error with an empty text and the single GENERAL field category.
     */
    public static PerformInvestmentProposalResponse failure() {
        return new PerformInvestmentProposalResponse(
                new ErrorMessage("", Collections.singletonList(FieldCategory.GENERAL)));
    }
}
