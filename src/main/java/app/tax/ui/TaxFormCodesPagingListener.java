/*
 * Connects RecyclerPaginationListener's scroll paging to TaxFormCodesActivity through the
 * activity's loading flag. isLoading always returns true, isLastPage returns activity.loading, and
 * loadNextPage only sets that flag to true.
 */
package app.tax.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxFormCodesActivity;

public final class TaxFormCodesPagingListener extends RecyclerPaginationListener
{
    public final TaxFormCodesActivity activity;

    public TaxFormCodesPagingListener(final TaxFormCodesActivity activity, final LinearLayoutManager manager)
    {
        super(manager);
        this.activity = activity;
    }

    @Override
    public boolean isLoading()
    {
        return true;
    }

    @Override
    public boolean isLastPage()
    {
        return activity.loading;
    }

    @Override
    public void loadNextPage()
    {
        activity.loading = true;
    }
}
