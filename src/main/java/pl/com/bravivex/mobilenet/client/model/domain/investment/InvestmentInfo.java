/*
 * Wraps an InvestmentBaseInfo with dates, interest, capitalization, duration and termination
 * flags, all generated by Lombok.
 */
package pl.com.bravivex.mobilenet.client.model.domain.investment;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@ToString
@Data
@EqualsAndHashCode
@Builder
public class InvestmentInfo {

    private InvestmentBaseInfo investmentBaseInfo;
    private String updateDate;
    private String creationDate;
    private String maturityDate;
    private String interest;
    private Boolean capitalization;
    @Deprecated
    private InvestmentDurationUnit investmentDurationUnit;
    /**
     * The duration appears as translated unit text plus a value string, not the deprecated enum.
     */
    private String investmentDurationUnitTranslated;
    private String investmentDurationValue;
    @Deprecated
    private boolean transactionsInfoViewingAllowed;
    @Deprecated
    private Long permissions;
    private boolean canInvestmentBeTerminated;
    private boolean inTerminationProcess;

    /**
     * Lombok's equals calls this on the other object to check that it accepts the comparison.
     */
    public boolean canEqual(Object o) {
        return o instanceof InvestmentInfo;
    }
}
