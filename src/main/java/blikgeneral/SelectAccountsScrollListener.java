package blikgeneral;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikSelectBankAccountsActivity;

/**
 * Loads the next page of accounts for the BLIK account choice when the list reaches its end.
 */
public final class SelectAccountsScrollListener extends RecyclerPaginationListener {
    public final BlikSelectBankAccountsActivity activity;

    public SelectAccountsScrollListener(BlikSelectBankAccountsActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLastPage() {
        return activity.lastPage;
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
        activity.loadPage(++activity.currentPage);
    }
}
