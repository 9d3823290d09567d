package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
public class IxveRoParameters {
    /**
     * mobile flag - element, whose value determines whether ixvero module is enabled
     */
    private boolean ixveRoAvailable;

    /**
     * details flag - element, whose value determines whether ixvero module details tile is enabled
     */
    private boolean investmentDetailsEnabled;

    /**
     * proposal flag - element, whose value determines whether ixvero module proposal tile is enabled
     */
    private boolean investmentProposalEnabled;

    public boolean isIxveRoAvailable() {
        return ixveRoAvailable;
    }

    public boolean isInvestmentDetailsEnabled() {
        return investmentDetailsEnabled;
    }

    public boolean isInvestmentProposalEnabled() {
        return investmentProposalEnabled;
    }

}
