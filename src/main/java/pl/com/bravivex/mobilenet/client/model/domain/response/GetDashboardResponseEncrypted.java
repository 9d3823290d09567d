/*
 * Encrypted mirror of the dashboard response, with its items kept in the field a. decrypt calls
 * each item's decrypt in list order to rebuild the plain response with the same item count.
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
public class GetDashboardResponseEncrypted {
    private List<DashboardItemEncrypted> a;

    public GetDashboardResponse decrypt() {
        final List<DashboardItem> decryptedDashboard = new LinkedList<>();
        // A null a throws NullPointerException, and an empty list gives an empty dashboard.
        this.a.forEach(encryptedDashboardItem -> decryptedDashboard.add(encryptedDashboardItem.decrypt()));
        return GetDashboardResponse.builder().dashboardItems(decryptedDashboard).build();
    }

}
