/*
 * Holds the plain dashboard items and converts them into the encrypted response form. Each item's
 * own encrypt is called in list order, and the results become the single field of the encrypted
 * counterpart.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemEncrypted;

@AllArgsConstructor
@Builder
@Data
@NoArgsConstructor
public class GetDashboardResponse {
    private List<DashboardItem> dashboardItems;

    public GetDashboardResponseEncrypted encrypt() {
        final List<DashboardItemEncrypted> encryptedDashboard = new LinkedList<>();
        // A null dashboardItems list throws NullPointerException here, while an empty list yields
        // an encrypted response with an empty list.
        this.dashboardItems.forEach(dashboardItem -> encryptedDashboard.add(dashboardItem.encrypt()));
        return GetDashboardResponseEncrypted.builder().a(encryptedDashboard).build();
    }
}
