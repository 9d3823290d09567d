/*
 * Accepts every dashboard item whose status is not TO_DELETE, so items with a null status are kept
 * too.
 */
package dashboard;

import java.util.function.Predicate;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItemStatus;

public final class ActiveItemPredicate implements Predicate<DashboardItem> {
    @Override
    public final boolean test(DashboardItem it) {
        return !DashboardItemStatus.TO_DELETE.equals(it.getDashboardItemStatus());
    }
}
