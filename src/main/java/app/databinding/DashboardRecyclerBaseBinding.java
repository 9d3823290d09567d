/*
 * Holds three views, a Button, a RecyclerView and a SwipeRefreshLayout, in final public fields set
 * from the constructor in that order. The 0 given to the superclass means the binding tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DashboardRecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button retryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public DashboardRecyclerBaseBinding(Object obj, View view, Button button, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.retryButton = button;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
