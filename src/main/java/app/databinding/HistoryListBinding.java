/*
 * Abstract binding that exposes a list layout's root container, pull-to-refresh wrapper and
 * recycler view as final fields, which a subclass sets once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HistoryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView transactionsList;

  /**
   * The parameter order is root, list, refresh, which differs from the order of the fields, so
   * callers must pass arguments in this order.
   */
  public HistoryListBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView transactionsList,
      SwipeRefreshLayout refreshLayout) {
    // Zero local fields means nothing in this layout is observed for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.transactionsList = transactionsList;
    this.refreshLayout = refreshLayout;
  }
}
