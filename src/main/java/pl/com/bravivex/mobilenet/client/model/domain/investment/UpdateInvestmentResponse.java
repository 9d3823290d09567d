/*
 * Result of updating an investment. It pairs the resulting InvestmentState with an optional
 * ErrorMessage and is mutable through Lombok setters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import java.util.Objects;

import java.util.Collections;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.FieldCategory;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class UpdateInvestmentResponse {
    
    private InvestmentState state;
    private ErrorMessage error;

    /**
     * Requires both a TERMINATION state and a null error. For example, failure() yields
     * TERMINATION with an error, so this returns false.
     */
    public boolean isTerminatedSuccessfully() {
        return InvestmentState.TERMINATION.equals(state) && Objects.isNull(error);
    }
    
    /**
     * Keeps the TERMINATION state but attaches a generic GENERAL-category error, so callers still
     * see the update as unsuccessful.
     */
    public static UpdateInvestmentResponse failure() {
        return new UpdateInvestmentResponse(InvestmentState.TERMINATION,
                new ErrorMessage("", Collections.singletonList(FieldCategory.GENERAL)));
    }
}
