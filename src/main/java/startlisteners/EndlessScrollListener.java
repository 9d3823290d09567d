package startlisteners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentAccountsActivity;

/**
 * Loads the next page of accounts of the login screen settings when the list reaches its end.
 */
public final class EndlessScrollListener extends RecyclerPaginationListener {
    public final LoginScreenAdjustmentAccountsActivity activity;

    public EndlessScrollListener(LoginScreenAdjustmentAccountsActivity activity, LinearLayoutManager layoutManager) {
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
