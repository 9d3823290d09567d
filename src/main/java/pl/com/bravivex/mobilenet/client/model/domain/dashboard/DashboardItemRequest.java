package pl.com.bravivex.mobilenet.client.model.domain.dashboard;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One product asked for on the dashboard: the account, or the card with its account.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DashboardItemRequest implements Serializable {

    private String accountNumber;
    private String cardNumber;
    private DashboardItemType dashboardItemType;
}
