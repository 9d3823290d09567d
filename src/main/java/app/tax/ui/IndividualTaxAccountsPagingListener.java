/*
 * Connects RecyclerPaginationListener's scroll paging to IndividualTaxAccountsActivity through the
 * activity's loading flag. isLoading always returns true, isLastPage returns activity.loading, and
 * loadNextPage only sets that flag to true.
 */
package app.tax.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.IndividualTaxAccountsActivity;

public final class IndividualTaxAccountsPagingListener extends RecyclerPaginationListener
{
    public final IndividualTaxAccountsActivity activity;

    public IndividualTaxAccountsPagingListener(final IndividualTaxAccountsActivity activity, final LinearLayoutManager manager)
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
