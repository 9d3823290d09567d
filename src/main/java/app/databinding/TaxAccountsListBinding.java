/*
 * Holds the list layout, swipe-to-refresh container and recycler view of a list screen as final
 * fields, each set once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TaxAccountsListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public TaxAccountsListBinding(Object _bindingComponent, View _root,
                                  LinearLayout listLayout,
                                  RecyclerView recyclerView,
                                  SwipeRefreshLayout swipeRefreshLayout) {
        // Zero local observable fields means no change listeners are registered. The parameter
        // order differs from the field declaration order.
        super(_bindingComponent, _root, 0);
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
