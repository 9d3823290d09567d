package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticSenderAccountsActivity;

/**
 * Loads the next page of sender accounts of the domestic transfer when the list reaches its end. lastPage holds the task's last-page flag.
 */
public final class SenderAccountsScrollListener extends RecyclerPaginationListener {
    public final TransferDomesticSenderAccountsActivity activity;

    public SenderAccountsScrollListener(TransferDomesticSenderAccountsActivity activity, LinearLayoutManager layoutManager) {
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
        activity.loadAccountPage(++activity.page);
    }
}
