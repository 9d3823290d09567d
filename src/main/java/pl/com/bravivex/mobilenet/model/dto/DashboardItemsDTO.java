/*
 * Serializable wrapper for a list of dashboard items, set once through the all-args constructor
 * and read by a getter.
 */
package pl.com.bravivex.mobilenet.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import pl.com.bravivex.mobilenet.client.model.domain.dashboard.DashboardItem;

/**
 * DTO for Dashboard Items
 */
@AllArgsConstructor
@Getter
public class DashboardItemsDTO implements Serializable {
    private final List<DashboardItem> dashboardItems;
}
