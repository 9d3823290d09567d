/*
 * Returns a list of dashboard items, typed as DashboardItemRequest, with Lombok-generated
 * accessors, equality and a builder; the list stays null until set.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemRequest;

@NoArgsConstructor
@Data
@Builder
@AllArgsConstructor
public class InitDashboardResponse {
    private List<DashboardItemRequest> dashboardItems;
}
