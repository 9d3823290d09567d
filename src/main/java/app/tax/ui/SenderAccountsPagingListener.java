package app.tax.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TransferTaxSenderAccountsActivity;

/**
 * Pages the sender-account list, one loadSenderAccounts call per page.
 */
public final class SenderAccountsPagingListener extends RecyclerPaginationListener
{
    public final TransferTaxSenderAccountsActivity activity;

    public SenderAccountsPagingListener(final TransferTaxSenderAccountsActivity activity, final LinearLayoutManager manager)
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
        return activity.isLastPage;
    }

    @Override
    public void loadNextPage()
    {
        // The loading flag is set before the request. currentPage is incremented before the call, so
        // from page 1 the first call asks for page 2.
        activity.loading = true;
        activity.loadAccounts(++activity.currentPage);
    }
}
