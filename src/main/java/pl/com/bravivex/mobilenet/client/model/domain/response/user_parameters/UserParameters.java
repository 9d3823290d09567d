/*
 * Holds one user's settings from a response as nested parameter objects, two counters and two
 * lists; Lombok supplies accessors, equals, hashCode, toString, a builder and both constructors.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response.user_parameters;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.response.ConnectionServicesState;

@AllArgsConstructor
@Builder
@Data
@NoArgsConstructor
public class UserParameters {

    private TransferParameters transferParameters;
    private BlikParameters blikParameters;
    private HamburgerParameters hamburgerParameters;
    private ClientParameters clientParameters;
    /**
     * Both counters start at zero when the no-arg constructor is used or the builder leaves them
     * unset, while object and list fields stay null.
     */
    private int numberOfAuthorizations;
    private int numberOfNotices;
    private AvailableFundsPercentParameters availableFundsPercentParameters;
    private List<ConnectionServicesState> connectionServicesStates;
    private CardsMediatorParameters cardsMediatorParameters;
    private List<String> currentNoveltiesIds;
    private ReportParameters reportParameters;
    private IxveRoParameters ixveRoParameters;
    private TaxParameters taxParameters;

    public boolean canEqual(Object o) {
        return o instanceof UserParameters;
    }
}
