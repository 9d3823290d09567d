/*
 * Bundles what a dashboard item's action popup works with: the adapter, a DTO built from its
 * items, the popup window and the clicked item. ClickListener creates a new one for each popup it
 * shows.
 */
package dashboard;

import android.widget.ListPopupWindow;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;
import pl.com.bravivex.mobilenet.model.dto.DashboardItemsDTO;

public final class ItemMenuListener implements PopupItemAdapter.ItemListener {
    public final DashboardAdapter adapter;
    public final DashboardItemsDTO dto;
    public final ListPopupWindow window;
    public final DashboardItem item;

    public ItemMenuListener(DashboardAdapter adapter, DashboardItemsDTO dto, ListPopupWindow window, DashboardItem item) {
        this.adapter = adapter;
        this.dto = dto;
        this.window = window;
        this.item = item;
    }
}
