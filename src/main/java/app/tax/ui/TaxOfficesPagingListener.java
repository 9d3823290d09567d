/*
 * Pages the tax offices list. RecyclerPaginationListener reads isLoading and isLastPage from the
 * activity's loading and lastPage fields, and calls loadNextPage to fetch the next page.
 */
package app.tax.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxOfficesActivity;

public final class TaxOfficesPagingListener extends RecyclerPaginationListener
{
    public final TaxOfficesActivity activity;

    public TaxOfficesPagingListener(final TaxOfficesActivity activity, final LinearLayoutManager manager)
    {
        super(manager);
        this.activity = activity;
    }

    @Override
    public boolean isLoading()
    {
        return activity.loading;
    }

    @Override
    public boolean isLastPage()
    {
        return activity.lastPage;
    }

    @Override
    public void loadNextPage()
    {
        // loading is raised before the call, so scroll events during the request do not trigger
        // another one. The pre-increment means that from page 1 the call becomes loadOffices(2,
        // false).
        activity.loading = true;
        activity.loadOffices(++activity.page, false);
    }
}
