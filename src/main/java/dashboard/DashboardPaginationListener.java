package dashboard;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.RecyclerPaginationListener;

/**
 * Paging of the dashboard's last-transactions list. The list holds only the transactions that
 * come with the selected dashboard item, so it is always on its last page and never asks for
 * more; the full history opens from the history button.
 */
public final class DashboardPaginationListener extends RecyclerPaginationListener {

    public DashboardPaginationListener(@NonNull LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public boolean isLastPage() {
        return true;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void loadNextPage() {
    }
}
