package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticRecipientAccountsActivity;

/**
 * Loads the next page of saved recipients when the list reaches its end (without the full-screen progress). lastPage holds the task's last-page flag.
 */
public final class RecipientsScrollListener extends RecyclerPaginationListener {
    public final TransferDomesticRecipientAccountsActivity activity;

    public RecipientsScrollListener(TransferDomesticRecipientAccountsActivity activity, LinearLayoutManager layoutManager) {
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
        activity.loadRecipientPage(++activity.page, false);
    }
}
