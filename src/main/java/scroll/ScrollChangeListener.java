package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.NestedPaginationListener;
import pl.com.bravivex.mobilenet.view.activity.hold.HoldsActivity;

/**
 * Loads the next page of holds when the scroll view reaches the end of the list.
 */
public final class ScrollChangeListener extends NestedPaginationListener {
    public final HoldsActivity activity;

    public ScrollChangeListener(HoldsActivity activity, LinearLayoutManager layoutManager) {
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
        activity.loadHoldsPage(++activity.page);
    }
}
