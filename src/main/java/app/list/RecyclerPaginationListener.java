/*
 * Calls loadNextPage from a RecyclerView's scroll callback once the LinearLayoutManager shows the
 * end of the list, the subclass reports more pages and no load in progress, and the list holds at
 * least 25 items.
 */
package app.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This scroll listener provides pagination for {@link RecyclerView} based on {@link LinearLayoutManager}.
 */

public abstract class RecyclerPaginationListener extends RecyclerView.OnScrollListener {

    @NonNull
    public final LinearLayoutManager layoutManager;

    /**
     * @param layoutManager have to be set to the set given be {@link RecyclerView#getLayoutManager()}
     */
    public RecyclerPaginationListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadNextPage();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so a page can
        // load without any user scroll; no scroll direction is checked.
        final int childCount = layoutManager.getChildCount();
        final int itemCount = layoutManager.getItemCount();
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!this.isLastPage() && !this.isLoading()) {
            // Example: first visible 20 plus 5 laid-out children reaches 25 items and loads, while
            // a list of fewer than 25 items never does.
            if ((childCount + firstVisibleItemPosition) >= itemCount && firstVisibleItemPosition >= 0 && itemCount >= 25) {
                this.loadNextPage();
            }
        }
    }
}
