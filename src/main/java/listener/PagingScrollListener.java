package listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.investment.AccountsToSetUpInvestmentActivity;

/**
 * Loads the next page of accounts an investment can be set up from when the list reaches its end.
 */
public final class PagingScrollListener extends RecyclerPaginationListener {
    public final AccountsToSetUpInvestmentActivity activity;

    public PagingScrollListener(AccountsToSetUpInvestmentActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLastPage() {
        return activity.lastPageReached;
    }

    @Override
    public boolean isLoading() {
        return activity.loading;
    }

    /**
     * Marks the page as loading before the request, so further scrolling does not ask for it again.
     */
    @Override
    public void loadNextPage() {
        activity.loading = true;
        activity.loadAccountsPage(++activity.page);
    }
}
