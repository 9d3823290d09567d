/*
 * Connects the history list's scroll pagination to HistoryActivity state. The last-page and
 * loading flags are read straight from the activity. Loading the next page sets the loading flag,
 * advances the page number and requests transactions with the current filter.
 */
package history.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.NestedPaginationListener;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

public final class HistoryPaginationListener extends NestedPaginationListener {

    public final HistoryActivity activity;

    @Override
    public final boolean isLastPage() {
        return activity.lastPage;
    }

    @Override
    public final boolean isLoading() {
        return activity.loading;
    }

    @Override
    public final void loadNextPage() {
        // Setting loading before the request makes isLoading return true while it is pending.
        activity.loading = true;
        // Because of the pre-increment the page number moves on before the call: from page 1 the
        // request is for page 2, and the field then holds 2.
        activity.loadTransactions(++activity.pageNumber, activity.transactionFilter);
    }

    public HistoryPaginationListener(HistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }
}
