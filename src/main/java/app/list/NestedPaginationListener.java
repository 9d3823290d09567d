/*
 * Pages a RecyclerView that sits inside a NestedScrollView. On a downward scroll that reaches the
 * bottom of the scroll content, it calls loadNextPage when the subclass reports more pages and no
 * load in progress, and the layout manager shows the list's end.
 */
package app.list;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class NestedPaginationListener implements NestedScrollView.OnScrollChangeListener {

    @NonNull
    public final LinearLayoutManager layoutManager;

    /**
     * @param layoutManager have to be set to the set given be {@link RecyclerView#getLayoutManager()}
     */
    public NestedPaginationListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadNextPage();

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // getChildAt gives null when the scroll view has no children, and then nothing is checked.
        if (v.getChildAt(v.getChildCount() - 1) != null) {

            // Bottom means scrolled at least the content height minus the viewport height; content
            // of 2000 px in an 800 px viewport needs scrollY of 1200 or more.
            boolean reachedBottom = scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight());

            if (reachedBottom && scrollY > oldScrollY) {
                final int childCount = layoutManager.getChildCount();
                final int itemCount = layoutManager.getItemCount();
                final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!this.isLastPage() && !this.isLoading()) {
                    // Example: first visible 20 plus 5 laid-out children meets 25 items and loads.
                    // Lists under 25 items never page, and -1 means no item is visible.
                    if ((childCount + firstVisibleItemPosition) >= itemCount && firstVisibleItemPosition >= 0 && itemCount >= 25) {
                        this.loadNextPage();
                    }
                }
            }
        }
    }
}
