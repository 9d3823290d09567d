/*
 * Calls onRefresh on the given swipe-refresh listener when run; both kind values lead to the same
 * call.
 */
package history.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshRunnable implements Runnable {

    public final int kind;

    public final SwipeRefreshLayout.OnRefreshListener listener;

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                listener.onRefresh();
            } break;
            default: {
                listener.onRefresh();
            } break;
        }
    }

    /**
     * The listener is stored as given, and posting this runnable defers the refresh to a later
     * pass of the view's message queue.
     */
    public RefreshRunnable(SwipeRefreshLayout.OnRefreshListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
