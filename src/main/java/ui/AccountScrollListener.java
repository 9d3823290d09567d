package ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.blik.p2p.BlikP2PTransferSenderAccountActivity;

/**
 * Loads the next page of sender accounts of the BLIK phone transfer. hasNextPage holds the task's last-page flag (no next page reported).
 */
public final class AccountScrollListener extends RecyclerPaginationListener {
    public final BlikP2PTransferSenderAccountActivity activity;

    public AccountScrollListener(BlikP2PTransferSenderAccountActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLastPage() {
        return activity.hasNextPage;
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
