package blikgeneral;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikAliasSelectAccountsActivity;

/**
 * Loads the next page of accounts for the BLIK alias when the list reaches its end.
 */
public final class AliasAccountsScrollListener extends RecyclerPaginationListener {
    public final BlikAliasSelectAccountsActivity activity;

    public AliasAccountsScrollListener(BlikAliasSelectAccountsActivity activity, LinearLayoutManager layoutManager) {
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
