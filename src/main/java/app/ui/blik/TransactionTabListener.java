/*
 * Reloads the fragment's list from page 1 when the second or third tab is selected. It clears the
 * items, zeroes the pending badge count and resets the page before calling loadPage. Selecting the
 * first tab, unselecting a tab or reselecting one does nothing.
 */
package app.ui.blik;

import com.google.android.material.tabs.TabLayout;

public final class TransactionTabListener implements TabLayout.OnTabSelectedListener {
    public final P2PRTransactionListFragment fragment;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 1) {
            fragment.adapter.clearItems();
            fragment.pendingCount = 0;
            // page is reset before loadPage so that later scroll paging counts on from 1 and not
            // from the old tab's page.
            fragment.page = 1;
            fragment.loadPage(fragment.page);
        }
        if (tab.getPosition() == 2) {
            fragment.adapter.clearItems();
            fragment.pendingCount = 0;
            fragment.page = 1;
            fragment.loadPage(fragment.page);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}


    public TransactionTabListener(P2PRTransactionListFragment fragment) {
        this.fragment = fragment;
    }
}
