package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;

/**
 * Loads the next page of notices when the list reaches its end. NoticesActivity.lastPage holds the task's last-page flag (GetNoticesResponse.isLastPage).
 */
public final class EndlessScrollListener extends RecyclerPaginationListener {
    public final NoticesActivity activity;

    public EndlessScrollListener(NoticesActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLastPage() {
        return activity.lastPage;
    }

    @Override
    public boolean isLoading() {
        return activity.loadInProgress;
    }

    /**
     * Marks the page as loading before the request, so further scrolling does not ask for it again.
     */
    @Override
    public void loadNextPage() {
        activity.loadInProgress = true;
        activity.loadPage(++activity.page);
    }
}
